/*
 * Stand-in for Google Mobile Ads' banner view. It serves no ads: loadAd tells the listener,
 * later on the main looper, that the load failed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
	private AdListener listener;

	public AdView(Context context) {
		super(context);
	}

	/**
	 * Ignored; the library's AdView keeps this id.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null)
				listener.onAdFailedToLoad(3 /* no fill */);
		});
	}
}
