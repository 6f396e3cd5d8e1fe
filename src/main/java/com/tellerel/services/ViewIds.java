/*
 * View id constants inlined into callers at compile time; HouseAds passes house_ads and
 * house_ads_close to findViewById.
 */
package com.tellerel.services;

public final class ViewIds {
	/**
	 * The 23 constants from none to monochrome hold consecutive values 2131296256 to 2131296278.
	 */
	public static final int none = 2131296256;
	public static final int adjust_width = 2131296257;
	public static final int adjust_height = 2131296258;
	public static final int normal = 2131296259;
	public static final int satellite = 2131296260;
	public static final int terrain = 2131296261;
	public static final int hybrid = 2131296262;
	public static final int holo_dark = 2131296263;
	public static final int holo_light = 2131296264;
	public static final int production = 2131296265;
	public static final int sandbox = 2131296266;
	public static final int strict_sandbox = 2131296267;
	public static final int buyButton = 2131296268;
	public static final int selectionDetails = 2131296269;
	public static final int match_parent = 2131296270;
	public static final int wrap_content = 2131296271;
	public static final int buy_with_google = 2131296272;
	public static final int buy_now = 2131296273;
	public static final int book_now = 2131296274;
	public static final int donate_with_google = 2131296275;
	public static final int classic = 2131296276;
	public static final int grayscale = 2131296277;
	public static final int monochrome = 2131296278;
	/**
	 * Differs in value from LayoutIds.house_ads despite the shared name; HouseAds uses the layout
	 * constant for setContentView and this one for the ImageView, so swapping them would look up
	 * the wrong resource.
	 */
	public static final int house_ads = 2131296299;
	public static final int house_ads_close = 2131296300;
	public static final int img_notifi = 2131296301;
	public static final int full_widget = 2131296302;
	public static final int logo = 2131296303;
}
