/*
 * Thrown by loadSponsorSign when the server answers exactly "-1".
 */
package ru.cydatra.model.sponsor;

public class SigningWrongSectionException extends Exception {
	private static final long serialVersionUID = 1L;
}
