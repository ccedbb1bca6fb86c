/*
 * A Match of the user's own team that adds a location code, a composition path, the own team and a
 * video path. The two static loaders request a plain-text API and treat an empty body or "0" as no
 * matches. They split the body into lines and each line into backslash-separated fields, then map
 * the fields by index into MatchSchedule objects. loadMyMatches builds league matches with mode 0;
 * loadMyTrainingMatches builds sparring matches with mode 1.
 */
package ru.cydatra.model.match;

import android.text.TextUtils;

import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import ru.cydatra.model.SessionData;
import ru.cydatra.model.network.CydatraClient2;
import ru.cydatra.model.network.HttpMethod;
import ru.cydatra.model.network.KeyValuePair;
import ru.cydatra.model.team.Nat;
import ru.cydatra.model.team.TeamTitle;

public class MatchSchedule extends Match implements Serializable {

	private static final long serialVersionUID = 1L;
	public static final int LOCATION_HOME = 0;
	public static final int LOCATION_GUEST = 1;
	public static final int LOCATION_NEUTRAL = 2;
	/**
	 * Holds the raw location field. LOCATION_HOME, LOCATION_GUEST and LOCATION_NEUTRAL name its
	 * expected values, but the loaders store it unchecked.
	 */
	protected int mWhere;
	protected String mCompositionPath;
	protected TeamTitle mMyTeam;
	protected String mVideoPath;

	public MatchSchedule(int season, int day, Date date, String name, TeamTitle opponent, int team1Score, int team2Score, int reportId, Nat reportNat, int mode, int where,
			String compositionPath, TeamTitle myTeam, String videoPath) {
		// Team1 is passed to Match as null; getTeam1 supplies mMyTeam instead.
		super(season, day, date, name, null, opponent, team1Score, team2Score, reportId, reportNat, mode);
		mWhere = where;
		mCompositionPath = compositionPath;
		mMyTeam = myTeam;
		mVideoPath = videoPath;
	}

	public MatchSchedule(int season, int day, String dateString, String name, TeamTitle opponent, String result, int report_id, Nat report_nat, int mode, int where,
			String compositionPath, TeamTitle myTeam, String videoPath) {
		super(season, day, dateString, name, null, opponent, result, report_id, report_nat, mode);
		mWhere = where;
		mCompositionPath = compositionPath;
		mMyTeam = myTeam;
		mVideoPath = videoPath;
	}

	@Override
	public TeamTitle getTeam1() {
		return mMyTeam;
	}

	public int getWhere() {
		return mWhere;
	}

	public String getCompositionPath() {
		return mCompositionPath;
	}

	public String getVideoPath() {
		return mVideoPath;
	}

	/**
	 * The season argument is both sent as a query parameter and stamped on every result; field 0
	 * of each line is not read. The own team comes from sessionData.getTeam(), while team only
	 * supplies team_id.
	 */
	public static ArrayList<MatchSchedule> loadMyMatches(SessionData sessionData, int season, TeamTitle team) throws IOException {
		String content = CydatraClient2.executeRequest(sessionData, "/api/games.php", HttpMethod.Get, new KeyValuePair("team_id", String.valueOf(team.getId())),
				new KeyValuePair("season", String.valueOf(season)));
		ArrayList<MatchSchedule> matches = new ArrayList<MatchSchedule>();
		if (!TextUtils.isEmpty(content) && !content.equals("0")) {
			// Records are separated by "<br>" here but by newlines in the sparring loader.
			String[] lines = content.split("<br>");
			for (String line : lines) {
				// The pattern matches a single literal backslash, so each line needs at least 13
				// fields or indexing throws.
				String[] values = line.split("\\\\");
				int day = Integer.parseInt(values[1]);
				Date date = null;
				try {
					// A bad date is ignored, leaving date null.
					date = dateFormatTraining.parse(values[2]);
				} catch (ParseException e) {
				}
				String name = values[3];
				int opponentId = Integer.parseInt(values[4]);
				String opponentName = values[5];
				TeamTitle opponent = new TeamTitle(opponentId, opponentName);
				int team1Score = Integer.parseInt(values[6]);
				int team2Score = Integer.parseInt(values[7]);
				int report_id = Integer.parseInt(values[8]);
				// Field 9 is a Nat ordinal, e.g. "2" picks Nat.values()[2]; an out-of-range value
				// throws.
				Nat report_nat = Nat.values()[Integer.parseInt(values[9])];
				int where = Integer.parseInt(values[10]);
				String compositionPath = values[11];
				// Field 12 is a path appended to the fixed host prefix.
				String videoPath = "http://www.football-league.example" + values[12];
				matches.add(new MatchSchedule(season, day, date, name, opponent, team1Score, team2Score, report_id, report_nat, 0, where, compositionPath, sessionData
						.getTeam(), videoPath));
			}
		}
		return matches;
	}

	public static ArrayList<MatchSchedule> loadMyTrainingMatches(SessionData sessionData) throws IOException {
		String content = CydatraClient2.executeRequest(sessionData, "/api/games_sparring.php", HttpMethod.Get);
		ArrayList<MatchSchedule> matches = new ArrayList<MatchSchedule>();
		if (!TextUtils.isEmpty(content) && !content.equals("0")) {
			String[] lines = content.split("\n");
			for (String line : lines) {
				String[] values = line.split("\\\\");
				// Season comes from field 0 of each line, since this request has no season
				// parameter.
				int season = Integer.parseInt(values[0]);
				int day = Integer.parseInt(values[1]);
				Date date = null;
				try {
					date = dateFormatTraining.parse(values[2]);
				} catch (ParseException e) {
				}
				String name = values[3];
				int opponentId = Integer.parseInt(values[4]);
				String opponentName = values[5];
				TeamTitle opponent = new TeamTitle(opponentId, opponentName);
				int team1Score = Integer.parseInt(values[6]);
				int team2Score = Integer.parseInt(values[7]);
				int report_id = Integer.parseInt(values[8]);
				Nat report_nat = Nat.values()[Integer.parseInt(values[9])];
				int where = Integer.parseInt(values[10]);
				String compositionPath = values[11];
				String videoPath = "http://www.football-league.example" + values[12];
				matches.add(new MatchSchedule(season, day, date, name, opponent, team1Score, team2Score, report_id, report_nat, 1, where, compositionPath, sessionData
						.getTeam(), videoPath));
			}
		}
		return matches;
	}

}
