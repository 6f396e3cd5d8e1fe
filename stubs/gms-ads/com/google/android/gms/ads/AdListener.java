/*
 * Stand-in for Google Mobile Ads' AdListener, an ad service that no registry here serves.
 * It holds only the callbacks that the project's listeners override.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
