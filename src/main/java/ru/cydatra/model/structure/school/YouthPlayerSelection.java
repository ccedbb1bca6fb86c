/*
 * Reads the youth-school selection list from the server and lets an entry be filled or withdrawn.
 * loadYouthPlayersSelection parses the same record layout as the school list, except that the last
 * field is a Status code, and groups entries by season in a map. save posts the chosen player's
 * details under this entry's id and cancel posts a withdrawal. Both return the server reply with
 * all HTML stripped.
 */
package ru.cydatra.model.structure.school;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

import ru.cydatra.model.ModelUtils;
import ru.cydatra.model.SessionData;
import ru.cydatra.model.country.Country;
import ru.cydatra.model.network.CydatraClient2;
import ru.cydatra.model.network.HttpMethod;
import ru.cydatra.model.network.KeyValuePair;
import ru.cydatra.model.player.Position;

public class YouthPlayerSelection implements Serializable {

	private static final long serialVersionUID = 1L;

	private int mId;
	private float mRealLevel;
	private int mAge;
	private int mTalent;
	private int mSeason;
	/**
	 * Decoded from the record's last field by its ordinal position in Status.
	 */
	private Status mStatus;

	private YouthPlayerSelection(int id, float realLevel, int age, int talent,
			int season, Status status) {
		mId = id;
		mRealLevel = realLevel;
		mAge = age;
		mTalent = talent;
		mSeason = season;
		mStatus = status;
	}

	public int getId() {
		return mId;
	}

	public float getRealLevel() {
		return mRealLevel;
	}

	public int getAge() {
		return mAge;
	}

	public int getTalent() {
		return mTalent;
	}

	public int getSeason() {
		return mSeason;
	}

	public Status getStatus() {
		return mStatus;
	}

	/**
	 * Sends only this entry's id; no status check is made before the request.
	 */
	public String cancel(SessionData sessionData) throws IOException {
		String s = CydatraClient2.executeRequest(sessionData,
				"/load/team/new_school/remove_request.php", HttpMethod.Post,
				new KeyValuePair("player", String.valueOf(mId)));
		return Jsoup.clean(s, Whitelist.none());
	}

	/**
	 * manual_player and random_player are always sent as opposite flags, so exactly one of them is
	 * 1.
	 */
	public String save(SessionData sessionData, boolean manual_player,
			String name, String link, Country country, Position position)
			throws IOException {
		// Country and Position are sent by ordinal, so their declaration order must match the
		// server's numbering; a null country or position throws NullPointerException before any
		// request is made.
		String s = CydatraClient2.executeRequest(sessionData,
				"/load/team/new_school/add.php", HttpMethod.Post,
				new KeyValuePair("id", String.valueOf(mId)),
				new KeyValuePair("manual_player", manual_player ? "1" : "0"),
				new KeyValuePair("random_player", manual_player ? "0" : "1"),
				new KeyValuePair("name", name), 
				new KeyValuePair("link1", link),
				new KeyValuePair("nation1", String.valueOf(country.ordinal())),
				new KeyValuePair("position", String.valueOf(position.ordinal())));
		return Jsoup.clean(s, Whitelist.none());
	}

	public static final HashMap<Integer, ArrayList<YouthPlayerSelection>> loadYouthPlayersSelection(
			SessionData sessionData) throws IOException {
		HashMap<Integer, ArrayList<YouthPlayerSelection>> players = new HashMap<Integer, ArrayList<YouthPlayerSelection>>();

		String s = CydatraClient2.executeRequest(sessionData,
				"/api/school_selection.php", HttpMethod.Get);
		// Records are separated by "<br>"; blank records and a bare "0" are skipped, so a reply of
		// "0" gives an empty map.
		String[] lines = s.split("<br>");
		for (String line : lines) {
			if (ModelUtils.isEmpty(line) || line.equals("0"))
				continue;

			// Same backslash-separated layout as the school list: season, id, age, level, talent,
			// then the status code.
			String[] values = line.split("\\\\");

			int season = Integer.parseInt(values[0]);
			int id = Integer.parseInt(values[1]);
			int age = Integer.parseInt(values[2]);
			float realLevel = Float.parseFloat(values[3]);
			int talent = Integer.parseInt(values[4]);
			// Code 0 maps to Graduate and 3 to Ready; a code outside 0 to 3 throws
			// ArrayIndexOutOfBoundsException and aborts the whole load.
			Status status = Status.values()[Integer.parseInt(values[5])];

			// Each season's list is created on first use and keeps entries in reply order.
			Integer key = Integer.valueOf(season);
			if (!players.containsKey(key)) {
				players.put(key, new ArrayList<YouthPlayerSelection>());
			}

			YouthPlayerSelection youthPlayer = new YouthPlayerSelection(id,
					realLevel, age, talent, season, status);
			players.get(key).add(youthPlayer);

		}

		return players;
	}

}
