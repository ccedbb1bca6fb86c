/*
 * Holds a team's training setup: four group-level values, plus a group value and an individual
 * value for each player slot, kept in parallel arrays that share indexes. loadTrainings fetches
 * and parses the setup from the server, the getters and setters let callers edit it by slot index,
 * and updateTrainings posts the edited state back. A slot whose player id is not in the session's
 * team holds a null player and is left out of the update.
 */
package ru.cydatra.model.player.training;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

import ru.cydatra.model.SessionData;
import ru.cydatra.model.network.CydatraClient2;
import ru.cydatra.model.network.HttpMethod;
import ru.cydatra.model.network.KeyValuePair;
import ru.cydatra.model.player.Player;
import ru.cydatra.model.player.WrongPlayerIDException;

/**
 * Contains training information
 */
public class PlayerTraining implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * mPlayers, mGroupIndexes and mIndivIndexes share indexes: slot i of each array describes the
	 * same player, so the three arrays must keep equal lengths.
	 */
	private Player[] mPlayers;
	private int[] mGroupIndexes;
	private int[] mIndivIndexes;
	private int mGroup1;
	private int mGroup2;
	private int mGroup3;
	private int mGroup4;
	
	public PlayerTraining(Player[] players, int[] groupIndexes, int[] indivIndexes,
			int group1, int group2, int group3, int group4) {
		
		// The arrays are stored as passed, not copied, so changes made by the caller or through
		// the setters show up in both places.
		mPlayers = players;
		mGroupIndexes = groupIndexes;
		mIndivIndexes = indivIndexes;
		mGroup1 = group1;
		mGroup2 = group2;
		mGroup3 = group3;
		mGroup4 = group4;
		
	}
	
	public int getGroupIndex(int index) {
		return mGroupIndexes[index];
	}

	public void setGroupIndex(int index, int value) {
		this.mGroupIndexes[index] = value;
	}

	public int getIndivIndex(int index) {
		return mIndivIndexes[index];
	}

	public void setIndivIndex(int index, int value) {
		this.mIndivIndexes[index] = value;
	}


	/**
	 * Warning! Method returns reference (not the copy).
	 */
	public Player getPlayer(int index) {
		return mPlayers[index];
	}
	
	public void setGroup1(int group1) {
		this.mGroup1 = group1;
	}

	public int getGroup1() {
		return mGroup1;
	}

	public void setGroup2(int group2) {
		this.mGroup2 = group2;
	}

	public int getGroup2() {
		return mGroup2;
	}

	public void setGroup3(int group3) {
		this.mGroup3 = group3;
	}

	public int getGroup3() {
		return mGroup3;
	}

	public void setGroup4(int group4) {
		this.mGroup4 = group4;
	}

	public int getGroup4() {
		return mGroup4;
	}
	
	/**
	 * Downloads the team's training settings.
	 * @param sessionData 
	 * @throws IOException
	 */
	public static PlayerTraining loadTrainings(SessionData sessionData) throws IOException {
		
		String content = CydatraClient2.executeRequest(sessionData, 
				"/api/trainings.php", 
				HttpMethod.Get);
		
		// The response is backslash-separated: four group values, then a semicolon list of
		// id:group:individual triples; for example, groups 1 to 4 followed by "15:2:7" give a
		// single slot for player 15 with group value 2 and individual value 7.
		String[] fields = content.split("\\\\");
		
		int group1 = Integer.parseInt(fields[0]);
		int group2 = Integer.parseInt(fields[1]);
		int group3 = Integer.parseInt(fields[2]);
		int group4 = Integer.parseInt(fields[3]);
		
		final String[] playerInfos = fields[4].split(";");
		Player[] players = new Player[playerInfos.length];
		int[] groupIndexes = new int[players.length];
		int[] indivIndexes = new int[players.length];
		for (int i = 0; i < playerInfos.length; i++) {
			String[] values = playerInfos[i].split(":");
			
			
			int playerId = Integer.parseInt(values[0]);
			try {
				// The catch keeps the loop going, and the group and individual values for that
				// slot are still read below.
				players[i] = sessionData.getTeam().findPlayer(playerId);
			} catch (WrongPlayerIDException e) {
				//Player not in the team: slot stays null
			}
			
			groupIndexes[i] = Integer.parseInt(values[1]);
			indivIndexes[i] = Integer.parseInt(values[2]);
		}
		
		PlayerTraining playersTrainings = new PlayerTraining(players, groupIndexes, indivIndexes,
				group1, group2, group3, group4);

		return playersTrainings;
	}
	
	/**
	 * Updates trainings on server.
	 * 
	 * @param sessionData
	 * @return server answer without markup
	 * @throws IOException
	 */
	public final String updateTrainings(SessionData sessionData) throws IOException {
		
		ArrayList<KeyValuePair> args = new ArrayList<KeyValuePair>();
		// A null player slot left by loadTrainings is skipped and sends no fields.
		for (int i = 0; i < mPlayers.length; i++) {
			if (mPlayers[i] == null) {
				continue;
			}
			// Fields are keyed by player id, not by slot index; for example, player 15 with group
			// value 2 sends trn2_15=2, and skill_15 carries its individual value.
			args.add(new KeyValuePair("trn2_" + mPlayers[i].getId(), String.valueOf(mGroupIndexes[i])));
			args.add(new KeyValuePair("skill_" + mPlayers[i].getId(), String.valueOf(mIndivIndexes[i])));
		}
		args.add(new KeyValuePair("training_gr1", String.valueOf(mGroup1)));
		args.add(new KeyValuePair("training_gr2", String.valueOf(mGroup2)));
		args.add(new KeyValuePair("training_gr3", String.valueOf(mGroup3)));
		args.add(new KeyValuePair("training_gr4", String.valueOf(mGroup4)));
		KeyValuePair[] nameValuePairs = new KeyValuePair[args.size()];
		args.toArray(nameValuePairs);
		
		String content = CydatraClient2.executeRequest(sessionData, "/load/team/training/save.php", HttpMethod.Post, nameValuePairs);
		
		// Whitelist.none() removes every tag, so only the text of the answer is returned.
		return Jsoup.clean(content, Whitelist.none());
	}
}
