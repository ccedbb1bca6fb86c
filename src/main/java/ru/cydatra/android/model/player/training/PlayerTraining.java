/*
 * Holds a training setup: four group-level integers plus, per player, a group index and an
 * individual index kept in parallel arrays. loadTrainings fetches a backslash-separated response,
 * reads the four group values and then a list of "id:group:indiv" entries. It resolves each id
 * against the session's team. Callers change indexes through the position-based getters and
 * setters. updateTrainings then posts every value back as form fields and returns the response
 * with markup stripped.
 */
package ru.cydatra.android.model.player.training;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.network.CydatraClient2;
import ru.cydatra.android.model.network.HttpMethod;
import ru.cydatra.android.model.network.KeyValuePair;
import ru.cydatra.android.model.player.Player;
import ru.cydatra.android.model.player.WrongPlayerIDException;

public class PlayerTraining implements Serializable
{
	private static final long	serialVersionUID	= 1L;
	
	/**
	 * mPlayers, mGroupIndexes and mIndivIndexes are parallel: slot i in each describes the same
	 * entry, so all three must keep one length. A slot in mPlayers may be null.
	 */
	private Player[]			mPlayers;
	private int[]				mGroupIndexes;
	private int[]				mIndivIndexes;
	private int					mGroup1;
	private int					mGroup2;
	private int					mGroup3;
	private int					mGroup4;
	
	public PlayerTraining(final Player[] players, final int[] groupIndexes, final int[] indivIndexes, final int group1, final int group2, final int group3, final int group4)
	{
		mPlayers = players;
		mGroupIndexes = groupIndexes;
		mIndivIndexes = indivIndexes;
		mGroup1 = group1;
		mGroup2 = group2;
		mGroup3 = group3;
		mGroup4 = group4;
	}
	
	/**
	 * playerPosInArray is a slot in the parallel arrays, not a player id; an out-of-range slot
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public int getGroupIndex(final int playerPosInArray)
	{
		return mGroupIndexes[playerPosInArray];
	}
	
	public void setGroupIndex(final int playerPosInArray, final int index)
	{
		mGroupIndexes[playerPosInArray] = index;
	}
	
	public int getIndivIndex(final int playerPosInArray)
	{
		return mIndivIndexes[playerPosInArray];
	}
	
	public void setIndivIndex(final int playerPosInArray, final int index)
	{
		mIndivIndexes[playerPosInArray] = index;
	}
	
	public Player getPlayer(final int playerPosInArray)
	{
		return mPlayers[playerPosInArray];
	}
	
	public static PlayerTraining loadTrainings(final SessionData sessionData) throws IOException
	{
		// Expected layout is group1\group2\group3\group4\entries. Fewer than five fields throws
		// ArrayIndexOutOfBoundsException, and a non-numeric group value throws
		// NumberFormatException.
		final String[] trainingsStr = CydatraClient2.executeRequest(sessionData, "/api/trainings.php", HttpMethod.Get).split("\\\\");
		
		final int group1 = Integer.valueOf(trainingsStr[0]);
		final int group2 = Integer.valueOf(trainingsStr[1]);
		final int group3 = Integer.valueOf(trainingsStr[2]);
		final int group4 = Integer.valueOf(trainingsStr[3]);
		
		// Entries are semicolon-separated "id:group:indiv" triples. For example, "12:2:5" gives
		// player 12 with group index 2 and individual index 5.
		final String[] playerTrs = trainingsStr[4].split(";");
		final Player[] players = new Player[playerTrs.length];
		final int[] grIndexes = new int[playerTrs.length];
		final int[] indiIndexes = new int[playerTrs.length];
		for (int i = 0; i < playerTrs.length; i++)
		{
			String[] playerTr = playerTrs[i].split(":");
			
			final int playerId = Integer.valueOf(playerTr[0]);
			
			try
			{
				// An id missing from the team is swallowed and leaves players[i] null. Its indexes
				// are still read, which keeps the three arrays aligned.
				players[i] = sessionData.getTeam().findPlayer(playerId);
			}
			catch (WrongPlayerIDException e)
			{
			}
			
			grIndexes[i] = Integer.valueOf(playerTr[1]);
			indiIndexes[i] = Integer.valueOf(playerTr[2]);
		}
		
		return new PlayerTraining(players, grIndexes, indiIndexes, group1, group2, group3, group4);
	}
	
	public final String updateTrainings(final SessionData sessionData) throws IOException
	{
		final ArrayList<KeyValuePair> params = new ArrayList<KeyValuePair>();
		// A null player left by loadTrainings is no longer in the team, so its fields are not sent.
		for (int i = 0, l = mPlayers.length; i < l; i++)
		{
			if (mPlayers[i] == null)
			{
				continue;
			}
			// Field names carry the player id, so each player contributes one trn2_ and one skill_
			// pair.
			params.add(new KeyValuePair("trn2_" + mPlayers[i].getId(), String.valueOf(mGroupIndexes[i])));
			params.add(new KeyValuePair("skill_" + mPlayers[i].getId(), String.valueOf(mIndivIndexes[i])));
		}
		
		// The four group values are always sent, even when no player slot is filled.
		params.add(new KeyValuePair("training_gr1", String.valueOf(mGroup1)));
		params.add(new KeyValuePair("training_gr2", String.valueOf(mGroup2)));
		params.add(new KeyValuePair("training_gr3", String.valueOf(mGroup3)));
		params.add(new KeyValuePair("training_gr4", String.valueOf(mGroup4)));
		
		final KeyValuePair[] pairs = new KeyValuePair[params.size()];
		params.toArray(pairs);
		
		final String strResponse = CydatraClient2.executeRequest(sessionData, "/load/team/training/save.php", HttpMethod.Post, pairs);
		// Whitelist.none removes every tag, so the caller gets only the response text.
		return Jsoup.clean(strResponse, Whitelist.none());
	}
	
	public int getGroup1()
	{
		return mGroup1;
	}
	
	public int getGroup2()
	{
		return mGroup2;
	}
	
	public int getGroup3()
	{
		return mGroup3;
	}
	
	public int getGroup4()
	{
		return mGroup4;
	}
	
	public Player[] getPlayers()
	{
		return mPlayers;
	}
	
	public void setGroup1(final int group1)
	{
		mGroup1 = group1;
	}
	
	public void setGroup2(final int group2)
	{
		mGroup2 = group2;
	}
	
	public void setGroup3(final int group3)
	{
		mGroup3 = group3;
	}
	
	public void setGroup4(final int group4)
	{
		mGroup4 = group4;
	}
}
