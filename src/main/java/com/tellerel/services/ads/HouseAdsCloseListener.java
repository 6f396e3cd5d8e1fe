package com.tellerel.services.ads;

import android.view.View;

/**
 * Closes the house ad when its close button is clicked.
 */
public class HouseAdsCloseListener implements View.OnClickListener {
	HouseAds houseAds;

	public HouseAdsCloseListener(HouseAds houseAds) {
		this.houseAds = houseAds;
	}

	@Override
	public void onClick(View v) {
		// Nothing is counted or saved; the house ad only closes.
		houseAds.finish();
	}
}
