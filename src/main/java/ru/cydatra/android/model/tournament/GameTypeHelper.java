/*
 * Translates between GameType constants and the short text codes the server uses for tournaments.
 * TIDS keeps each constant's code at that constant's ordinal, getTid reads it forward and forName
 * scans it backward.
 */
package ru.cydatra.android.model.tournament;

import timber.log.Timber;

public class GameTypeHelper {

    /**
     * The array is sized from GameType.values(), so a newly added constant gets a slot
     * automatically, but that slot stays null until the static block assigns it a code.
     */
    public static final String[] TIDS = new String[GameType.values().length];

    static {
        TIDS[GameType.NATIONAL_CHAMPIONSHIP.ordinal()] = "ch";
        TIDS[GameType.LEGION_CUP.ordinal()] = "cl";
        TIDS[GameType.NATIONAL_CUP.ordinal()] = "cp";
        TIDS[GameType.FRIENDLY_GAME.ordinal()] = "fr";
        TIDS[GameType.COMMERCIAL_CUP.ordinal()] = "kt";
        TIDS[GameType.CHAMPIONS_LEAGUE.ordinal()] = "lc";
        TIDS[GameType.WORLD_CUP_QUALIFYING.ordinal()] = "otb";
        TIDS[GameType.WORLD_CUP.ordinal()] = "wc";
        TIDS[GameType.NATIONAL_SUPERCUP.ordinal()] = "scp";
        TIDS[GameType.LEGION_SUPERCUP.ordinal()] = "suc";
        TIDS[GameType.JUNIOR_QUALIFYING.ordinal()] = "sotb";
        TIDS[GameType.JUNIOR_CUP.ordinal()] = "swc";
        TIDS[GameType.CONTINENT_CUP.ordinal()] = "ccon";
        TIDS[GameType.CONTINENT_LEAGUE.ordinal()] = "lcon";
        TIDS[GameType.CONTINENT_SUPERCUP.ordinal()] = "scw";
        TIDS[GameType.TRAINING_GAME.ordinal()] = "zzz";
        TIDS[GameType.HOPE_CUP.ordinal()] = "hc";
    }

	/** Convert a GameType object into String object. */
	public static String getTid(GameType tournament){
		return TIDS[tournament.ordinal()];
	}

	/**
	 * Returns the first constant whose code equals tid, so "cp" matches index 2, NATIONAL_CUP. It
	 * returns null when nothing matches, or when the scan throws, after logging the exception with
	 * tid.
	 */
	public static GameType forName(final String tid) {
	    try {
	        for (int i = 0; i < GameType.values().length; i++) {
	            if (TIDS.length > i && TIDS[i].equals(tid))
	                return GameType.values()[i];
	        }
	    } catch (Exception e) {
	        Timber.e(e, "GameType.forName(); tid = " + tid + "; TIDS.length = " + TIDS.length);
	    }
	    return null;
	}
}
