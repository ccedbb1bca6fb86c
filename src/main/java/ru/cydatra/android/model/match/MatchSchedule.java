/*
 * Builds the team's schedule from a plain-text API response, one MatchSchedule per record, using
 * two endpoints. Both loaders split the body into records, split each record on single backslashes
 * and map the fields by fixed position to a constructor call, passing mode 0 from loadMyMatches
 * and mode 1 from loadMyTrainingMatches. Each match keeps the session's own team, which getTeam1
 * returns, along with a venue code, a composition path and an absolute video path.
 */
package ru.cydatra.android.model.match;

import android.text.TextUtils;

import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import ru.cydatra.android.CydatraApplication;
import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.network.CydatraClient2;
import ru.cydatra.android.model.network.HttpMethod;
import ru.cydatra.android.model.network.KeyValuePair;
import ru.cydatra.android.model.team.Nat;
import ru.cydatra.android.model.team.TeamTitle;

public class MatchSchedule extends Match implements Serializable {

    private static final long serialVersionUID = 1L;

    protected TeamTitle mMyTeam;
    protected String mCompositionPath;
    protected String mVideoPath;

    public final static int LOCATION_HOME = 0;
    public final static int LOCATION_GUEST = 1;
    public final static int LOCATION_NEUTRAL = 2;
    /**
     * Venue code, meant to be one of the LOCATION constants, but stored exactly as received from
     * the response.
     */
    protected int mWhere;

    public static ArrayList<MatchSchedule> loadMyMatches(final SessionData data, final int season, final TeamTitle selectedTeam)
            throws IOException {
        // Season and team id go into the query, and each match gets the season argument rather
        // than a field from its record.
        final String result = CydatraClient2.executeRequest(data, "/api/games.php", HttpMethod.Get,
                new KeyValuePair("team_id", String.valueOf(selectedTeam.getId())), new KeyValuePair("season", String.valueOf(season)),
                new KeyValuePair("language", CydatraApplication.getLanguage()));
        final ArrayList<MatchSchedule> matches = new ArrayList<MatchSchedule>();
        // An empty body or the literal "0" means there are no games and gives an empty list.
        if (TextUtils.isEmpty(result) || result.equals("0")) {
            return matches;
        }
        final String[] resultSplit = result.split("<br>");
        for (final String match : resultSplit) {
            // The regex matches one backslash, so a record a\7\... yields field 0 "a" and day 7;
            // field 0 is not read here.
            final String[] matchData = match.split("\\\\");
            // A non-numeric field throws NumberFormatException, which escapes the loop and fails
            // the whole load.
            final int day = Integer.parseInt(matchData[1]);
            Date matchDate = null;
            try {
                matchDate = dateFormatTraining.parse(matchData[2]);
            } catch (final ParseException e) {
            }
            final String name = matchData[3];
            final int opponentId = Integer.parseInt(matchData[4]);
            final String opponentName = matchData[5];
            final TeamTitle opponent = new TeamTitle(opponentId, opponentName);
            final int team1Score = Integer.parseInt(matchData[6]);
            final int team2Score = Integer.parseInt(matchData[7]);
            final int reportId = Integer.parseInt(matchData[8]);
            // Field 9 is used as an ordinal into Nat.values(), so an out-of-range number throws
            // ArrayIndexOutOfBoundsException.
            final Nat nat = Nat.values()[Integer.parseInt(matchData[9])];
            final int where = Integer.parseInt(matchData[10]);
            final String compositionPath = matchData[11];
            // The video field holds a path that is appended to a fixed site base to form an
            // absolute address.
            final String videoPath = "https://www.sportsite.example" + matchData[12];
            // Mode 0 is passed for these games, and team 1 comes from data.getTeam() rather than
            // from selectedTeam.
            matches.add(new MatchSchedule(season, day, matchDate, name, opponent, team1Score, team2Score, reportId, nat, 0,
                    where, compositionPath, data.getTeam(), videoPath));
        }
        return matches;
    }

    public static ArrayList<MatchSchedule> loadMyTrainingMatches(final SessionData data) throws IOException {
        // Unlike loadMyMatches, this request sends no team, season or language parameter,
        // separates records with newlines, and reads the season from field 0 of each record.
        final String result = CydatraClient2.executeRequest(data, "/api/games_sparring.php", HttpMethod.Get);
        final ArrayList<MatchSchedule> matches = new ArrayList<MatchSchedule>();
        if (TextUtils.isEmpty(result) || result.equals("0")) {
            return matches;
        }
        final String[] resultSplit = result.split("\n");
        for (final String match : resultSplit) {
            final String[] matchData = match.split("\\\\");
            final int season = Integer.parseInt(matchData[0]);
            final int day = Integer.parseInt(matchData[1]);
            Date matchDate = null;
            try {
                matchDate = dateFormatTraining.parse(matchData[2]);
            } catch (final ParseException e) {
            }
            final String name = matchData[3];
            final int opponentId = Integer.parseInt(matchData[4]);
            final String opponentName = matchData[5];
            final TeamTitle opponent = new TeamTitle(opponentId, opponentName);
            final int team1Score = Integer.parseInt(matchData[6]);
            final int team2Score = Integer.parseInt(matchData[7]);
            final int reportId = Integer.parseInt(matchData[8]);
            final Nat nat = Nat.values()[Integer.parseInt(matchData[9])];
            final int where = Integer.parseInt(matchData[10]);
            final String compositionPath = matchData[11];
            final String videoPath = "https://www.sportsite.example" + matchData[12];
            // Mode 1 distinguishes these matches from those built by loadMyMatches.
            matches.add(new MatchSchedule(season, day, matchDate, name, opponent, team1Score, team2Score, reportId, nat, 1,
                    where, compositionPath, data.getTeam(), videoPath));
        }
        return matches;
    }

    /**
     * The opponent goes to the parent as team2. The home team is passed to the parent as null
     * because getTeam1 returns mMyTeam instead.
     */
    public MatchSchedule(final int season, final int day, final Date date, final String name, final TeamTitle opponent,
            final int team1Score, final int team2Score, final int reportId, final Nat reportNat, final int mode, final int where,
            final String compositionPath, final TeamTitle myTeam, final String videoPath) {
        super(season, day, date, name, null, opponent, team1Score, team2Score, reportId, reportNat, mode);
        mWhere = where;
        mCompositionPath = compositionPath;
        mMyTeam = myTeam;
        mVideoPath = videoPath;
    }

    /**
     * Same as the other constructor, but the date and score arrive as strings and are handed to
     * the parent unparsed.
     */
    public MatchSchedule(final int season, final int day, final String dateString, final String name, final TeamTitle opponent,
            final String score, final int reportId, final Nat reportNat, final int mode, final int where, final String compositionPath,
            final TeamTitle myTeam, final String videoPath) {
        super(season, day, dateString, name, null, opponent, score, reportId, reportNat, mode);
        mWhere = where;
        mCompositionPath = compositionPath;
        mMyTeam = myTeam;
        mVideoPath = videoPath;
    }

    @Override
    public TeamTitle getTeam1() {
        return mMyTeam;
    }

    public String getCompositionPath() {
        return mCompositionPath;
    }

    public String getVideoPath() {
        return mVideoPath;
    }

    public int getWhere() {
        // Returns the raw venue code, to be compared against LOCATION_HOME, LOCATION_GUEST or
        // LOCATION_NEUTRAL.
        return mWhere;
    }
}
