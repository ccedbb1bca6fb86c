/*
 * Holds one immutable name and value for a request. Neither is checked, so a null passes through
 * to the request as given.
 */
package ru.cydatra.android.model.network;

/**
 * One request parameter; the value is sent as given, encoded only by CydatraClient2.
 */
public class KeyValuePair {

	private final String mKey;
	private final String mValue;

	public KeyValuePair(String key, String value) {
		mKey = key;
		mValue = value;
	}

	public String getKey() {
		return mKey;
	}

	public String getValue() {
		return mValue;
	}
}
