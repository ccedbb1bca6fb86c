/*
 * Translates between GameType constants and the short tid strings sent as the id parameter of
 * group requests, using one array indexed by ordinal.
 */
package ru.cydatra.model.tournament;

public class GameTypeHelper
{	
	/**
	 * Sized from GameType.values(), so a constant not assigned below keeps a null slot;
	 * FEDERATION_CUP and FEDERATION_TOURNAMENT stay null.
	 */
	public static final String[] TIDS = new String[GameType.values().length];
	static
	{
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
	
	/**
	 * Returns null for a type without a tid and throws NullPointerException for a null argument.
	 */
	public static String getTid(GameType tourn)
	{
		return TIDS[tourn.ordinal()];
	}
	
	/**
	 * Linear scan over all slots; returns null when none equals tid, including for a null tid.
	 */
	public static GameType forName(String tid)
	{
		for (int i = 0; i < GameType.values().length; i++)
		{
			// not every game type has a tid
			if (TIDS[i] != null && TIDS[i].equals(tid))
			{
				return GameType.values()[i];
			}
		}
		return null;
	}
}
