/*
 * Checked exception with no message or fields of its own.
 */
package ru.cydatra.android.model.team;

public class NoTeamException extends Exception {

	private static final long serialVersionUID = 1L;

}
