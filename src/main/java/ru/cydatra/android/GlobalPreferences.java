/*
 * Groups string constants and has no state or behaviour: a log tag, the web address in URL_BUY_FM,
 * and key names for list, round, metadata, results, season, tournament and game fields. Each key
 * is spelled once here. Several keys differ by only a letter or share a value, so the exact string
 * matters more than the constant's name.
 */
package ru.cydatra.android;

public class GlobalPreferences {
    public static final String MY_LOG = "myLog";
    public static final String URL_BUY_FM = "https://www.f-legion.com/thanks.htm";


    public static final String TAG_LIST = "list";       //список
    public static final String TAG_ROUND = "round";
    public static final String TAG_METADATA = "metadata";
    public static final String TAG_RESULTS = "results";     //Счет игры 2:0. Пример 1 =4 : 2. Пример 2 =: для несыгранного
    public static final String TAG_GAME_DAY = "gameday";    //Номер игры, gamedays.
    /**
     * Differs from TAG_GAME_DAY only by the capital D; string keys are case-sensitive, so the two
     * constants name separate keys.
     */
    public static final String TAG_GAME_PLAY_OFF_DAY = "gameDay";    //Номер игры. gameDay
    public static final String TAG_SEASON = "season";// 51 is season
    public static final String TAG_FIRST_SEASON = "firstSeason";
    public static final String TAG_DATE = "date";
    public static final String TAG_TOURNAMENT_STAGE = "tournamentStage";    //FQ
    public static final String TAG_FIRST_OPPONENT_NAME = "firstOpponentName";
    public static final String TAG_FIRST_OPPONENT_ID = "firstOpponentId";
    public static final String TAG_FIRST_OPPONENT_GOALS = "firstOpponentGoals";
    public static final String TAG_SECOND_OPPONENT_NAME = "secondOpponentName";
    public static final String TAG_SECOND_OPPONENT_ID = "secondOpponentId";
    public static final String TAG_SECOND_OPPONENT_GOALS = "secondOpponentGoals";
    public static final String TAG_TOURNAMENT_NAME = "tournamentName";
    /**
     * Holds the same string as TAG_TOURNAMENT_NAME, so either constant refers to one and the same
     * key.
     */
    public static final String TAG_GAME_TOURNAMENT_NAME = "tournamentName";
    public static final String TAG_GAME_SEASON = "gameSeason";// 51 is season
    public static final String TAG_GAME_ID = "gameId";  //gameId
    public static final String TAG_GAME_NAT = "nat";
    public static final String TAG_GAME_HOME_TEAM_ID = "gameHomeTeamId";
    public static final String TAG_GAME_HOME_TEAM_NAME = "gameHomeTeamName";
    public static final String TAG_GAME_HOME_GOALS = "gameHomeGoals";
    public static final String TAG_GAME_AWAY_TEAM_NAME = "gameAwayTeamName";
    public static final String TAG_GAME_AWAY_TEAM_ID = "gameAwayTeamId";
    public static final String TAG_GAME_AWAY_GOALS = "gameAwayGoals";
    public static final String TAG_GAME_DATE = "gameDate";
}
