/*
 * Carries an integer status explaining why a match could not be loaded; callers compare
 * getStatus() with the three status constants.
 */
package ru.cydatra.model.match.report;

public class MatchLoadException extends Exception {
	public static final int STATUS_NO_SUCH_GAME = 0;
	public static final int STATUS_TEAM_NOT_FOUND = 1;
	public static final int STATUS_PLAYER_ZERO = 2;

	private static final long serialVersionUID = 1L;

	private final int mStatus;

	public MatchLoadException(int status) {
		mStatus = status;
	}

	public int getStatus() { return mStatus; }

}
