/*
 * Carries the HTTP status of a failed reply so callers can react to it by code. As an IOException,
 * it is also caught by any handler for network failures.
 */
package ru.cydatra.android.model.network;

import java.io.IOException;
import java.util.Locale;

import org.apache.http.impl.EnglishReasonPhraseCatalog;

/**
 * Thrown by CydatraClient2 when the server answers with any status other than 200.
 */
public class HttpStatusCodeException extends IOException {
	private static final long serialVersionUID = 1L;

	private final int httpStatusCode;

	public HttpStatusCodeException(int httpStatusCode) {
		// The message holds only the number, so 404 gives "HTTP 404"; getName turns a code into
		// words.
		super("HTTP " + httpStatusCode);
		this.httpStatusCode = httpStatusCode;
	}

	public int getHttpStatusCode() {
		return httpStatusCode;
	}

	/**
	 * The reason phrase of a status code, e.g. 404 gives "Not Found"; an unknown code gives null.
	 */
	public static String getName(int httpStatusCode) {
		return EnglishReasonPhraseCatalog.INSTANCE.getReason(httpStatusCode, Locale.ENGLISH);
	}
}
