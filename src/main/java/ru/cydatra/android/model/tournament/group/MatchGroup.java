/*
 * Parses the group-stage matches of one tournament season into MatchGroup objects, each holding a
 * title, its distinct teams and its matches. loadMatchGroup requests groups by the tournament's
 * GameTypeHelper code and the season. It then reads the reply line by line from index 2, closing a
 * group at each line that begins with "#####".
 */
package ru.cydatra.android.model.tournament.group;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.match.Match;
import ru.cydatra.android.model.network.CydatraClient2;
import ru.cydatra.android.model.network.HttpMethod;
import ru.cydatra.android.model.network.KeyValuePair;
import ru.cydatra.android.model.team.Nat;
import ru.cydatra.android.model.team.TeamTitle;
import ru.cydatra.android.model.tournament.GameType;
import ru.cydatra.android.model.tournament.GameTypeHelper;

/** Описывает одну группу некоторого турнира. */
public class MatchGroup implements Serializable{
	private static final long serialVersionUID = 1L;

	private ArrayList<Match> mMatches;

	private ArrayList<TeamTitle> mTeams;

	private String mTitle;

	public MatchGroup(String title, ArrayList<TeamTitle> teams, ArrayList<Match> matches){
		mTeams = teams;
		mMatches = matches;
		mTitle = title;
	}

	/**
	 * Uses TeamTitle equality, the same test the loader uses to collect teams; returns -1 when the
	 * team is not in this group.
	 */
	public int indexOfTeam(TeamTitle team){
		return mTeams.indexOf(team);
	}

	public static final ArrayList<MatchGroup> loadMatchGroup(SessionData sessionData, GameType tournament,
															 int season)
			throws IOException
	{
		String response = CydatraClient2.executeRequest(sessionData, "/api/group.php", HttpMethod.Get,
				new KeyValuePair("id", GameTypeHelper.getTid(tournament)),
				new KeyValuePair("season", String.valueOf(season)));

		ArrayList<MatchGroup> groups = new ArrayList<MatchGroup>();

		String[] lines = response.split("<br>");
        // Fewer than three lines leaves nothing after the two header lines, and the method then
        // returns null, not an empty list.
        if (lines.length < 3) // no group lines in the response
            return null;

		// Drops the first four characters of the first line and uses the rest as an index into
		// Nat.values(). That Nat is attached to every parsed match.
		final Nat nat = Nat.values()[Integer.parseInt(lines[0].substring(4))];

		int iterator = 2;
		while (iterator < lines.length){

			ArrayList<Match> matches = new ArrayList<Match>();
			ArrayList<TeamTitle> teams = new ArrayList<TeamTitle>();
			// A group takes the title of its last match line, so a block without match lines, such
			// as two separators in a row, gives a group titled "".
			String title = "";

			while (iterator < lines.length && !lines[iterator].startsWith("#####")){

				String matchContent = lines[iterator];
				// Without a limit, split drops trailing empty fields. Each line therefore needs a
				// non-empty report field after title, day, date, home id and name, away id and
				// name, and score.
				String[] elements = matchContent.split("\\\\");

				int i = 0;

				title = elements[i++];
				int day = Integer.valueOf(elements[i++]);
				String date = elements[i++];
				TeamTitle teamHome = new TeamTitle(Integer.valueOf(elements[i++]), elements[i++]);
				TeamTitle teamAway = new TeamTitle(Integer.valueOf(elements[i++]), elements[i++]);

				// Reusing the instance already listed means a group's matches share one TeamTitle
				// object per team, and teams keeps first-appearance order.
				int indexHome = teams.indexOf(teamHome);
				if (indexHome != -1){
					teamHome = teams.get(indexHome);
				}
				else {
					teams.add(teamHome);
				}

				int indexAway = teams.indexOf(teamAway);
				if (indexAway != -1){
					teamAway = teams.get(indexAway);
				}
				else {
					teams.add(teamAway);
				}

				String score = elements[i++];
				int reportId = -1;                          // -1 when there is no report, e.g. "?"
                if (!elements[i++].equals("?"))
                    reportId = Integer.valueOf(elements[i - 1]);

				Match match = new Match(season, day, date, title, teamHome, teamAway, score, reportId,
                    nat, Match.MODE_GAMES);
				matches.add(match);

				iterator++;
			}

			groups.add(new MatchGroup(title, teams, matches));

			// skip the "#####" separator line
			iterator++;
		}

		return groups;
	}

	public ArrayList<Match> getMatches() {
		return mMatches;
	}

	public ArrayList<TeamTitle> getTeams() {
		return mTeams;
	}

	public String getTitle() {
		return mTitle;
	}
}
