/*
 * Holds one transfer ad (player id, player name, asking cost, message) and downloads a page of
 * such ads from the server's ad endpoint. loadAds splits the response into lines on the break tag
 * and each line into backslash-separated fields, builds one PlayerAd per non-empty line, and
 * shuffles the list before returning it.
 */
package ru.cydatra.model.player;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import ru.cydatra.model.ModelUtils;
import ru.cydatra.model.SessionData;
import ru.cydatra.model.network.CydatraClient2;
import ru.cydatra.model.network.HttpMethod;
import ru.cydatra.model.network.KeyValuePair;

public class PlayerAd implements Serializable {
	private static final long serialVersionUID = 1L;

	private int mCost;
	private String mMessage;
	private int mPlayerId;
	private String mPlayerName;
	
	public int getCost() {
		return mCost;
	}
	public String getMessage() {
		return mMessage;
	}
	public int getPlayerId() {
		return mPlayerId;
	}
	public String getPlayerName() {
		return mPlayerName;
	}
	
	/**
	 * Downloads transfer ads.
	 * @param sessionData 
	 * @param page Page number
	 * @return List of ads in random order
	 * @throws IOException
	 */
	public static ArrayList<PlayerAd> loadAds(SessionData sessionData, int page) throws IOException {
		String response = CydatraClient2.executeRequest(sessionData, "/api/transfer_ad.php", HttpMethod.Get, 
				new KeyValuePair("start", String.valueOf(page)));
		
		ArrayList<PlayerAd> ads = new ArrayList<PlayerAd>();
		// An empty response or the literal "0" means there are no ads, and the empty list is
		// returned without shuffling.
		if (!ModelUtils.isEmpty(response) && !response.equals("0")) {
			String[] lines = response.split("<br>");
			for (String line: lines) {
				if (!ModelUtils.isEmpty(line)) {
					// The regex "\\\\" matches a single backslash; fields come in the order id,
					// name, cost, message, so a line with fewer than four fields throws
					// ArrayIndexOutOfBoundsException and a non-numeric id or cost throws
					// NumberFormatException.
					String[] values = line.split("\\\\");
					
					int playerId = Integer.valueOf(values[0]);
					String playerName = values[1];
					int cost = Integer.valueOf(values[2]);
					// Every "&quot;" entity is removed from the message rather than turned into a
					// quote.
					String message = values[3].replace("&quot;", "");
					
					PlayerAd playerAd = new PlayerAd();
					playerAd.mPlayerId = playerId;
					playerAd.mPlayerName = playerName;
					playerAd.mMessage = message;
					playerAd.mCost = cost;
					ads.add(playerAd);
				}
			}
			Collections.shuffle(ads);
		}
		return ads;
	}
	
}
