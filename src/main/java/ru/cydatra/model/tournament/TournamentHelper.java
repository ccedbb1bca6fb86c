/*
 * Maps TournamentNew constants to their GameType and to the first season each is counted from,
 * with -1 where no season is given.
 */
package ru.cydatra.model.tournament;

public class TournamentHelper
{
	public static GameType getType(TournamentNew tourn)
	{
		// A null argument throws NullPointerException, because switching on an enum dereferences
		// it.
		switch(tourn)
		{
		case ChampionsLeague:
			return GameType.CHAMPIONS_LEAGUE;
		case ContinentLeague:
			return GameType.CONTINENT_LEAGUE;
		case EuropeCup:
			return GameType.LEGION_CUP;
		case HopeCup:
			return GameType.HOPE_CUP;
		case LegionSupercup:
			return GameType.LEGION_SUPERCUP;
		case WorldChampionship:
			return GameType.WORLD_CUP;
		case WorldYouthChampionship:
			return GameType.JUNIOR_CUP;
		case FederationCup:
			return GameType.FEDERATION_CUP;
		case FederationTournament:
			return GameType.FEDERATION_TOURNAMENT;
		default:
			return null;
		}
	}
	
	public static int getStartingSeason(TournamentNew tourn)
	{
		switch(tourn)
		{
		case ChampionsLeague:
			return 4;
		case ContinentLeague:
			return 11;
		case EuropeCup:
			return 2;
		case HopeCup:
			return 7;
		case LegionSupercup:
			// LegionSupercup leaves the switch and reaches the -1 below; the two federation
			// tournaments get -1 through default.
			break;
		case WorldChampionship:
			return 3;
		case WorldYouthChampionship:
			return 3;
		default:
			return -1;
		}
		return -1;
	}
}
