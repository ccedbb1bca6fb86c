package ru.cydatra.model.team;

/**
 * Исключение на случай, если тренер не назначен управлять ни одной командой
 */
public class NoTeamException extends Exception {

	/**
	 * Thrown when the team response is empty or "0".
	 */
	private static final long serialVersionUID = 1L;

}
