/*
 * Maps each TournamentNew value to its GameType and to a starting season number.
 */
package ru.cydatra.android.model.tournament;

public class TournamentHelper {

    /** Converts a TournamentNew object into GameType object. */
	public static GameType getType(TournamentNew tournament){

		// All nine TournamentNew constants have a case, so a non-null argument never reaches the
		// trailing null; a null argument makes the switch throw NullPointerException.
		switch(tournament){
			case ChampionsLeague:
				return GameType.CHAMPIONS_LEAGUE;
			case EuropeCup:
				return GameType.LEGION_CUP;
            case HopeCup:
                return GameType.HOPE_CUP;
            case ContinentLeague:
                return GameType.CONTINENT_LEAGUE;
            case FederationCup:
                return GameType.FEDERATION_CUP;
            case FederationTournament:
                return GameType.FEDERATION_TOURNAMENT;
			case LegionSupercup:
				return GameType.LEGION_SUPERCUP;
			case WorldChampionship:
				return GameType.WORLD_CUP;
			case WorldYouthChampionship:
				return GameType.JUNIOR_CUP;
		}

		return null;
	}

    /** Возвращает сезон, в которой проводят первые соревнования. */
    public static int getStartingSeason(TournamentNew tournament) {

        // Only six constants have a season here. LegionSupercup, FederationTournament and
        // FederationCup fall through to -1.
        switch (tournament) {
            case ChampionsLeague:
                return 4;
            case ContinentLeague:
                return 11;
            case EuropeCup:
                return 2;
            case HopeCup:
                return 7;
            case WorldChampionship:
            case WorldYouthChampionship:
                return 3;
        }

        return -1;
    }
}
