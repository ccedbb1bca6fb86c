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

	/**
	 * The one setting that points the app at another server: the system property "cydatra.server"
	 * (for example http://127.0.0.1:8080, the stand-in game server of the tests) when it is set,
	 * else ownHost, the host that the calling code names itself.
	 */
	public static String serverUrl(String ownHost) {
		return System.getProperty("cydatra.server", ownHost);
	}
}
