/*
 * Stand-in for Google Mobile Ads' AdSize in its old obfuscated form: g is the banner size.
 */
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize g = new AdSize();

	private AdSize() {
	}
}
