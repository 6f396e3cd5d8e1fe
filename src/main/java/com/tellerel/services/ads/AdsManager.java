package com.tellerel.services.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;

import com.tellerel.services.config.Config;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Manages banner and interstitial ads for one activity context.
 */
public class AdsManager {
	Context context;
	/**
	 * The primaryInterstitial keeps the primary Interstitial ad
	 */
	InterstitialAd primaryInterstitial;
	/**
	 * The secondaryInterstitial keeps the secondary Interstitial ad
	 */
	private InterstitialAd secondaryInterstitial;

	/**
	 * Constructor will keep the context of calling activity
	 * @param context is calling activity context
	 */
	public AdsManager(Context context) {
		super();
		this.context = context;
	}
	
	/**
	 * Drops the references to both interstitial ads
	 */
	public void release() {
		if (primaryInterstitial != null) {
			primaryInterstitial = null;
		}
		if (secondaryInterstitial != null) {
			secondaryInterstitial = null;
		}
	}

	/**
	 * This will show an Interstitial to the user
	 * @param mContext activity used to start the house ad activity if the secondary Interstitial has not loaded
	 */
	public void showInterstitial(final Activity mContext) {
		// Throws if loadSecondaryInterstitial has not been called first.
		if (secondaryInterstitial.isLoaded()){
				secondaryInterstitial.show();
		}
		else {
			Intent intent = new Intent(mContext,HouseAds.class);
			
			if (AdsUtils.isOnline(mContext)) {
				if (Config.DEBUG) 
					Log.v("House Ads", "House Ads : call Enter");
				// The extra is set to true here, so HouseAds takes its exit path and replays the
				// last ad.
				intent.putExtra("isBackPressed", true);
				mContext.startActivity(intent);
			}
			// The calling activity finishes whether or not the house ad was started.
			mContext.finish();
		}	
	}

	/**
	 * This will load our BANNER
	 * @param mContext is the calling activity
	 * @param container is the place to put our banner
	 */
	public void showBanner(final Activity mContext, ViewGroup container, String secondId) {
		// Built with the context given to the constructor, not with mContext.
		AdView bannerView = new AdView(context);
		bannerView.setAdUnitId(secondId);
		bannerView.setAdSize(AdSize.BANNER);

		container.addView(bannerView);
		AdRequest adRequest = new AdRequest.Builder().build();
		bannerView.setAdListener(new BannerListener(this));
		bannerView.loadAd(adRequest);
	}

	/**
	 * Load Primary Interstitial Ad
	 * @param mContext
	 */
	public void loadPrimaryInterstitial(final Activity mContext, String firstId) {
		primaryInterstitial = new InterstitialAd(mContext);
		primaryInterstitial.setAdUnitId(firstId);
		AdRequest adRequest = new AdRequest.Builder().build();
		primaryInterstitial.loadAd(adRequest);
		// The listener is attached after loadAd is called.
		primaryInterstitial.setAdListener(new PrimaryInterstitialListener(this, mContext));
	}

	/**
	 * Load Secondary Interstitial Ad
	 * @param mContext
	 */
	public void loadSecondaryInterstitial(final Activity mContext, String secondId) {
		secondaryInterstitial = new InterstitialAd(mContext);
		secondaryInterstitial.setAdUnitId(secondId);
		AdRequest adRequestCross = new AdRequest.Builder().build();
		secondaryInterstitial.loadAd(adRequestCross);
		secondaryInterstitial.setAdListener(new SecondaryInterstitialListener(this, mContext));
	}

}
