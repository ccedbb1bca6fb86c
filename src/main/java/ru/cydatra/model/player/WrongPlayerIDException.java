package ru.cydatra.model.player;

/**
 * Happens when you had entered ID of player that 
 * doesn't play for your team(or doesn't exist).
 */
public class WrongPlayerIDException extends Exception {
	/**
	 * It carries no message; callers detect it by type alone.
	 */
	private static final long serialVersionUID = 1L;

}
