/*
 * Holds one advertisement entry: a player id, name, cost and message. It also builds a list of
 * these from a text response fetched with CydatraClient2. loadAds requests the given page and
 * splits the body into records on "<br>". It splits each record into four backslash-separated
 * fields and fills a new object per record. It then shuffles the finished list before returning
 * it.
 */
package ru.cydatra.android.model.player;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import ru.cydatra.android.model.ModelUtils;
import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.network.CydatraClient2;
import ru.cydatra.android.model.network.HttpMethod;
import ru.cydatra.android.model.network.KeyValuePair;

public class PlayerAd implements Serializable
{
	private static final long	serialVersionUID	= 1L;
	
	private int					mPlayerId;
	private String				mPlayerName;
	private int					mCost;
	private String				mMessage;
	
	public PlayerAd()
	{
	}
	
	@Override
	public String toString()
	{
		return "PlayerAd{" + "mPlayerId=" + mPlayerId + ", mPlayerName='" + mPlayerName + '\'' + ", mCost=" + mCost + ", mMessage='" + mMessage + '\'' + '}';
	}
	
	/**
	 * The page number is sent as the "start" parameter; the list is empty rather than null when
	 * nothing parses.
	 */
	public static ArrayList<PlayerAd> loadAds(final SessionData sessionData, final int page) throws IOException
	{
		final String strAds = CydatraClient2.executeRequest(sessionData, "/api/transfer_ad.php", HttpMethod.Get,
				new KeyValuePair("start", String.valueOf(page)));
		
		final ArrayList<PlayerAd> ads = new ArrayList<PlayerAd>();
		// An empty body or the literal "0" means no ads, so the method returns an empty list and
		// skips the shuffle.
		if (!ModelUtils.isEmpty(strAds) && !strAds.equals("0"))
		{
			for (final String strAd : strAds.split("<br>"))
			{
				if (!ModelUtils.isEmpty(strAd))
				{
					// fields are separated by backslashes
					final String[] adProps = strAd.split("\\\\");
					
					// Fields are positional (id, name, cost, message). A non-numeric id or cost
					// throws NumberFormatException, and a record with fewer than four fields
					// throws ArrayIndexOutOfBoundsException, aborting the whole load.
					final int playerId = Integer.valueOf(adProps[0]);
					final String playerName = adProps[1];
					final int cost = Integer.valueOf(adProps[2]);
					// Each &quot; entity is removed outright, not turned back into a quote, so
					// &quot;hi&quot; becomes hi.
					final String msg = adProps[3].replace("&quot;", "");
					
					PlayerAd ad = new PlayerAd();
					ad.mPlayerId = playerId;
					ad.mPlayerName = playerName;
					ad.mMessage = msg;
					ad.mCost = cost;
					
					ads.add(ad);
				}
			}
			// The returned order is randomised, so it can differ from the server's order and
			// between calls.
			Collections.shuffle(ads);
		}
		return ads;
	}
	
	public int getCost()
	{
		return mCost;
	}
	
	public String getMessage()
	{
		return mMessage;
	}
	
	public int getPlayerId()
	{
		return mPlayerId;
	}
	
	public String getPlayerName()
	{
		return mPlayerName;
	}
	
	public void setCost(final int cost)
	{
		mCost = cost;
	}
	
	public void setMessage(final String message)
	{
		mMessage = message;
	}
	
	public void setPlayerId(final int playerId)
	{
		mPlayerId = playerId;
	}
	
	public void setPlayerName(final String playerName)
	{
		mPlayerName = playerName;
	}
}
