/*
 * Loads a tournament standings table from the server and parses its text response into team rows,
 * matches, optional season statistics, scorers and assistants, plus the name, tournament, season
 * and round. The three loadTable variants query one endpoint by team, by tournament round or by
 * federation, and all hand the body to parseContent, which may return null. loadNext and
 * loadPrevoius step from the season and round stored by the last parse. Responses split into lines
 * on "<br>", into records on a backslash and into fields on a semicolon.
 */
package ru.cydatra.android.model.tournament.tables;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.Serializable;

import ru.cydatra.android.CydatraApplication;
import ru.cydatra.android.model.ModelUtils;
import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.match.Match;
import ru.cydatra.android.model.network.CydatraClient2;
import ru.cydatra.android.model.network.HttpMethod;
import ru.cydatra.android.model.network.KeyValuePair;
import ru.cydatra.android.model.team.Nat;
import ru.cydatra.android.model.team.TableMetadata;
import ru.cydatra.android.model.team.TeamNull;
import ru.cydatra.android.model.team.TeamTitle;

public class Table implements Serializable {

    /**
     * Highest round number: stepping past it moves to round 1 of the next season, and stepping
     * back from round 1 lands on this round of the previous season.
     */
    public final static int MAXIMUM_ROUND = 30;

    private static final long serialVersionUID = 1L;

    /**
     * Requests the table for the team's id with the language from CydatraApplication; a blank or
     * "0" body yields null from parseContent.
     */
    public static final Table loadTable(SessionData session, TeamTitle team) throws IOException {
        final String response = CydatraClient2.executeRequest(session, "/api/tournament_tables.php", HttpMethod.Get,
                new KeyValuePair("team_id", String.valueOf(team.getId())),
                new KeyValuePair("language", CydatraApplication.getLanguage()));
        Log.d("myLog","273 Table loadTable first ");
        return parseContent(response);
    }

    /**
     * Requests one round of one season of a tournament; loadNext and loadPrevoius move between
     * rounds through this overload.
     */
    public static final Table loadTable(SessionData session, String tournamentId, int season, int round)
            throws IOException {
        final String response = CydatraClient2.executeRequest(session, "/api/tournament_tables.php", HttpMethod.Get,
                new KeyValuePair("id", tournamentId), new KeyValuePair("language", CydatraApplication.getLanguage()),
                new KeyValuePair("season", String.valueOf(season)), new KeyValuePair("round", String.valueOf(round))
        );
        Log.d("myLog","282 Table UrlList.API_TOURNAMENT_TABLES is /api/tournament_tables.php");
        Log.d("myLog","283 Table id is " + tournamentId);
        Log.d("myLog","284 Table season is " + String.valueOf(season));
        Log.d("myLog","285 Table round is " + String.valueOf(round));
        return parseContent(response);
    }

    /**
     * Same endpoint keyed by federation_id, with the id sent as a decimal string.
     */
    public static final Table loadTableByFederationId(SessionData session, int federationTitle) throws IOException {

        final String response = CydatraClient2.executeRequest(session, "/api/tournament_tables.php", HttpMethod.Get,
                new KeyValuePair("federation_id", String.valueOf(federationTitle)),
                new KeyValuePair("language", CydatraApplication.getLanguage()));
        Log.d("myLog","273 Table loadTable first ");

        return Table.parseContent(response);
    }

    /**
     * Returns null when the body is empty, equals "0", has an empty first line or has fewer than
     * two lines. Malformed numbers or missing fields throw from the parse calls instead of
     * returning null.
     */
    public static final Table parseContent(String response) {

        if (ModelUtils.isEmpty(response) || response.equals("0"))
            return null;

        // Turns the HTML entity for an apostrophe back into the character before splitting.
        response = response.replace("&#039;", "'");

        final Table table = new Table();

        final String[] lines = response.split("<br>");

        if (ModelUtils.isEmpty(lines[0]))
            return null;

        if (lines.length < 2) {
            return null;
        }

        final String[] teamTitles = lines[0].split("\\\\");

        table.mTeamStats = new TeamStats[teamTitles.length];
        table.mTeams = new TeamTitle[teamTitles.length];

        for (int index = 0; index < teamTitles.length; index++) {
            final String[] tableRowRaw = teamTitles[index].split(";");

            final TeamTitle teamTitle = new TeamTitle(Integer.parseInt(tableRowRaw[0]), tableRowRaw[1]);
            table.mTeams[index] = teamTitle;

            table.mTeamStats[index] = new TeamStats(teamTitle, Integer.parseInt(tableRowRaw[2]),
                    Integer.parseInt(tableRowRaw[3]), Integer.parseInt(tableRowRaw[4]),
                    Integer.parseInt(tableRowRaw[5]), Integer.parseInt(tableRowRaw[6]),
                    Integer.parseInt(tableRowRaw[7]), Integer.parseInt(tableRowRaw[8]));
        }

        final String[] matches = lines[1].split("\\\\");

        table.mMatches = new Match[matches.length];

        for (int index = 0; index < matches.length; index++) {
            final String[] matchRaw = matches[index].split(";");

            // One empty match record makes the whole parse return null, discarding the teams
            // already read.
            if (matchRaw.length == 0 || TextUtils.isEmpty(matchRaw[0]))
                return null;

            // Fields 0 and 2 are team ids looked up among the parsed teams (null when absent),
            // field 4 is trimmed text, field 5 an int and field 6 an index into Nat.values();
            // fields 1 and 3 are not read.
            table.mMatches[index] = new Match(0, 0, null, null, table.findTeamById(Integer.parseInt(matchRaw[0])),
                    table.findTeamById(Integer.parseInt(matchRaw[2])), matchRaw[4].trim(),
                    Integer.parseInt(matchRaw[5]), Nat.values()[Integer.parseInt(matchRaw[6])], 0);
        }

        if (lines.length > 4) {

            final String[] tableStat = lines[2].split("\\\\")[0].split(";");

            table.mGames = Integer.parseInt(tableStat[0]);
            table.mGoals = Integer.parseInt(tableStat[1]);
            table.mHomeGoals = Integer.parseInt(tableStat[2]);
            table.mGuestGoals = Integer.parseInt(tableStat[3]);
            table.mHomeWins = Integer.parseInt(tableStat[4]);
            table.mGuestWins = Integer.parseInt(tableStat[5]);
            table.mDraws = Integer.parseInt(tableStat[6]);
            table.mAverageEffectiveness = Float.parseFloat(tableStat[7]);
            table.mEffectiveGames = Integer.parseInt(tableStat[8]);
            table.mGoallessGames = Integer.parseInt(tableStat[9]);
            table.mSpectators = Integer.parseInt(tableStat[10]);
            table.mAverageAttendance = Integer.parseInt(tableStat[11]);

            // An empty line or "0" gives an empty scorer array rather than null, so callers can
            // iterate it.
            if (ModelUtils.isEmpty(lines[3]) || lines[3].equals("0")) {
                table.mBombardiers = new Player[0];
            } else {
                final String[] bombardiers = lines[3].split("\\\\");

                table.mBombardiers = new Player[bombardiers.length];

                for (int index = 0; index < bombardiers.length; index++) {
                    // Scorer fields are 0 player id, 1 name, 2 team id and 4 the count; field 3 is
                    // not read.
                    final String[] bombardier = bombardiers[index].split(";");

                    TeamTitle teamTitle = table.findTeamById(Integer.parseInt(bombardier[2]));

                    if (teamTitle == null) {
                        teamTitle = new TeamNull(0);
                    }

                    table.mBombardiers[index] = new Player(Integer.parseInt(bombardier[0]), bombardier[1], teamTitle,
                            Integer.parseInt(bombardier[4]));
                }
            }

            if (ModelUtils.isEmpty(lines[4]) || lines[4].equals("0")) {
                table.mAssistants = new Player[0];
            } else {
                final String[] assistants = lines[4].split("\\\\");

                table.mAssistants = new Player[assistants.length];

                for (int index = 0; index < assistants.length; index++) {
                    final String[] assistant = assistants[index].split(";");

                    TeamTitle teamTitle = table.findTeamById(Integer.parseInt(assistant[2]));

                    if (teamTitle == null) {
                        teamTitle = new TeamNull(0);
                    }

                    table.mAssistants[index] = new Player(Integer.parseInt(assistant[0]), assistant[1], teamTitle,
                            Integer.parseInt(assistant[4]));
                }
            }

            table.mName = lines[5];

            // The metadata record is tournament\season\round, e.g. "T\2\7" gives tournament "T",
            // season 2 and round 7, which loadNext and loadPrevoius later step from.
            final String[] metadata = lines[6].split("\\\\");

            table.mTournament = metadata[0];
            table.mSeason = Integer.parseInt(metadata[1]);
            table.mRound = Integer.parseInt(metadata[2]);
        } else {
            // Short layout: statistics, scorers and assistants are not parsed, so those fields
            // keep their defaults of 0 and null.
            table.mName = lines[2];

            final String[] metadata = lines[3].split("\\\\");

            table.mTournament = metadata[0];
            table.mSeason = Integer.parseInt(metadata[1]);
            table.mRound = Integer.parseInt(metadata[2]);
        }

        return table;
    }

    /**
     * Linear scan returning the first team with this id, or null; mTeams must already be set,
     * which parseContent does before any lookup.
     */
    public TeamTitle findTeamById(int id) {

        for (final TeamTitle team : mTeams)
            if (team.getId() == id) {
                return team;
            }

        return null;
    }

    private Player[] mAssistants;
    private int mAverageAttendance;
    private float mAverageEffectiveness;
    private Player[] mBombardiers;
    private int mDraws;
    private int mEffectiveGames;
    private int mGames;
    private int mGoallessGames;
    private int mGoals;
    private int mGuestGoals;
    private int mGuestWins;
    private int mHomeGoals;
    private int mHomeWins;
    private Match[] mMatches;
    private String mName;
    private int mRound;
    private int mSeason;
    private int mSpectators;
    private TeamStats[] mTeamStats;
    private TeamTitle[] mTeams;
    private String mTournament;
    /**
     * Not filled by parseContent; only setMetadata assigns it, so getTableMetadata returns null
     * for a parsed table until it is set.
     */
    private TableMetadata mMetadata;

    public Player[] getAssistants() {
        return mAssistants;
    }

    public int getAverageAttendance() {
        return mAverageAttendance;
    }

    public float getAverageEffectiveness() {
        return mAverageEffectiveness;
    }

    public Player[] getBombardiers() {
        return mBombardiers;
    }

    public int getDraws() {
        return mDraws;
    }

    public int getEffectiveGames() {
        return mEffectiveGames;
    }

    public int getGames() {
        return mGames;
    }

    public int getGoallessGames() {
        return mGoallessGames;
    }

    public int getGoals() {
        return mGoals;
    }

    public int getGuestGoals() {
        return mGuestGoals;
    }

    public int getGuestWins() {
        return mGuestWins;
    }

    public int getHomeGoals() {
        return mHomeGoals;
    }

    public int getHomeWins() {
        return mHomeWins;
    }

    public Match[] getMatches() {
        return mMatches;
    }

    public String getName() {
        return mName;
    }

    public int getRound() {
        return mRound;
    }

    public int getSeason() {
        return mSeason;
    }

    public int getSpectators() {
        return mSpectators;
    }

    public TableMetadata getTableMetadata() {
        return mMetadata;
    }

    public TeamStats[] getTeamStats() {
        return mTeamStats;
    }

    public TeamTitle[] getTeams() {
        return mTeams;
    }

    public String getTournament() {
        return mTournament;
    }

    public void setAssistants(Player[] assistants) {
        mAssistants = assistants;
    }

    public void setAverageAttendance(int averageAttendance) {
        mAverageAttendance = averageAttendance;
    }

    public void setAverageEffectiveness(float averageEffectiveness) {
        mAverageEffectiveness = averageEffectiveness;
    }

    public void setBombardiers(Player[] bombardiers) {
        mBombardiers = bombardiers;
    }

    public void setDraws(int draws) {
        mDraws = draws;
    }

    public void setEffectiveGames(int effectiveGames) {
        mEffectiveGames = effectiveGames;
    }

    public void setGames(int games) {
        mGames = games;
    }

    public void setGoallessGames(int goallessGames) {
        mGoallessGames = goallessGames;
    }

    public void setGoals(int goals) {
        mGoals = goals;
    }

    public void setGuestGoals(int guestGoals) {
        mGuestGoals = guestGoals;
    }

    public void setGuestWins(int guestWins) {
        mGuestWins = guestWins;
    }

    public void setHomeGoals(int homeGoals) {
        mHomeGoals = homeGoals;
    }

    public void setHomeWins(int homeWins) {
        mHomeWins = homeWins;
    }

    public void setMatches(Match[] matches) {
        mMatches = matches;
    }

    public void setMetadata(TableMetadata metadata) {
        mMetadata = metadata;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setRound(int round) {
        mRound = round;
    }

    public void setSeason(int season) {
        mSeason = season;
    }

    public void setSpectators(int spectators) {
        mSpectators = spectators;
    }

    public void setTeamStats(TeamStats[] teamStats) {
        mTeamStats = teamStats;
    }

    public void setTeams(TeamTitle[] team) {
        mTeams = team;
    }

    public void setTournament(String tournament) {
        mTournament = tournament;
    }

    /**
     * Moves one round forward; past round MAXIMUM_ROUND it goes to round 1 of the next season only
     * while the season is below the server's current one, e.g. season 3 round 30 with server
     * season 4 loads season 4 round 1, and at the latest season it returns null without a request.
     */
    public Table loadNext(SessionData session) throws IOException {
        if (mRound < MAXIMUM_ROUND){
            Log.d("myLog", "Table loadNext mRound is " + mRound );
            return loadTable(session, mTournament, mSeason, mRound + 1);
        } else if (mSeason < session.getServerState().getSeason()){
            return loadTable(session, mTournament, mSeason + 1, 1);
        } else {
            return null;
        }
    }

    /**
     * Mirror of loadNext: round 5 loads round 4, round 1 of season 2 loads round MAXIMUM_ROUND of
     * season 1, and round 1 of season 1 returns null.
     */
    public Table loadPrevoius(SessionData session) throws IOException {
        if (mRound > 1){
            return loadTable(session, mTournament, mSeason, mRound - 1);
        } else if (mSeason > 1){
            return loadTable(session, mTournament, mSeason - 1, MAXIMUM_ROUND);
        } else {
            return null;
        }
    }
}
