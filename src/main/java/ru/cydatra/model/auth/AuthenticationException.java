/*
 * Checked exception that Auth throws when the server's reply shows a failed sign-in.
 */
package ru.cydatra.model.auth;

public class AuthenticationException extends Exception {

    private static final long serialVersionUID = 1L;
}
