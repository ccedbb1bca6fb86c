/*
 * Checked exception with no message, thrown by Auth when a login is rejected.
 */
package ru.cydatra.android.model.auth;

public class AuthenticationException extends Exception {
	private static final long serialVersionUID = 1L;
}
