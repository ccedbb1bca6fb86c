/*
 * Thrown by loadSponsorSign when the server answers exactly "0".
 */
package ru.cydatra.model.sponsor;

public class SigningClosedException extends Exception {
	private static final long serialVersionUID = 1L;
}
