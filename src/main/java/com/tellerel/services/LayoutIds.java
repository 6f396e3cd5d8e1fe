/*
 * Layout ids; TellerelAdsStatisticsCall and HouseAds each pass one of them to setContentView,
 * which picks the layout that activity inflates.
 */
package com.tellerel.services;

public final class LayoutIds {
	public static final int activity_tellerel_ads_statistics_call = 2130903041;
	public static final int house_ads = 2130903043;
	public static final int notification_custom_remote = 2130903044;
	public static final int widget_layout = 2130903045;
}
