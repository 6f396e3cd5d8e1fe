/*
 * Pass-through activity: on creation or a re-delivered intent it reads the package name stored
 * under PName in the Ads_Services preferences, which AdsUpdateTask also opens; unless it is the
 * sentinel "0", it opens that package's market page, records clicks through AdsStatistics and
 * resets PName, then finishes.
 */
package com.tellerel.services;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.tellerel.services.ads.AdsStatistics;
import com.tellerel.services.config.Config;

public class TellerelAdsStatisticsCall extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_tellerel_ads_statistics_call);
		handleIntent(getIntent());
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);
	}
	
	private void handleIntent(Intent intent) {
		if (Config.DEBUG)
			Log.v("TellerelAdsStatisticsCall", "TellerelAdsStatisticsCall Start");
		SharedPreferences prefs = getSharedPreferences("Ads_Services", MODE_PRIVATE);
		String pn = prefs.getString("PName", "0");
		if (Config.DEBUG) 
			Log.v("TellerelAdsStatisticsCall", "TellerelAdsStatisticsCall Clicked PName: " + pn);
		if (!"0".equals(pn)) {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pn));
			startActivity(i);
			AdsStatistics stats = new AdsStatistics(this, false);
			stats.pushClicks(2, pn);
			stats.pushClicks(3, pn);
			
			// Resetting to "0" means a repeat launch before a new name is stored opens nothing and
			// records no clicks.
			prefs.edit().putString("PName", "0").commit();
		}
		
		finish();
		
	}
}
