/*
 * Only logs the banner's load outcome, including the error code on failure, and only while
 * Config.DEBUG is set; neither callback changes any state.
 */
package com.tellerel.services.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.tellerel.services.config.Config;

/**
 * Logs how the banner's load went.
 */
public class BannerListener extends AdListener {
	AdsManager manager;

	public BannerListener(AdsManager manager) {
		this.manager = manager;
	}

	@Override
	public void onAdLoaded() {
		if (Config.DEBUG)
			Log.v("Banner", "Banner loaded");
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		if (Config.DEBUG)
			Log.v("Banner", "Banner failed to load: " + errorCode);
	}
}
