package com.tellerel.services.ads;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tellerel.services.TellerelAdsStatisticsCall;

/**
 * Hands the clicked house ad's package name to TellerelAdsStatisticsCall, which opens its store
 * page and counts the click, then closes the house ad.
 */
public class HouseAdsClickListener implements View.OnClickListener {
	HouseAds houseAds;

	public HouseAdsClickListener(HouseAds houseAds) {
		this.houseAds = houseAds;
	}

	@Override
	public void onClick(View v) {
		// The exit path with nothing saved holds a single empty field and no package name.
		if (houseAds.adDetails != null && houseAds.adDetails.length > 1) {
			// commit writes synchronously, so the name is stored before the next activity starts.
			houseAds.getSharedPreferences("Ads_Services", Context.MODE_PRIVATE).edit()
					.putString("PName", houseAds.adDetails[1]).commit();
			houseAds.startActivity(new Intent(houseAds, TellerelAdsStatisticsCall.class));
		}
		// Finishes on every click, even when nothing was started.
		houseAds.finish();
	}
}
