/*
 * Stand-in for Google Mobile Ads' InterstitialAd in its old obfuscated form: a(AdListener) sets
 * the listener, a() tells whether an ad is loaded, b() shows it. It serves no ads: loadAd tells
 * the listener, later on the main looper, that the load failed, a() answers false and b() shows
 * nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void a(AdListener listener) {
		this.listener = listener;
	}

	public boolean a() {
		return false;
	}

	public void b() {
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null)
				listener.onAdFailedToLoad(3 /* no fill */);
		});
	}
}
