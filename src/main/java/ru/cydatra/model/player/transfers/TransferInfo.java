/*
 * Holds a player's transfer details (tax, current stake, teams, message) and wraps three
 * transfer-market requests: sending an offer, loading one player's details, and listing a market
 * page. loadTransferInfos parses a backslash-separated response and uses nthIndexOf to take
 * everything after the third backslash as the message, so the message may itself contain
 * backslashes. loadTransfers receives only player ids and loads each Player separately.
 */
package ru.cydatra.model.player.transfers;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

import ru.cydatra.model.ModelUtils;
import ru.cydatra.model.SessionData;
import ru.cydatra.model.network.CydatraClient2;
import ru.cydatra.model.network.HttpMethod;
import ru.cydatra.model.network.KeyValuePair;
import ru.cydatra.model.player.Player;
import ru.cydatra.model.player.WrongPlayerIDException;
import ru.cydatra.model.team.TeamTitle;

/**
 * Transfer info.
 * 
 */
public class TransferInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private Player mPlayer;
	private String mMessage;
	private int mCurrentStake;
	/**
	 * loadTransferInfos sets this to an empty array when the server reports no teams.
	 */
	private TeamTitle[] mTeams;
	private int mTransferTax;
	
	public Player getPlayer() {
		return mPlayer;
	}

	/**
	 * @return transfer tax retrieved from server
	 */
	public int getTransferTax() {
		return mTransferTax;
	}

	public TeamTitle[] getTeams() {
		return mTeams;
	}

	public String getMessage() {
		return mMessage;
	}

	public int getCurrentStake() {
		return mCurrentStake;
	}

	/**
	 * Sends a transfer offer for the player
	 * @param sessionData
	 * @param player
	 * @param money
	 * @param comment
	 * @return server answer
	 */
	public static String sendOffer(SessionData sessionData, Player player, int money, String comment) 
			throws IOException 
	{
		String url = "/load/team/transfer/send_offer.php";
		// The price is sent in thousands using integer division; for example, money 125500 is sent
		// as 125, and the remainder is dropped.
		String serverAnswer = CydatraClient2.executeRequest(sessionData, url, HttpMethod.Post, 
				new KeyValuePair("players_id", String.valueOf(player.getId())),
				new KeyValuePair("tr_m_text", comment), 
				new KeyValuePair("tr_a_price", String.valueOf(money / 1000)));
		
		//Strip markup from the server's answer
		serverAnswer = Jsoup.clean(serverAnswer, Whitelist.simpleText());
		return serverAnswer;
	}
	
	/**
	 * Loads transfer information of the player, or null if there is none.
	 * @param sessionData
	 * @param player
	 * @throws IOException
	 */
	public static TransferInfo loadTransferInfos(SessionData sessionData, Player player) throws IOException {
		String response = CydatraClient2.executeRequest(sessionData, "/api/transfer_info.php", 
				HttpMethod.Get, new KeyValuePair("id", String.valueOf(player.getId())));
		
		TransferInfo ti = null;
		// An empty response or "0" means there is no transfer info, and null is returned.
		if (!ModelUtils.isEmpty(response) && !response.equals("0")) {
			String[] values = response.split("\\\\");
			
			int transferTax = Integer.valueOf(values[0]);
			
			TeamTitle[] teams;
			// A team field of "0", "?" or digits only is treated as no teams; otherwise it is a
			// semicolon list of id:name pairs.
			if (values[1].equals("0") || values[1].equals("?") || ModelUtils.isDigitsOnly(values[1])) {
				teams = new TeamTitle[0];
			} else {
				String[] teamValues = values[1].split(";");
				teams = new TeamTitle[teamValues.length];
				for (int i = 0; i < teams.length; i++) {
					String[] keyValue = teamValues[i].split(":");
					teams[i] = new TeamTitle(Integer.valueOf(keyValue[0]), keyValue[1]);
				}
			}
			
			
			int currentStake = Integer.valueOf(values[2]);
			// The message starts after the third backslash; for example, a response of 500, 0 and
			// 20 followed by "Hi\there" gives "Hi\there", while values[3] from the split would
			// stop at "Hi".
			String message = response.substring(nthIndexOf(response, "\\", 3) + 1);
			
			ti = new TransferInfo();
			ti.mPlayer = player;
			ti.mTransferTax = transferTax;
			ti.mCurrentStake = currentStake;
			ti.mMessage = message;
			ti.mTeams = teams;
		}
		return ti;
	}

	/**
	 * @return index of the n-th occurrence of sought in source, or -1
	 */
	public static int nthIndexOf(String source, String sought, int n) 
	{
		// The search restarts one past each previous hit, so overlapping matches count; an n of 0
		// or 1 gives the index of the first match.
		int i = -1;
		 
	    int index = source.indexOf(sought);
	 
	    if (index != -1) 
	    {    
	        for (int x = 1; x < n; x++) 
	        {
	            index = source.indexOf(sought, index + 1);
	            // With fewer than n matches, index is -1 when it is copied into i, so -1 is
	            // returned.
	            if (index == -1) 
	            {
	                break;
	            }
	        }
	 
	        i = index;
	    }
	     
	    return i;
	}

	/**
	 * @param sessionData
	 * @param status
	 * @param sort
	 * @param page
	 * @return players on the transfer market page
	 * @throws IOException 
	 * @throws WrongPlayerIDException 
	 */
	public static ArrayList<Player> loadTransfers(
			SessionData sessionData, Status status, Sort sort,
			int page) 
			
			throws IOException, WrongPlayerIDException {
		
		// The response is a semicolon list of player ids; empty entries, such as the one produced
		// by an empty response, are skipped below.
		String[] ids = CydatraClient2.executeRequest(sessionData, 
				"/api/transfer_market.php", HttpMethod.Get, 
				new KeyValuePair("status", String.valueOf(status.ordinal())),
				new KeyValuePair("sort", String.valueOf(sort.ordinal())),
				new KeyValuePair("start", String.valueOf(page))).split(";");
		
		ArrayList<Player> players = new ArrayList<Player>(ids.length);
		for (String id : ids) {
			if (ModelUtils.isEmpty(id)) {
				continue;
			}
			// Players are loaded one at a time after the id list arrives; an exception for any id
			// discards the players already loaded.
			players.add(Player.loadPlayer(sessionData, Integer.valueOf(id).intValue()));
		}
		
		return players;
	}
}
