/*
 * Models a youth-school player and loads the school's player list from the server.
 * loadYouthPlayersList fetches one text response, splits it into records and then fields, and
 * builds a YouthPlayer for each record, grouping them by season in a map. add posts one player's
 * id to the server and returns the reply with all HTML stripped. Instances are not changed after
 * construction and are serializable.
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
import ru.cydatra.android.model.network.CydatraClient2;
import ru.cydatra.android.model.network.HttpMethod;
import ru.cydatra.android.model.network.KeyValuePair;

public class YouthPlayer implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The constructor accepts only these two group codes and throws on any other value.
	 */
	private static final int GROUP_BLUE = 1;
	private static final int GROUP_RED = 0;

	private int mAge;
	private int mGroup;
	private int mId;
	private float mRealLevel;
	private int mTalent;
	private int mSeason;

	/**
	 * A group other than 0 or 1 throws IllegalArgumentException, so one bad group field in a
	 * loaded record aborts the whole list load.
	 */
	public YouthPlayer(int id, float realLevel, int age, int talent, int season, int group) {
		if (group != GROUP_RED && group != GROUP_BLUE) {
			throw new IllegalArgumentException("group=" + group);
		}

		mId = id;
		mRealLevel = realLevel;
		mAge = age;
		mTalent = talent;
		mSeason = season;
		mGroup = group;
	}

	public String add(SessionData session) throws IOException {
		String response = CydatraClient2.executeRequest(session, "/load/team/new_school/add_player.php", HttpMethod.Post,
		    new KeyValuePair("player", String.valueOf(mId)));
		// Removes every tag and keeps only the reply's text.
		response = Jsoup.clean(response, Whitelist.none());
		return response;
	}

	public final static HashMap<Integer, ArrayList<YouthPlayer>> loadYouthPlayersList(SessionData session) throws IOException {
		final HashMap<Integer, ArrayList<YouthPlayer>> youthList = new HashMap<Integer, ArrayList<YouthPlayer>>();

		final String meResponse = CydatraClient2.executeRequest(session, "/api/school_list.php", HttpMethod.Get);
		// Records are separated by the literal <br> tag. Blank records and a bare "0" are skipped.
		final String[] records = meResponse.split("<br>");

		for (final String record : records) {
			if (ModelUtils.isEmpty(record) || record.equals("0")) {
				continue;
			}

			// The regex takes four backslashes in source to match one literal backslash, the field
			// separator. The fields are season, id, age, level, talent and group. A record with
			// fewer than six fields throws ArrayIndexOutOfBoundsException, and a non-numeric field
			// throws NumberFormatException.
			final String[] recordData = record.split("\\\\");

			final int season = Integer.parseInt(recordData[0]);
			final int id = Integer.parseInt(recordData[1]);
			final int age = Integer.parseInt(recordData[2]);
			final float realLevel = Float.parseFloat(recordData[3]);
			final int talent = Integer.parseInt(recordData[4]);
			final int group = Integer.parseInt(recordData[5]);

			// Each season's list is created the first time that season appears, so every key maps
			// to a non-empty list in server order.
			if (!youthList.containsKey(season)) {
				youthList.put(season, new ArrayList<YouthPlayer>());
			}

			final YouthPlayer youthPlayer = new YouthPlayer(id, realLevel, age, talent, season, group);
			youthList.get(season).add(youthPlayer);
		}
		return youthList;
	}

	public int getAge() {
		return mAge;
	}

	public int getGroup() {
		return mGroup;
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

	public int getTalent() {
		return mTalent;
	}

}
