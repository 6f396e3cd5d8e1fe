package com.tellerel.services.ads;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the primary interstitial once it has loaded, or the house ad on entry when it fails to.
 */
public class PrimaryInterstitialListener extends AdListener {
	AdsManager manager;
	Activity activity;

	public PrimaryInterstitialListener(AdsManager manager, Activity activity) {
		this.manager = manager;
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		// Shows as soon as it loads, with no wait for the user.
		manager.primaryInterstitial.show();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// No isBackPressed extra, so HouseAds opens in its entry mode.
		activity.startActivity(new Intent(activity, HouseAds.class));
	}
}
