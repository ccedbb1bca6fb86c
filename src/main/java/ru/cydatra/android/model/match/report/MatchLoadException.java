/*
 * Checked exception that carries only an integer status code, meant to be one of its three STATUS
 * constants, with no message or cause.
 */
package ru.cydatra.android.model.match.report;

public class MatchLoadException extends Exception {

    private static final long serialVersionUID = 1L;

    public static final int STATUS_NO_SUCH_GAME = 0;
    public static final int STATUS_TEAM_NOT_FOUND = 1;
    public static final int STATUS_PLAYER_ZERO = 2;

    private final int mStatus;

    public MatchLoadException(final int status) {
        mStatus = status;
    }

    public int getStatus() {
        return mStatus;
    }
}
