/*
 * Holds app-wide settings: the name and version can be changed at runtime, and three boolean
 * switches are fixed.
 */
package ru.cydatra.config;

public class AppConfig {
	public static String appName;
	public static String appVersion;
	public static final boolean acraEnabled = true;

	public static final boolean showFeatures = false;

	public static final boolean useTestServer = false;
}
