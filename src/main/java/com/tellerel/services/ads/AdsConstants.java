package com.tellerel.services.ads;

import android.os.Environment;

/**
 * Where the house ads live: their folder on external storage and the ads server's addresses.
 * The addresses point at the ads server stand-in on this machine.
 */
public class AdsConstants {
	/**
	 * Not final: the tests point these at a temporary folder and at a server they start on a free
	 * port.
	 */
	public static String folder = Environment.getExternalStorageDirectory() + "/house_ads";

	public static String configUrl = "http://localhost:8765/list";

	public static String zipUrl = "http://localhost:8765/archive";

	public static String zipName = "ads.zip";

	public static String statisticsUrl = "http://localhost:8765/stats";
}
