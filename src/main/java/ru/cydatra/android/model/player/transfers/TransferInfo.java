/*
 * Reads and sends per-player offer data through CydatraClient2 text endpoints. loadTransferInfos
 * parses a backslash-separated response into a tax, a list of team titles, a current stake and a
 * free-text message. nthIndexOf locates the third separator so the message can be taken whole.
 * sendOffer posts a price and message for one player. loadTransfers fetches a page of player ids
 * for a status and sort, then loads each player with its own request.
 */
package ru.cydatra.android.model.player.transfers;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

import ru.cydatra.android.model.ModelUtils;
import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.network.CydatraClient2;
import ru.cydatra.android.model.network.HttpMethod;
import ru.cydatra.android.model.network.KeyValuePair;
import ru.cydatra.android.model.player.Player;
import ru.cydatra.android.model.player.WrongPlayerIDException;
import ru.cydatra.android.model.team.TeamTitle;

public class TransferInfo implements Serializable
{
	private static final long	serialVersionUID	= 1L;
	
	private int					mTransferTax;
	private int					mCurrentStake;
	private String				mMessage;
	private Player				mPlayer;
	private TeamTitle[]			mTeams;
	
	public static String sendOffer(final SessionData sessionData, final Player player, final int offerCost, final String offerMsg) throws IOException
	{
		// The price is sent divided by 1000 with integer division. For example, 1250500 becomes
		// 1250, and any remainder below 1000 is dropped.
		final String strResponse = CydatraClient2.executeRequest(sessionData, "/load/team/transfer/send_offer.php", HttpMethod.Post,
				new KeyValuePair("players_id", String.valueOf(player.getId())), new KeyValuePair("tr_m_text", offerMsg),
				new KeyValuePair("tr_a_price", String.valueOf(offerCost / 1000)));
		// simpleText keeps simple inline formatting tags such as b and i, unlike the none
		// whitelist used for training saves.
		return Jsoup.clean(strResponse, Whitelist.simpleText());
	}
	
	public static TransferInfo loadTransferInfos(final SessionData sessionData, final Player player) throws IOException
	{
		final String strResponse = CydatraClient2.executeRequest(sessionData, "/api/transfer_info.php", HttpMethod.Get,
				new KeyValuePair("id", String.valueOf(player.getId())));
		// An empty body or "0" makes the method return null rather than an object, so callers must
		// check for null.
		if (!ModelUtils.isEmpty(strResponse) && !strResponse.equals("0"))
		{
			final String[] strInfos = strResponse.split("\\\\");
			final int tax = Integer.valueOf(strInfos[0]);
			final TeamTitle[] teams;
			
			// The team field counts as empty when it is "0" or "?", or when
			// ModelUtils.isDigitsOnly accepts it. Otherwise it holds semicolon-separated "id:name"
			// pairs.
			if (strInfos[1].equals("0") || strInfos[1].equals("?") || ModelUtils.isDigitsOnly(strInfos[1]))
			{
				teams = new TeamTitle[0];
			}
			else
			{
				final String[] strTeams = strInfos[1].split(";");
				teams = new TeamTitle[strTeams.length];
				for (int i = 0, c = teams.length; i < c; i++)
				{
					final String[] strTeam = strTeams[i].split(":");
					// A pair without a colon throws ArrayIndexOutOfBoundsException, and a
					// non-numeric id throws NumberFormatException.
					teams[i] = new TeamTitle(Integer.valueOf(strTeam[0]), strTeam[1]);
				}
			}
			final int currentStake = Integer.valueOf(strInfos[2]);
			// the message is everything after the third separator and may contain backslashes itself
			final String msg = strResponse.substring(nthIndexOf(strResponse, "\\", 3) + 1, strResponse.length());
			
			final TransferInfo info = new TransferInfo();
			info.setPlayer(player);
			info.setTransferTax(tax);
			info.setCurrentStake(currentStake);
			info.setMessage(msg);
			info.setTeams(teams);
			
			return info;
		}
		return null;
	}
	
	/**
	 * Returns the index of the n-th occurrence, or -1 if there are fewer. For example, "5\a\7\hi"
	 * with n=3 gives 5, so the message starts at 6 and is "hi". An n of 1 or less returns the
	 * first occurrence.
	 */
	public static int nthIndexOf(final String strInput, final String strToFind, final int n)
	{
		int lastIndex = strInput.indexOf(strToFind);
		
		if (lastIndex == -1)
		{
			return -1;
		}
		
		for (int i = 1; i < n; i++)
		{
			lastIndex = strInput.indexOf(strToFind, lastIndex + 1);
			if (lastIndex == -1)
			{
				return -1;
			}
		}
		
		return lastIndex;
	}
	
	public static ArrayList<Player> loadTransfers(final SessionData sessionData, final Status status, final Sort sort, final int page) throws IOException, WrongPlayerIDException
	{
		// status and sort are sent as enum ordinals, and page goes out as "start".
		final String strIds = CydatraClient2.executeRequest(sessionData, "/api/transfer_market.php", HttpMethod.Get, new KeyValuePair("status", String.valueOf(status.ordinal())),
				new KeyValuePair("sort", String.valueOf(sort.ordinal())), new KeyValuePair("start", String.valueOf(page)));
		// An empty response splits into one empty id, which is skipped.
		final String[] strPlayerIds = strIds.split(";");
		final ArrayList<Player> players = new ArrayList<Player>(strPlayerIds.length);
		
		for (String strId : strPlayerIds)
		{
			if (ModelUtils.isEmpty(strId))
			{
				continue;
			}
			// Each id costs a separate Player.loadPlayer request, so a page takes one request plus
			// one per player. Any exception from loadPlayer propagates uncaught and discards the
			// players already loaded.
			Player player = Player.loadPlayer(sessionData, Integer.valueOf(strId));
			players.add(player);
		}
		
		return players;
	}
	
	public int getCurrentStake()
	{
		return mCurrentStake;
	}
	
	public String getMessage()
	{
		return mMessage;
	}
	
	public Player getPlayer()
	{
		return mPlayer;
	}
	
	public TeamTitle[] getTeams()
	{
		return mTeams;
	}
	
	public int getTransferTax()
	{
		return mTransferTax;
	}
	
	public void setCurrentStake(final int currentStake)
	{
		mCurrentStake = currentStake;
	}
	
	public void setMessage(final String message)
	{
		mMessage = message;
	}
	
	public void setPlayer(final Player player)
	{
		mPlayer = player;
	}
	
	public void setTeams(final TeamTitle[] teams)
	{
		mTeams = teams;
	}
	
	public void setTransferTax(final int transferTax)
	{
		mTransferTax = transferTax;
	}
}
