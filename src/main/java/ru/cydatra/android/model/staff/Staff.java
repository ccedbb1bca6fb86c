/*
 * Holds one staff member's profile and offers static calls that fetch or change staff through
 * CydatraClient2.executeRequest on the given session. loadStaff splits a backslash-separated reply
 * into nine positional fields. loadStaffList and loadStaffMarket fetch a list of ids and then call
 * loadStaff once per id, so a list of n staff costs n + 1 requests. The action methods return the
 * server's reply, most of them passed through Jsoup.clean first.
 */
package ru.cydatra.android.model.staff;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

import ru.cydatra.android.model.ModelUtils;
import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.country.Country;
import ru.cydatra.android.model.network.CydatraClient2;
import ru.cydatra.android.model.network.HttpMethod;
import ru.cydatra.android.model.network.KeyValuePair;
import ru.cydatra.android.model.player.Player;
import ru.cydatra.android.model.team.TeamTitle;

public class Staff implements Serializable {
	private static final long serialVersionUID = 1L;

	private int mAge;
	private int mContract;
	private Country mCountry;
	private int mId;
	private int mLevel;
	private String mName;
	private Post mPost;
	private int mSalary;
	/**
	 * Maps skill name to value as parsed from the ninth reply field. It is null until setSkills or
	 * loadStaff assigns it.
	 */
	private Map<String, Integer> mSkills;

	public int getAge() {
		return mAge;
	}

	public int getContract() {
		return mContract;
	}

	public Country getCountry() {
		return mCountry;
	}

	public int getId() {
		return mId;
	}

	public int getLevel() {
		return mLevel;
	}

	public String getName() {
		return mName;
	}

	public Post getPost() {
		return mPost;
	}

	public int getSalary() {
		return mSalary;
	}

	public Map<String, Integer> getSkills() {
		return mSkills;
	}

	public void setAge(int age) {
		mAge = age;
	}

	public void setContract(int contract) {
		mContract = contract;
	}

	public void setCountry(Country country) {
		mCountry = country;
	}

	public void setId(int id) {
		mId = id;
	}

	public void setLevel(int level) {
		mLevel = level;
	}

	public void setName(String name) {
		mName = name;
	}

	public void setPost(Post post) {
		mPost = post;
	}

	public void setSalary(int salary) {
		mSalary = salary;
	}

	public void setSkills(Map<String, Integer> skills) {
		mSkills = skills;
	}

	/**
	 * Posts the staff id, the period and the salary under the keys id, srok2 and money2. The reply
	 * is cleaned with the simpleText whitelist, which keeps only simple inline formatting tags.
	 */
	public static String signContract(SessionData session, Staff personal,
			int contractPeriodInMonth, int salaryInDollars) throws IOException {
		return Jsoup.clean(
				CydatraClient2.executeRequest(session,
						"/load/personal/write_application.php", HttpMethod.Post, 
						new KeyValuePair("id", String.valueOf(personal.getId())),
						new KeyValuePair("srok2", String.valueOf(contractPeriodInMonth)),
						new KeyValuePair("money2", String.valueOf(salaryInDollars))), Whitelist.simpleText());
	}

	/**
	 * Fetches one staff record and parses it by position, following the field list in the comments
	 * below, desc[0] to desc[8]. The pattern "\\\\" is the regex for a single backslash. A reply
	 * with fewer than nine fields throws ArrayIndexOutOfBoundsException, and a non-numeric field
	 * throws NumberFormatException.
	 */
	public static Staff loadStaff(SessionData session, int staffId) throws IOException {
		// 1 id
		// 2 name
		// 3 country
		// 4 post
		// 5 age
		// 6 level
		// 7 salary
		// 8 contract
		// 9 skills
		String[] desc = CydatraClient2.executeRequest(session, "/api/staff.php", HttpMethod.Get, new KeyValuePair("id", String.valueOf(staffId))).split("\\\\");
		Staff personal = new Staff();
		personal.setId(Integer.parseInt(desc[0]));
		personal.setName(desc[1]);
		// The country code indexes Country.values() directly, so it is zero-based: 0 selects the
		// first constant.
		personal.setCountry(Country.values()[Integer.parseInt(desc[2])]);
		// Post codes are one-based. Code 1 gives values()[0], CHIEF_TRAINER, and code 11 gives
		// SCOUT. Codes 0 or 12 throw ArrayIndexOutOfBoundsException.
		personal.setPost(Post.values()[Integer.parseInt(desc[3]) - 1]);
		personal.setAge(Integer.parseInt(desc[4]));
		personal.setLevel(Integer.parseInt(desc[5]));
		personal.setSalary(Integer.parseInt(desc[6]));
		personal.setContract(Integer.parseInt(desc[7]));
		// Skills arrive as name:value pairs joined by ';'. For example, "a:5;b:7" gives {a=5,
		// b=7}. Empty segments, such as one from a leading or doubled ';', are skipped, and a
		// repeated name keeps its last value.
		String[] skills = desc[8].split(";");
		Map<String, Integer> skillsMap = new HashMap<String, Integer>(skills.length);
		for (String skill : skills) {
			if (ModelUtils.isEmpty(skill)) continue;
			String[] skillParts = skill.split(":");
			skillsMap.put(skillParts[0], Integer.parseInt(skillParts[1]));
		}
		personal.setSkills(skillsMap);
		return personal;
	}

	/**
	 * Returns an empty list when the reply is exactly "0" or ModelUtils.isEmpty reports it empty.
	 * Otherwise it loads each id in order with its own loadStaff request, and any failing request
	 * aborts the whole list with that exception.
	 */
	public static ArrayList<Staff> loadStaffList(SessionData session, TeamTitle team) throws IOException {
		String response = CydatraClient2.executeRequest(session, "/api/staff_list.php", HttpMethod.Get, new KeyValuePair("id", String.valueOf(team.getId())));
		String[] staffIds = response.split("\\\\");
		if (response.equals("0") || ModelUtils.isEmpty(response)) return new ArrayList<Staff>(0);
		ArrayList<Staff> staffList = new ArrayList<Staff>(staffIds.length);
		for (String staffId : staffIds) {
			if (ModelUtils.isEmpty(staffId)) continue;
			staffList.add(loadStaff(session, Integer.parseInt(staffId)));
		}
		return staffList;
	}

	/**
	 * Posts the player's id under the key "medic". The reply comes back with every HTML tag
	 * removed by Whitelist.none().
	 */
	public static String sendPlayerToDoctor(SessionData session, Player player) throws IOException {
		return Jsoup.clean(CydatraClient2.executeRequest(session, "/load/team/send_from_medical_center.php", HttpMethod.Post, 
				new KeyValuePair("medic", String.valueOf(player.getId()))), Whitelist.none());
	}

	/**
	 * Sends the scout filter unchanged: the age range, the country code, the positions string and
	 * the start composition minimum. The reply is returned raw, with no Jsoup cleaning.
	 */
	public static String updateScoutSettings(SessionData session, int minAge, int maxAge,
			int countryCode, String positions, int minStartComposition) throws IOException {
		return CydatraClient2.executeRequest(session, "/load/team/scout/send_scout.php", HttpMethod.Post,
				new KeyValuePair("age1", String.valueOf(minAge)),
				new KeyValuePair("age2", String.valueOf(maxAge)),
				new KeyValuePair("region", String.valueOf(countryCode)),
				new KeyValuePair("ampl", positions),
				new KeyValuePair("ru1", String.valueOf(minStartComposition)));
	}

	/**
	 * Requests one market page for the given post, starting at offset startFrom. The post is sent
	 * as ordinal() + 1 to match the one-based codes that loadStaff reads; for example, DOCTOR with
	 * ordinal 8 goes out as 9. A null post throws NullPointerException.
	 */
	public static ArrayList<Staff> loadStaffMarket(SessionData session, Post post, int startFrom) throws IOException {
		String response = CydatraClient2.executeRequest(session, "/api/staff_market.php", HttpMethod.Get,
				new KeyValuePair("start", String.valueOf(startFrom)),
				new KeyValuePair("personal", String.valueOf(post.ordinal() + 1)));
		if (response.equals("0") || ModelUtils.isEmpty(response)) return new ArrayList<Staff>(0);
		String[] staffIds = response.split("\\\\");
		ArrayList<Staff> staffList = new ArrayList<Staff>(staffIds.length);
		for (String staffId : staffIds) {
			if (ModelUtils.isEmpty(staffId)) continue;
			staffList.add(loadStaff(session, Integer.parseInt(staffId)));
		}
		return staffList;
	}

}
