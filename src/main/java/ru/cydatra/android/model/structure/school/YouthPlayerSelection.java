/*
 * Models a player entered into the youth-school selection along with its Status, and the requests
 * that act on that entry. loadYouthPlayersSelection parses the server's selection text the same
 * way as the school list and groups entries by season, but it reads the sixth field as a Status
 * ordinal. save submits either a manual player (name, link, country, position) or a random one,
 * and cancel withdraws the request. Both return the server reply with all HTML removed.
 */
package ru.cydatra.android.model.structure.school;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

import ru.cydatra.android.model.ModelUtils;
import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.country.Country;
import ru.cydatra.android.model.network.CydatraClient2;
import ru.cydatra.android.model.network.HttpMethod;
import ru.cydatra.android.model.network.KeyValuePair;
import ru.cydatra.android.model.player.Position;

public class YouthPlayerSelection implements Serializable {

	private static final long serialVersionUID = 1L;

	private int mAge;
	private int mId;
	private float mRealLevel;
	private int mSeason;
	private int mTalent;
	private Status mStatus;

	public YouthPlayerSelection(int id, float realLevel, int age, int talent, int season, Status status) {
		this.mId = id;
		this.mRealLevel = realLevel;
		this.mAge = age;
		this.mTalent = talent;
		this.mSeason = season;
		this.mStatus = status;
	}

	/**
	 * Sends only the id. The returned text is the server's message with tags removed.
	 */
	public String cancel(SessionData session) throws IOException {
		String response = CydatraClient2.executeRequest(session, "/load/team/new_school/remove_request.php", HttpMethod.Post,
		    new KeyValuePair("player", String.valueOf(mId)));
		response = Jsoup.clean(response, Whitelist.none());
		return response;
	}

	/**
	 * The manual and random flags are posted as opposite "1"/"0" values, so exactly one is set.
	 * Country and position are sent as enum ordinals, so reordering those enums changes what the
	 * server receives. A null country or position throws NullPointerException.
	 */
	public String save(SessionData session, boolean isManualPlayer, String fullName, String link, Country country,
	    Position position) throws IOException {
		String response = CydatraClient2.executeRequest(session, "/load/team/new_school/add.php", HttpMethod.Post,
		    new KeyValuePair("id", String.valueOf(mId)), new KeyValuePair("manual_player", isManualPlayer ? "1" : "0"),
		    new KeyValuePair("random_player", isManualPlayer ? "0" : "1"), new KeyValuePair("name", fullName), new KeyValuePair("link1",
			    link), new KeyValuePair("nation1", String.valueOf(country.ordinal())), new KeyValuePair("position",
			    String.valueOf(position.ordinal())));
		response = Jsoup.clean(response, Whitelist.none());
		return response;
	}

	/**
	 * Returns an empty map when the response holds only blank or "0" records.
	 */
	public final static HashMap<Integer, ArrayList<YouthPlayerSelection>> loadYouthPlayersSelection(SessionData session) throws IOException {
		final HashMap<Integer, ArrayList<YouthPlayerSelection>> youthList = new HashMap<Integer, ArrayList<YouthPlayerSelection>>();

		final String meResponse = CydatraClient2.executeRequest(session, "/api/school_selection.php", HttpMethod.Get);
		final String[] records = meResponse.split("<br>");

		for (final String record : records) {
			if (ModelUtils.isEmpty(record) || record.equals("0")) {
				continue;
			}

			final String[] recordData = record.split("\\\\");

			final int season = Integer.parseInt(recordData[0]);
			final int id = Integer.parseInt(recordData[1]);
			final int age = Integer.parseInt(recordData[2]);
			final float realLevel = Float.parseFloat(recordData[3]);
			final int talent = Integer.parseInt(recordData[4]);
			// Status is indexed by the field's value; for example, 2 gives Passport. A value
			// outside 0 to 3 throws ArrayIndexOutOfBoundsException, so the order of the Status
			// constants must stay as it is.
			final Status status = Status.values()[Integer.parseInt(recordData[5])];

			if (!youthList.containsKey(season)) {
				youthList.put(season, new ArrayList<YouthPlayerSelection>());
			}

			final YouthPlayerSelection youthPlayer = new YouthPlayerSelection(id, realLevel, age, talent, season, status);
			youthList.get(season).add(youthPlayer);
		}
		return youthList;
	}

	public int getAge() {
		return mAge;
	}

	public int getId() {
		return mId;
	}

	public float getRealLevel() {
		return mRealLevel;
	}

	public int getSeason() {
		return mSeason;
	}

	public Status getStatus() {
		return mStatus;
	}

	public int getTalent() {
		return mTalent;
	}

}
