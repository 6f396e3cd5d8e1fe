/*
 * Int constants, one per string name, inlined into callers at compile time. The 64 declared values
 * cover 2131230720 to 2131230783 with each number used exactly once, but declaration order does
 * not follow numeric order, so any change must keep names and values paired rather than rely on
 * position.
 */
package com.tellerel.services;

public final class StringIds {
	public static final int app_name = 2131230756;
	/**
	 * The five titles hold consecutive values 2131230757 to 2131230761, so notification_title1
	 * plus an offset from 0 to 4 lands on each of them in turn.
	 */
	public static final int notification_title1 = 2131230757;
	public static final int notification_title2 = 2131230758;
	public static final int notification_title3 = 2131230759;
	public static final int notification_title4 = 2131230760;
	public static final int notification_title5 = 2131230761;
	/**
	 * Value order differs from declaration order here: if_enjoy is 2131230766 while rate, declared
	 * after it, is 2131230765, and please_rate, declared later still, is 2131230767, just below
	 * remind.
	 */
	public static final int if_enjoy = 2131230766;
	public static final int rate = 2131230765;
	public static final int remind = 2131230768;
	public static final int no_thanks = 2131230769;
	public static final int like_it = 2131230770;
	public static final int please_rate = 2131230767;
	public static final int excellent = 2131230771;
	public static final int good = 2131230772;
	public static final int bad = 2131230773;
	
	/**
	 * notification_text and closing continue just past the title values at 2131230762 and
	 * 2131230763, while the entries after them drop back to the low end of the range.
	 */
	public static final int notification_text = 2131230762;
	public static final int closing = 2131230763;
	/**
	 * The store_picture pair and the create_calendar pair are each declared with the title last,
	 * though the title holds the smaller number (2131230720 and 2131230724).
	 */
	public static final int store_picture_message = 2131230721;
	public static final int store_picture_title = 2131230720;
	public static final int accept = 2131230722;
	public static final int decline = 2131230723;
	public static final int create_calendar_message = 2131230725;
	public static final int create_calendar_title = 2131230724;
	public static final int common_google_play_services_notification_ticker = 2131230726;
	public static final int common_google_play_services_notification_needs_installation_title = 2131230727;
	public static final int common_google_play_services_notification_needs_update_title = 2131230728;
	public static final int common_android_wear_notification_needs_update_text = 2131230729;
	public static final int common_google_play_services_error_notification_requested_by_msg = 2131230731;
	public static final int common_google_play_services_needs_enabling_title = 2131230730;
	public static final int common_google_play_services_install_title = 2131230732;
	public static final int common_google_play_services_install_text_phone = 2131230733;
	public static final int common_google_play_services_install_text_tablet = 2131230734;
	public static final int common_google_play_services_install_button = 2131230735;
	public static final int common_google_play_services_enable_title = 2131230736;
	public static final int common_google_play_services_enable_text = 2131230737;
	public static final int common_google_play_services_enable_button = 2131230738;
	public static final int common_google_play_services_update_title = 2131230739;
	public static final int common_google_play_services_update_text = 2131230741;
	public static final int common_android_wear_update_title = 2131230740;
	public static final int common_android_wear_update_text = 2131230742;
	public static final int common_google_play_services_network_error_title = 2131230743;
	public static final int common_google_play_services_network_error_text = 2131230744;
	public static final int common_google_play_services_invalid_account_title = 2131230745;
	public static final int common_google_play_services_invalid_account_text = 2131230746;
	public static final int common_google_play_services_unknown_issue = 2131230747;
	public static final int common_google_play_services_unsupported_title = 2131230748;
	public static final int common_google_play_services_unsupported_text = 2131230749;
	public static final int common_google_play_services_update_button = 2131230750;
	public static final int common_signin_button_text = 2131230751;
	public static final int common_signin_button_text_long = 2131230752;
	public static final int common_open_on_phone = 2131230753;
	/**
	 * ga_trackingId (2131230755) and wallet_buy_button_place_holder (2131230754) close the low run
	 * just below app_name at 2131230756.
	 */
	public static final int ga_trackingId = 2131230755;
	public static final int wallet_buy_button_place_holder = 2131230754;
	/**
	 * The ten constants from choose_wp to click_to_change_pref_off run consecutively from
	 * 2131230774 to 2131230783, the top of the range.
	 */
	public static final int choose_wp = 2131230774;
	public static final int wallpaper_desc = 2131230775;
	public static final int wallpaper_settings = 2131230776;
	public static final int time_between_pictures = 2131230777;
	public static final int time_between_pictures_summary = 2131230778;
	public static final int transition_pref = 2131230779;
	public static final int transition_pref_summary = 2131230780;
	public static final int click_to_change_pref = 2131230781;
	public static final int click_to_change_pref_on = 2131230782;
	public static final int click_to_change_pref_off = 2131230783;
	/**
	 * press_back, declared last, holds 2131230764, the slot between closing and rate.
	 */
	public static final int press_back = 2131230764;
}
