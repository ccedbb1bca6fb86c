/*
 * Checked exception with no members beyond its serialization id.
 */
package ru.cydatra.android.model.team;

public class WrongTeamNameException extends Exception {
	private static final long serialVersionUID = 1L;

}
