/*
 * Models a staff member parsed from a backslash-separated server record, plus static helpers for
 * staff requests. loadStaff fetches and decodes one record. loadStaffList and loadStaffMarket
 * fetch a list of ids and call loadStaff once per id, so a list costs one request plus one per
 * member. The other helpers post forms and return the reply text, mostly stripped of HTML with
 * Jsoup.
 */
package ru.cydatra.model.staff;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

import ru.cydatra.model.ModelUtils;
import ru.cydatra.model.SessionData;
import ru.cydatra.model.country.Country;
import ru.cydatra.model.network.CydatraClient2;
import ru.cydatra.model.network.HttpMethod;
import ru.cydatra.model.network.KeyValuePair;
import ru.cydatra.model.player.Player;
import ru.cydatra.model.team.TeamTitle;

public class Staff implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private int mId;
	private String mName;
	private Country mCountry;
	private Post mPost;
	private int mAge;
	private int mLevel;
	private int mSalary;
	private int mContract;
	/**
	 * Skill name mapped to its value, filled from the ninth record field; empty when that field
	 * has no pairs.
	 */
	private Map<String, Integer> mSkills;
	
	public int getId() {
		return mId;
	}
	
	public String getName() {
		return mName;
	}
	
	public Country getCountry() {
		return mCountry;
	}
	
	public Post getPost() {
		return mPost;
	}

	public int getAge() {
		return mAge;
	}

	public int getLevel() {
		return mLevel;
	}

	public int getSalary() {
		return mSalary;
	}

	public int getContract() {
		return mContract;
	}

	/**
	 * Returns the stored map itself, so changes made by a caller show up in this object.
	 */
	public Map<String, Integer> getSkills() {
		return mSkills;
	}
	
	public static String signContract(SessionData sessionData, Staff staff, int srok, int money) throws IOException {
		// Sends srok as srok2 and money as money2; the reply is cleaned to simple text, which
		// keeps only basic inline formatting tags.
		String s = CydatraClient2.executeRequest(sessionData, "/load/personal/write_application.php", HttpMethod.Post,
				new KeyValuePair("id", String.valueOf(staff.getId())),
				new KeyValuePair("srok2", String.valueOf(srok)),
				new KeyValuePair("money2", String.valueOf(money)));
        return Jsoup.clean(s, Whitelist.simpleText());
	}

	public static Staff loadStaff(SessionData sessionData, int id) throws IOException {
		// The regex "\\\\" matches one literal backslash, the field separator of the record.
		String[] keys = CydatraClient2.executeRequest(sessionData, "/api/staff.php", HttpMethod.Get,
				new KeyValuePair("id", String.valueOf(id))).split("\\\\");
		Staff staff = new Staff();
		staff.mId = Integer.parseInt(keys[0]);
		staff.mName = keys[1];
		// Country codes are used as zero-based indexes while post codes are one-based, so code 1
		// gives CHIEF_TRAINER and 11 gives SCOUT; an out-of-range code throws
		// ArrayIndexOutOfBoundsException.
		staff.mCountry = Country.values()[Integer.parseInt(keys[2])];
		staff.mPost = Post.values()[Integer.parseInt(keys[3]) - 1];
		staff.mAge = Integer.parseInt(keys[4]);
		staff.mLevel = Integer.parseInt(keys[5]);
		staff.mSalary = Integer.parseInt(keys[6]);
		staff.mContract = Integer.parseInt(keys[7]);
		// For a field such as "a:3;b:5" this gives {a=3, b=5}; empty entries are skipped, while an
		// entry without a colon or with a non-numeric value throws.
		String[] skills = keys[8].split(";");
		staff.mSkills = new HashMap<String, Integer>(skills.length);
		for (String skill : skills) {
            if (!ModelUtils.isEmpty(skill)) {
				String[] keyValue = skill.split(":");
				staff.mSkills.put(keyValue[0], Integer.parseInt(keyValue[1]));
            }
		}
		return staff;
	}

	public static ArrayList<Staff> loadStaffList(SessionData sessionData, TeamTitle team) throws IOException {
		String s = CydatraClient2.executeRequest(sessionData, "/api/staff_list.php", HttpMethod.Get,
				new KeyValuePair("id", String.valueOf(team.getId())));
		String[] staffIds = s.split("\\\\");
		ArrayList<Staff> result;
		// A reply of "0" or an empty reply means no staff and yields an empty list rather than
		// null.
		if(s.equals("0") || ModelUtils.isEmpty(s)) {
			result = new ArrayList<Staff>(0);
		}
		else {
			result = new ArrayList<Staff>(staffIds.length);
			for (String staffId : staffIds) {
				if(!ModelUtils.isEmpty(staffId)) {
					// A reply of "12\15" triggers two loadStaff requests; any failing request
					// aborts the whole list with its exception.
					result.add(loadStaff(sessionData, Integer.parseInt(staffId)));
				}
			}
		}
		return result;
	}

	public static String sendPlayerToDoctor(SessionData sessionData, Player player) throws IOException {
		String s = CydatraClient2.executeRequest(sessionData, "/load/team/send_from_medical_center.php", HttpMethod.Post,
				new KeyValuePair("medic", String.valueOf(player.getId())));
        // Whitelist.none removes every tag, leaving only the message text.
        return Jsoup.clean(s, Whitelist.none());
	}

	public static String updateScoutSettings(SessionData sessionData, int ageFrom, int ageTo, int region, String position, int realLevel) throws IOException {
		// Unlike the other helpers, the reply is returned raw without Jsoup cleaning.
		return CydatraClient2.executeRequest(sessionData, "/load/team/scout/send_scout.php", HttpMethod.Post,
				new KeyValuePair("age1", String.valueOf(ageFrom)),
				new KeyValuePair("age2", String.valueOf(ageTo)),
				new KeyValuePair("region", String.valueOf(region)),
				new KeyValuePair("ampl", position),
				new KeyValuePair("ru1", String.valueOf(realLevel)));
	}

	public static ArrayList<Staff> loadStaffMarket(SessionData sessionData, Post post, int page) throws IOException {
		String s = CydatraClient2.executeRequest(sessionData, "/api/staff_market.php", HttpMethod.Get,
				new KeyValuePair("start", String.valueOf(page)),
				new KeyValuePair("personal", String.valueOf(post.ordinal() + 1)));
		ArrayList<Staff> result;
		// Same empty-result convention as loadStaffList, but the split is only done once a reply
		// with ids is known.
		if (s.equals("0") || ModelUtils.isEmpty(s)) {
			result = new ArrayList<Staff>(0);
		} else {
			String[] staffIds = s.split("\\\\");
			result = new ArrayList<Staff>(staffIds.length);
			for (String staffId : staffIds) {
				if(!ModelUtils.isEmpty(staffId)) {
					result.add(loadStaff(sessionData, Integer.parseInt(staffId)));
				}
			}
		}
		return result;
	}
}
