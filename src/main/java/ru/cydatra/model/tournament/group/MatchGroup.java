/*
 * Loads a tournament's groups for one season from the group API and holds each group's title,
 * teams and matches. loadMatchGroup reads the response line by line and builds one MatchGroup per
 * block of match rows ended by a "#####" line. It records each team the first time it appears, so
 * all of that team's matches share one TeamTitle instance.
 */
package ru.cydatra.model.tournament.group;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import ru.cydatra.model.SessionData;
import ru.cydatra.model.match.Match;
import ru.cydatra.model.network.CydatraClient2;
import ru.cydatra.model.network.HttpMethod;
import ru.cydatra.model.network.KeyValuePair;
import ru.cydatra.model.team.Nat;
import ru.cydatra.model.team.TeamTitle;
import ru.cydatra.model.tournament.GameType;
import ru.cydatra.model.tournament.GameTypeHelper;

/** Группа турнира: участники и матчи. */
public class MatchGroup implements Serializable
{
	private static final long serialVersionUID = 1L;
	/** Команды, участвующие в группе */
	private ArrayList<TeamTitle> mTeams;
	/** Матчи группы. */
	private ArrayList<Match> mMatches;
	
	private String mTitle;

	/**
	 * Stores the given lists as they are; getTeams and getMatches return these same lists.
	 */
	public MatchGroup(String title, ArrayList<TeamTitle> teams, ArrayList<Match> matches)
	{
		this.mTeams = teams;
		this.mMatches = matches;
		this.mTitle = title;
	}
	
	public ArrayList<TeamTitle> getTeams()
	{
		return mTeams;
	}
	
	public int indexOfTeam(TeamTitle team)
	{
		return mTeams.indexOf(team);
	}
	
	public ArrayList<Match> getMatches()
	{
		return mMatches;
	}
	
	public String getTitle()
	{
		return mTitle;
	}

	public final static ArrayList<MatchGroup> loadMatchGroup(SessionData sessionData, GameType tournament, int season) throws IOException
	{
		String content = CydatraClient2.executeRequest
		(
			sessionData,
			"/api/group.php",
			HttpMethod.Get,
			new KeyValuePair("id", GameTypeHelper.getTid(tournament)),
			new KeyValuePair("season", String.valueOf(season))
		);
		
		ArrayList<MatchGroup> matchGroups = new ArrayList<MatchGroup>();
		
		String[] data = content.split("<br>");
				
		// Fewer than three lines means no groups, and the method then returns null rather than an
		// empty list.
		if (data.length < 3)
		{
			matchGroups = null;			
		}
		else
		{

			// The first line carries the nation's ordinal after a four-character prefix, and every
			// match of every group gets that Nat.
			Nat nat = Nat.values()[Integer.parseInt(data[0].substring(4))];
			// переходим к следующей группе, пропуская разделитель
			for (int dataIndex = 2; dataIndex < data.length; dataIndex++)
			{
				// Lines [header, x, row, row, #####, row] give two groups: rows 2 and 3 form the
				// first, the for increment skips the ##### line, and row 5 starts the next.
				String title = "";
				ArrayList<Match> matches = new ArrayList<Match>();
				ArrayList<TeamTitle> teams = new ArrayList<TeamTitle>();

				// читаем матчи группы до разделителя "#####"
				while (dataIndex < data.length && !data[dataIndex].startsWith("#####"))
				{
		          String[] str = data[dataIndex].split("\\\\");
		          // Each row repeats the group title, so the last row read sets it; a block with
		          // no rows yields an empty title and empty lists.
		          title = str[0];
		          int round = Integer.valueOf(str[1]);
		          String date = str[2];
		          TeamTitle homeTeam = new TeamTitle(Integer.valueOf(str[3]), str[4]);
		          TeamTitle guestTeam = new TeamTitle(Integer.valueOf(str[5]), str[6]);

		          // indexOf compares with TeamTitle.equals, so a repeated team is replaced by the
		          // stored instance, and teams keeps first-appearance order.
		          int index = teams.indexOf(homeTeam);
		          if (index != -1)
		          {
		        	  homeTeam = teams.get(index);
		          }
		          else
		          {
		        	  teams.add(homeTeam);
		          }

		          index = teams.indexOf(guestTeam);
		          if (index != -1)
		          {
		        	  guestTeam = teams.get(index);
		          }
		          else
		          {
		        	  teams.add(guestTeam);
		          }
		          
		          String score = str[7];
		          int seed;
		          // A "?" in the ninth field means no seed and is stored as -1.
		          if (!str[8].equals("?"))
		          {
		        	  seed = Integer.valueOf(str[8]);
		          }
		          else
		          {
		        	  seed = -1;
		          }
		          Match match = new Match(season, round, date, title, homeTeam, guestTeam, score, seed, nat, 0);

		          matches.add(match);
		          //читаем следующий матч
		          dataIndex++;
				}
				// группа прочитана, сохраняем её
				matchGroups.add(new MatchGroup(title, teams, matches));
			}
		}

		return matchGroups;
	}
}
