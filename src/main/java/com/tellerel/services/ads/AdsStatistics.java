package com.tellerel.services.ads;

import android.content.Context;
import android.util.Log;

import com.tellerel.services.config.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Pushes the house ads' click statistics to the ads server.
 */
public class AdsStatistics {
	boolean daemon;

	/**
	 * @param daemon whether a push may be dropped when the process ends before it is sent
	 */
	public AdsStatistics(Context context, boolean daemon) {
		// The context is not kept.
		this.daemon = daemon;
	}

	/**
	 * Pushes one click, with its code and package name, off the main thread.
	 */
	public void pushClicks(final int code, final String packageName) {
		Thread push = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Only the package name needs encoding; a null name throws here and the push
					// is dropped.
					URL url = new URL(AdsConstants.statisticsUrl + "?code=" + code
							+ "&package=" + URLEncoder.encode(packageName, "UTF-8"));
					HttpURLConnection c = (HttpURLConnection) url.openConnection();
					if (Config.DEBUG)
						Log.v("AdsStatistics", "Click " + code + " " + packageName + ": " + c.getResponseCode());
					c.disconnect();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// A daemon thread does not keep the JVM alive, so the push may never be sent.
		push.setDaemon(daemon);
		push.start();
	}
}
