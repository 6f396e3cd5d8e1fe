package com.tellerel.services.config;

/**
 * Build settings shared by the ads services.
 */
public final class Config {
	/**
	 * Turns the verbose logging of every class on.
	 */
	public static final boolean DEBUG = true;
}
