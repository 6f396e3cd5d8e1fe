package com.tellerel.services.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * Finishes the activity once the secondary interstitial, shown on exit, is closed.
 */
public class SecondaryInterstitialListener extends AdListener {
	AdsManager manager;
	Activity activity;

	public SecondaryInterstitialListener(AdsManager manager, Activity activity) {
		this.manager = manager;
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		// Only a close finishes; when this interstitial fails to load, this listener does nothing.
		activity.finish();
	}
}
