package ru.cydatra.android.config;

public class AppConfig
{
	/**
	 * Not final, so these must be assigned at startup before they are read.
	 */
	public static String appVersion;

	public static String appName;
	
	/**
	 * These are compile-time constants, so code guarded by them is fixed when the app is built.
	 */
	public static final boolean useTestServer = false;
	
	public static final boolean showFeatures = false;
}
