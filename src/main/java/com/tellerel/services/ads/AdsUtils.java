package com.tellerel.services.ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Device checks the ads services make before they act.
 */
public class AdsUtils {

	/**
	 * @return true when the active network is connected
	 */
	public static boolean isOnline(Context context) {
		// getActiveNetworkInfo is null when there is no active network, which counts as offline.
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * @param whenUnknown the answer for a package that the PackageManager does not know
	 * @return true when packageName is installed
	 */
	public static boolean isInstalled(Context context, String packageName, boolean whenUnknown) {
		try {
			// Only NameNotFoundException is caught; any other failure reaches the caller.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return whenUnknown;
		}
	}
}
