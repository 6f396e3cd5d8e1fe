/*
 * Three constants with consecutive values 2131034112 to 2131034114, inlined into callers.
 */
package com.tellerel.services;

public final class XmlIds {
	public static final int appwidget 	= 2131034112;
	public static final int wallpaper = 2131034113;
	public static final int wallpaper_settings = 2131034114;
}
