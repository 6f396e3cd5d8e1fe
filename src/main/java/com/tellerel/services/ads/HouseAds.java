/*
 * Shows a full-screen house ad in one of two modes. Launched with the isBackPressed extra, as
 * AdsManager.showInterstitial does, it reuses the details an earlier normal launch saved in the
 * HouseAds preferences and finishes when the package in field 1 is installed; otherwise it takes a
 * FULL ad from AdsStore, saves its eight fields joined by # and marks it shown. Both modes then
 * wire the close and click listeners and load the image named by field 7.
 */
package com.tellerel.services.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.tellerel.services.LayoutIds;
import com.tellerel.services.ViewIds;
import com.tellerel.services.config.Config;

public class HouseAds extends Activity {

	AdsStore adsStore;
	String adType = "";
	String[] adDetails;
	
	private void loadAdDetails() {
		adsStore = new AdsStore(this);
		adDetails = adsStore.getAd("FULL");
		// finish() does not stop onCreate; the rest still runs with adDetails null, so the image
		// is skipped.
		if (adDetails == null) {
			adsStore.close();
			finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.house_ads);
		SharedPreferences prefs = getSharedPreferences("HouseAds", MODE_PRIVATE);
		Bundle extras = getIntent().getExtras();
		if (extras != null && extras.getBoolean("isBackPressed")) {
			adType = "Exit";
			if (Config.DEBUG) 
				Log.v("House Ads", "House Ads : show Exit");
			String savedDetails = prefs.getString("ad_details", "");
			// With nothing saved, splitting the empty default gives one empty element, so the
			// install check and image load are both skipped.
			adDetails = savedDetails.split("#");
			if (adDetails != null && adDetails.length > 2) {
				if (AdsUtils.isInstalled(this, adDetails[1], false)) {
					finish();
				}
			}
		} else {
			adType = "Inter";
			if (Config.DEBUG) 
				Log.v("House Ads", "House Ads : show Enter");
			loadAdDetails();
			if (adDetails != null) {
				// Reads indexes 0 to 7, so getAd must return at least eight fields.
				String savedDetails = adDetails[0] + "#" 
						+ adDetails[1] + "#" 
						+ adDetails[2] + "#" 
						+ adDetails[3] + "#" 
						+ adDetails[4] + "#" 
						+ adDetails[5] + "#" 
						+ adDetails[6] + "#" 
						+ adDetails[7];
				SharedPreferences.Editor adEdit = prefs.edit();
				adEdit.putString("ad_details", savedDetails);
				adEdit.commit();
				adsStore.markShown(adDetails[0]);
				adsStore.close();
			}
		}
		
		ImageButton houseAdsClose = findViewById(ViewIds.house_ads_close);
		houseAdsClose.setOnClickListener(new HouseAdsCloseListener(this));
		
		ImageView houseAdsImgv = findViewById(ViewIds.house_ads);
		// A bitmap too large to decode raises OutOfMemoryError, which is swallowed so the ad still
		// opens with an empty image.
		try {
			if (adDetails != null && adDetails.length > 7) {
				Bitmap bmImg = BitmapFactory.decodeFile(AdsConstants.folder
						+ "/" + adDetails[7]);
				if (bmImg != null)
					houseAdsImgv.setImageBitmap(bmImg);
			}
		} catch (OutOfMemoryError e) {
		}
		
		houseAdsImgv.setOnClickListener(new HouseAdsClickListener(this));
				
	}

}
