/*
 * Holds a tournament's group standings tables for one season and round, loaded from the group
 * table API, and steps to neighbouring rounds. load splits the response into one Table per part
 * separated by "<br>#####<br>". loadNext and loadPrevoius take this instance's tournament, title,
 * season and round and request the adjacent round. At the round limits they cross into the next or
 * previous season.
 */
package ru.cydatra.model.tournament.group;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import ru.cydatra.model.ModelUtils;
import ru.cydatra.model.SessionData;
import ru.cydatra.model.network.CydatraClient2;
import ru.cydatra.model.network.HttpMethod;
import ru.cydatra.model.network.KeyValuePair;
import ru.cydatra.model.tournament.GameType;
import ru.cydatra.model.tournament.GameTypeHelper;
import ru.cydatra.model.tournament.tables.Table;

public class MatchGroupTable implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * The highest round loadNext steps to before moving on to round 1 of the next season;
	 * loadPrevoius jumps to this round when it steps into the previous season.
	 */
	public static final int MAXIMUM_ROUND = 30;
	
	private int mSeason;
	
	private int mRound;
	
	private String mTitle;
	
	private GameType mTournament;
	
	private ArrayList<Table> mTables;	
	
	/**
	 * Only the load methods create instances, and they assign the fields directly.
	 */
	private MatchGroupTable()
	{
		
	}
	
	public ArrayList<Table> getTables()
	{
		return mTables;
	}
	
	public String getTitle()
	{
		return mTitle;
	}
	
	public GameType getTournament()
	{
		return mTournament;
	}
	
	public int getSeason()
	{
		return mSeason;
	}
	
	public int getRound()
	{
		return mRound;
	}
	
	public void setTitle(String name)
	{
		this.mTitle = name;
	}
	
	public final static MatchGroupTable load(SessionData sessionData, GameType tournament, String tourn_name, int season) throws IOException
	{
		String content = CydatraClient2.executeRequest
		(
			sessionData,
			"/api/group_table.php",
			HttpMethod.Get,
			new KeyValuePair("id", GameTypeHelper.getTid(tournament)),
			new KeyValuePair("season", String.valueOf(season))
		);
		
		MatchGroupTable groupTable = new MatchGroupTable();
		// For an empty response or "0", the returned instance has no fields set: mTables is null
		// and mRound is 0.
		if (!ModelUtils.isEmpty(content) && !content.equals("0"))
		{
		
			String[] data = content.split("<br>#####<br>");
			
			
			groupTable.mTitle = tourn_name;
			groupTable.mTournament = tournament;
			groupTable.mSeason = season;
			groupTable.mRound = 0;
			groupTable.mTables = new ArrayList<Table>(data.length);
			for(String part : data)
			{
				// Parts for which parseContent returns null are dropped, and the round comes from
				// the first table kept.
				Table table = Table.parseContent(part);
				if (table != null)
				{
					groupTable.mTables.add(table);
					
					if (groupTable.mRound == 0)
					{
						groupTable.mRound = groupTable.mTables.get(0).getRound();
					}
				}
			}
		}
		return groupTable;
	}
	
	public final static MatchGroupTable load(SessionData sessionData, GameType tournament, String tourn_name, int season, int round) throws IOException
	{
		String content = CydatraClient2.executeRequest
		(
			sessionData,
			"/api/group_table.php",
			HttpMethod.Get,
			new KeyValuePair("id", GameTypeHelper.getTid(tournament)),
			new KeyValuePair("season", String.valueOf(season)),
			new KeyValuePair("round", String.valueOf(round))
		);
		
		MatchGroupTable groupTable = new MatchGroupTable();
		if (!ModelUtils.isEmpty(content) && !content.equals("0"))
		{
		
			String[] data = content.split("<br>#####<br>");
			
			
			groupTable.mTitle = tourn_name;
			groupTable.mTournament = tournament;
			groupTable.mSeason = season;
			// Here the round is the requested one and is not read from the tables.
			groupTable.mRound = round;
			groupTable.mTables = new ArrayList<Table>(data.length);
			for(String part : data)
			{
				Table table = Table.parseContent(part);
				groupTable.mTables.add(table);
			}
		}
		return groupTable;
	}
	
	public MatchGroupTable loadNext(SessionData sessionData) throws IOException
	{
		MatchGroupTable nextGroupTable = null;
		
		// Example: round 30 of season 5, with the server at season 6, loads season 6 round 1; when
		// this is already the server's season, the result is null.
		if (mRound < MAXIMUM_ROUND)
		{
			nextGroupTable = MatchGroupTable.load(sessionData, mTournament, mTitle, mSeason, mRound + 1);
		}
		else if (mSeason < sessionData.getServerState().getSeason())
		{
			nextGroupTable = MatchGroupTable.load(sessionData, mTournament, mTitle, mSeason + 1, 1);
		}
		
		return nextGroupTable;
	}

	public MatchGroupTable loadPrevoius(SessionData sessionData) throws IOException
	{
		MatchGroupTable previousGroupTable = null;
		
		// Round 1 of season 3 steps back to round 30 of season 2; round 1 of season 1 gives null.
		if (mRound > 1)
		{
			previousGroupTable = MatchGroupTable.load(sessionData, mTournament, mTitle, mSeason, mRound - 1);
		}
		else if (mSeason > 1)
		{
			previousGroupTable = MatchGroupTable.load(sessionData, mTournament, mTitle, mSeason - 1, MAXIMUM_ROUND);
		}
		return previousGroupTable;
	}	
}
