/*
 * Holds the standings tables of one tournament, season and round, parsed by Table.parseContent
 * from server blocks separated by "<br>#####<br>". One load overload lets the server choose the
 * round and reads it from the first table; the other requests a given round. loadNext and
 * loadPrevoius step through rounds 1 to MAXIMUM_ROUND and cross into the neighbouring season. An
 * empty reply or "0" yields an object whose title, tournament and tables are null and whose season
 * and round are 0.
 */
package ru.cydatra.android.model.tournament.group;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import ru.cydatra.android.CydatraApplication;
import ru.cydatra.android.model.ModelUtils;
import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.network.CydatraClient2;
import ru.cydatra.android.model.network.HttpMethod;
import ru.cydatra.android.model.network.KeyValuePair;
import ru.cydatra.android.model.tournament.GameType;
import ru.cydatra.android.model.tournament.GameTypeHelper;
import ru.cydatra.android.model.tournament.tables.Table;

/** Description of several tables in one Tournament. */
public class MatchGroupTable implements Serializable{
	private static final long serialVersionUID = 1L;

	/**
	 * Highest round the stepping methods visit; loadPrevoius jumps to it when going back from
	 * round 1.
	 */
	public static final int MAXIMUM_ROUND = 30;

	private ArrayList<Table> mTables;

	private String mTitle;

	private GameType mTournament;
	private int mSeason;
	private int mRound;

	public static final MatchGroupTable load(SessionData sessionData, GameType tournament,
											 String title, int season)
			throws IOException
	{
		String response = CydatraClient2.executeRequest(sessionData, "/api/group_table.php", HttpMethod.Get,
				new KeyValuePair("id", GameTypeHelper.getTid(tournament)),
				new KeyValuePair("season", String.valueOf(season)),
				new KeyValuePair("language", CydatraApplication.getLanguage()));

		MatchGroupTable groupTable = new MatchGroupTable();

		if (ModelUtils.isEmpty(response) || response.equals("0")){
			return groupTable;
		}

		String[] responseGroups = response.split("<br>#####<br>");

		groupTable.mTitle = title;
		groupTable.mTournament = tournament;
		groupTable.mSeason = season;
		groupTable.mRound = 0;

		// No round parameter is sent here. Null results from parseContent are dropped, and mRound
		// becomes getRound() of the first kept table.
		groupTable.mTables = new ArrayList<Table>(responseGroups.length);

		for(String responseGroup : responseGroups){
			Table table = Table.parseContent(responseGroup);

			if(table != null){
				groupTable.mTables.add(table);

				if(groupTable.mRound == 0){
					groupTable.mRound = groupTable.mTables.get(0).getRound();
				}
			}
		}

		return groupTable;
	}

	/** Loads the tables for the specified round. */
	public static final MatchGroupTable load(SessionData sessionData, GameType tournament,
											 String title, int season, int round)
			throws IOException
	{
		String response = CydatraClient2.executeRequest(sessionData, "/api/group_table.php", HttpMethod.Get,
				new KeyValuePair("id", GameTypeHelper.getTid(tournament)),
				new KeyValuePair("season", String.valueOf(season)),
				new KeyValuePair("round", String.valueOf(round)));

		MatchGroupTable groupTable = new MatchGroupTable();

		if(ModelUtils.isEmpty(response) || response.equals("0")){
			return groupTable;
		}

		String[] responseGroups = response.split("<br>#####<br>");

		groupTable.mTitle = title;
		groupTable.mTournament = tournament;
		groupTable.mSeason = season;
		groupTable.mRound = round;

		// Unlike the overload without a round, this one sends no language parameter and keeps null
		// results from parseContent, so getTables may contain null entries.
		groupTable.mTables = new ArrayList<Table>(responseGroups.length);

		for(String responseGroup : responseGroups){
			Table table = Table.parseContent(responseGroup);
			groupTable.mTables.add(table);
		}

		return groupTable;
	}

	public MatchGroupTable loadNext(SessionData sessionData)
			throws IOException
	{
		// Round 12 of season 5 loads round 13 of season 5. From round 30 it moves to round 1 of
		// season 6 only if the server's current season is above 5; otherwise it returns null.
		if(mRound < MAXIMUM_ROUND){
			return MatchGroupTable.load(sessionData, mTournament, mTitle, mSeason, mRound + 1);
		}

		int currentSeason = sessionData.getServerState().getSeason();

		if(mSeason < currentSeason){
			return MatchGroupTable.load(sessionData, mTournament, mTitle, mSeason + 1, 1);
		}

		return null;
	}

	public MatchGroupTable loadPrevoius(SessionData sessionData)
			throws IOException
	{
		// Round 1 of season 3 loads round 30 of season 2; round 1 of season 1 returns null.
		if(mRound > 1){
			return MatchGroupTable.load(sessionData, mTournament, mTitle, mSeason, mRound - 1);
		}

		if(mSeason > 1){
			return MatchGroupTable.load(sessionData, mTournament, mTitle, mSeason - 1, MAXIMUM_ROUND);
		}

		return null;
	}

	public int getRound() {
		return mRound;
	}

	public int getSeason() {
		return mSeason;
	}

	public ArrayList<Table> getTables() {
		return mTables;
	}

	public String getTitle() {
		return mTitle;
	}

	public GameType getTournament() {
		return mTournament;
	}

	public void setRound(int round) {
		mRound = round;
	}

	public void setSeason(int season) {
		mSeason = season;
	}

	public void setTables(ArrayList<Table> tables) {
		mTables = tables;
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	public void setTournament(GameType tournament) {
		mTournament = tournament;
	}
}
