/*
 * Adds no message or fields; the type alone tells callers that the session lapsed.
 */
package ru.cydatra.android.model.network;

import java.io.IOException;

/**
 * Thrown when a reply shows that the session has lapsed; BlurredDialog offers to sign in again.
 */
public class SessionTimeoutException extends IOException {
	private static final long serialVersionUID = 1L;
}
