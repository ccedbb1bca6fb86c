/*
 * Reads the youth-school player list from the server and lets a listed player be added to the
 * team. loadYouthPlayersList fetches one text response and splits it into records and fields. It
 * builds a YouthPlayer per record and groups the players by season in a map. add sends only the
 * player's id and returns the server's reply with all HTML markup stripped.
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
import ru.cydatra.model.network.CydatraClient2;
import ru.cydatra.model.network.HttpMethod;
import ru.cydatra.model.network.KeyValuePair;

public class YouthPlayer implements Serializable {

    /**
     * Only these two group codes are accepted; the constructor rejects any other value.
     */
    private static final int GROUP_RED = 0;
    private static final int GROUP_BLUE = 1;

    private static final long serialVersionUID = 1L;

    private int mId;
    private float mRealLevel;
    private int mAge;
    private int mTalent;
    private int mSeason;
    private int mGroup;

    /**
     * Private, so instances come only from records parsed in loadYouthPlayersList.
     */
    private YouthPlayer(int id, float realLevel, int age, int talent, int season, int group) {

        // An unexpected group code throws IllegalArgumentException, which propagates out of
        // loadYouthPlayersList and discards the whole list.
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

    public int getGroup() {
        return mGroup;
    }

    public String add(SessionData sessionData)
            throws IOException {
        String s = CydatraClient2.executeRequest(sessionData, "/load/team/new_school/add_player.php",
                HttpMethod.Post,
                new KeyValuePair("player", String.valueOf(mId)));
        // Whitelist.none() removes every tag, leaving only the text content of the reply.
        return Jsoup.clean(s, Whitelist.none());
    }

    public static final HashMap<Integer, ArrayList<YouthPlayer>> loadYouthPlayersList(SessionData sessionData)
            throws IOException {
        HashMap<Integer, ArrayList<YouthPlayer>> players = new HashMap<Integer, ArrayList<YouthPlayer>>();

        String s = CydatraClient2.executeRequest(sessionData,
                "/api/school_list.php",
                HttpMethod.Get);
        // Records are separated by "<br>"; blank records and a bare "0" are skipped, so a reply of
        // "0" yields an empty map.
        String[] lines = s.split("<br>");
        for (String line : lines) {
            if (ModelUtils.isEmpty(line) || line.equals("0"))
                continue;

            // The regex matches one literal backslash, so a record 3\125\17\45.5\2\1 gives season
            // 3, id 125, age 17, level 45.5, talent 2, group 1.
            String[] values = line.split("\\\\");
            // A record with fewer than six fields or a non-numeric value throws and aborts the
            // whole load.
            int season = Integer.parseInt(values[0]);
            int id = Integer.parseInt(values[1]);
            int age = Integer.parseInt(values[2]);
            float realLevel = Float.parseFloat(values[3]);
            int talent = Integer.parseInt(values[4]);
            int group = Integer.parseInt(values[5]);

            // A season's list is created on first use, so every map value holds at least one
            // player, in reply order.
            Integer key = Integer.valueOf(season);
            if (!players.containsKey(key)) {
                players.put(key, new ArrayList<YouthPlayer>());
            }
            YouthPlayer youthPlayer = new YouthPlayer(id, realLevel, age, talent, season, group);
            players.get(key).add(youthPlayer);
        }

        return players;
    }

}
