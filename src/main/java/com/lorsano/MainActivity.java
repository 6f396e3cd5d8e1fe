/*
 * Sets an empty FrameLayout as its whole screen, starts the house-ads update on a new AdsStore,
 * then routes the interstitial loads, the banner, the back key and teardown through one AdsManager
 * that is kept for the activity's life.
 */
package com.lorsano;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.tellerel.services.ads.AdsManager;
import com.tellerel.services.ads.AdsStore;
import com.tellerel.services.ads.AdsUpdateTask;

/**
 * The app's launcher: updates the house ads, loads the interstitials and shows the banner.
 */
public class MainActivity extends Activity {
	AdsManager adsManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout container = new FrameLayout(this);
		setContentView(container);
		new AdsUpdateTask(this, new AdsStore(this)).execute();
		adsManager = new AdsManager(this);
		adsManager.loadPrimaryInterstitial(this, AdUnitIds.firstAdUnitId);
		adsManager.loadSecondaryInterstitial(this, AdUnitIds.secondAdUnitId);
		adsManager.showBanner(this, container, AdUnitIds.thirdAdUnitId);
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so whether the activity finishes is up to the
		// manager.
		adsManager.showInterstitial(this);
	}

	@Override
	protected void onDestroy() {
		adsManager.release();
		super.onDestroy();
	}
}
