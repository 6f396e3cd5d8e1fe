/*
 * Int constants, one per drawable name; being static final primitives with literal values, they
 * are inlined into each class that reads them, so changing a value means recompiling those
 * callers.
 */
package com.tellerel.services;

public final class DrawableIds {
	/**
	 * The first four values are declared out of numeric order (2130837537, 2130837547, 2130837506,
	 * 2130837508), so code must go by name rather than position.
	 */
	public static final int ic_launcher = 2130837537;
	public static final int push = 2130837547;
	public static final int ads = 2130837506;
	public static final int close = 2130837508;
	
	/**
	 * The twenty-four sign-in button constants mostly ascend from 2130837511 to 2130837534, but
	 * the focus_light and focus_dark pair are declared with their values in reverse (517 before
	 * 516).
	 */
	public static final int common_signin_btn_icon_dark = 2130837511;
	public static final int common_signin_btn_icon_disabled_dark = 2130837512;
	public static final int common_signin_btn_icon_disabled_focus_dark = 2130837513;
	public static final int common_signin_btn_icon_disabled_focus_light = 2130837514;
	public static final int common_signin_btn_icon_disabled_light = 2130837515;
	public static final int common_signin_btn_icon_focus_light = 2130837517;
	public static final int common_signin_btn_icon_focus_dark = 2130837516;
	public static final int common_signin_btn_icon_light = 2130837518;
	public static final int common_signin_btn_icon_normal_dark = 2130837519;
	public static final int common_signin_btn_icon_normal_light = 2130837520;
	public static final int common_signin_btn_icon_pressed_dark = 2130837521;
	public static final int common_signin_btn_icon_pressed_light = 2130837522;
	public static final int common_signin_btn_text_dark = 2130837523;
	public static final int common_signin_btn_text_disabled_dark = 2130837524;
	public static final int common_signin_btn_text_disabled_focus_dark = 2130837525;
	public static final int common_signin_btn_text_disabled_focus_light = 2130837526;
	public static final int common_signin_btn_text_disabled_light = 2130837527;
	public static final int common_signin_btn_text_focus_dark = 2130837528;
	public static final int common_signin_btn_text_focus_light = 2130837529;
	public static final int common_signin_btn_text_light = 2130837530;
	public static final int common_signin_btn_text_normal_dark = 2130837531;
	public static final int common_signin_btn_text_normal_light = 2130837532;
	public static final int common_signin_btn_text_pressed_dark = 2130837533;
	public static final int common_signin_btn_text_pressed_light = 2130837534;
	/**
	 * Every value in this class is distinct; the four plusone constants take consecutive values
	 * 2130837538 to 2130837541.
	 */
	public static final int ic_plusone_medium_off_client = 2130837538;
	public static final int ic_plusone_small_off_client = 2130837539;
	public static final int ic_plusone_standard_off_client = 2130837540;
	public static final int ic_plusone_tall_off_client = 2130837541;
	public static final int common_ic_googleplayservices = 2130837510;
	public static final int common_full_open_on_phone = 2130837509;
	public static final int powered_by_google_dark = 2130837545;
	public static final int powered_by_google_light = 2130837546;
}
