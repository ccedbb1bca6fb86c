package ru.cydatra.model.player;

/**
 * Exception that occurs when Server said you
 * haven't permission to fire player 
 */
public class PlayerFireException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * The message carries the server's text explaining the refusal.
	 */
	public PlayerFireException(String message) {
		super(message);
	}
}
