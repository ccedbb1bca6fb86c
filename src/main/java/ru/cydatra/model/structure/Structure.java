/*
 * Models one club building (type, cost, level, damage) read from a per-team structure report.
 * Instance requests identify the building by type code ordinal() + 1, the same code loadStructures
 * decodes. repair reduces the local damage only when the reply reports success.
 * loadUpgradeTimeAndCost scrapes the build page: it turns known refusal messages into checked
 * exceptions and reads time and cost from fixed line positions, trying two layouts.
 */
package ru.cydatra.model.structure;

import android.util.Log;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

import ru.cydatra.model.SessionData;
import ru.cydatra.model.network.CydatraClient2;
import ru.cydatra.model.network.HttpMethod;
import ru.cydatra.model.network.KeyValuePair;
import ru.cydatra.model.network.SessionTimeoutException;

public class Structure implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Indexed by ordinal and filled for all seven types below; a newly added type would read 0
	 * here.
	 */
	private static final int[] repairCosts = new int[StructureTypes.values().length];
	static {
		repairCosts[StructureTypes.STADIUM.ordinal()] = 8000;
		repairCosts[StructureTypes.SPORTS_BASE.ordinal()] = 12000;
		repairCosts[StructureTypes.CLUB_CENTER.ordinal()] = 3000;
		repairCosts[StructureTypes.TRAIN_FIELDS.ordinal()] = 4000;
		repairCosts[StructureTypes.MEDICAL_CENTER.ordinal()] = 3000;
		repairCosts[StructureTypes.SHOP.ordinal()] = 4000;
		repairCosts[StructureTypes.SCHOOL.ordinal()] = 12000;
	}
	
	private StructureTypes mType;
	private int mCost;
	private int mLevel;
	private float mDamage;
	
	public Structure(StructureTypes type, int cost, int level, float damage) {
		// Only these seven constants are accepted; a null type fails every comparison and throws
		// IllegalArgumentException with "id=null", so a new StructureTypes constant must also be
		// listed here.
		if ((type == StructureTypes.STADIUM)
			|| (type == StructureTypes.SPORTS_BASE)
			|| (type == StructureTypes.CLUB_CENTER)
			|| (type == StructureTypes.TRAIN_FIELDS)
			|| (type == StructureTypes.MEDICAL_CENTER)
			|| (type == StructureTypes.SHOP)
			|| (type == StructureTypes.SCHOOL)) {
			this.mType = type;
			this.mCost = cost;
			this.mLevel = level;
			this.mDamage = damage;
		} else {
			throw new IllegalArgumentException("id=" + type);
		}
	}
	
	public StructureTypes getType() {
		return mType;
	}

	public int getCost() {
		return mCost;
	}
	
	public int getLevel() {
		return mLevel;
	}
	
	public float getDamage() {
		return mDamage;
	}
	
	public int getPercentRepairCost() {
		// Returns the fixed table value for this type, for example 8000 for STADIUM.
		return repairCosts[mType.ordinal()];
	}
	
	public static ArrayList<Structure> loadStructures(SessionData sessionData, int teamId) throws IOException {
		ArrayList<Structure> structures = new ArrayList<Structure>();
		
		// Records are separated by the literal text "<br>". Fields are separated by a backslash:
		// one-based type code, cost, level, damage. "1\500\3\12.5" becomes STADIUM, cost 500,
		// level 3, damage 12.5, and a blank record makes parseInt throw.
		String[] lines = CydatraClient2.executeRequest(sessionData, "/api/structure.php", HttpMethod.Get,
				new KeyValuePair("id", String.valueOf(teamId))).split("<br>");
		for (String s : lines) {
			String[] fields = s.split("\\\\");
			StructureTypes type = StructureTypes.values()[Integer.parseInt(fields[0]) - 1];
			int cost = Integer.parseInt(fields[1]);
			int level = Integer.parseInt(fields[2]);
			float damage = Float.parseFloat(fields[3]);
			structures.add(new Structure(type, cost, level, damage));
		}
		
		return structures;
	}
	
	public String repair(SessionData sessionData, int procents) throws IOException {
		String s = CydatraClient2.executeRequest(sessionData, "/load/team/structure/save_repair.php", HttpMethod.Post,
				new KeyValuePair("percent", String.valueOf(procents)),
				new KeyValuePair("str", String.valueOf(mType.ordinal() + 1)));
		s = Jsoup.clean(s, Whitelist.none());
		// Damage changes locally only when the reply contains the success word. The percentage is
		// subtracted as given, so 12.5 with a repair of 10 becomes 2.5.
		if (s.contains("отремонтировано")) {
			mDamage -= procents;
		}
		return s;
	}

	public String upgrade(SessionData sessionData) throws IOException {
		String s = CydatraClient2.executeRequest(sessionData, "/load/team/structure/save_build.php", HttpMethod.Post,
				new KeyValuePair("str", String.valueOf(mType.ordinal() + 1)));
		// Only the stripped reply is returned; the local level and cost stay unchanged.
		return Jsoup.clean(s, Whitelist.none());
	}

	public int[] loadUpgradeTimeAndCost(SessionData sessionData) throws IOException, StructureBuildException, StructureUnavailableException {
		int time;
		int cost;
		String page = CydatraClient2.executeRequest(sessionData, "/load/team/structure/build.php", HttpMethod.Post,
				new KeyValuePair("str", String.valueOf(mType.ordinal() + 1)));
		// Checked on the raw page, before cleaning alters the text.
		if (page.contains("Инфраструктура в данный момент не работает.")) {
			throw new StructureUnavailableException();
		}

		// Keeping td tags and then removing their markers leaves the cell contents as text lines,
		// which are split by line below.
		String s = Jsoup.clean(page, Whitelist.basic().addTags("td")).replace("<td>", "").replace("</td>", "").replace("<td/>", "").trim();
		if (s.contains("Ваш уровень Спортивной Базы не позволяет строить строения.")) {
			throw new StructureBuildException(s);
		} else if (s.contains("Ваш уровень клубного центра не позволяет увеличивать вместимость стадиона.")) {
			throw new StructureBuildException(s);
		} else if (s.contains("Этот объект уже строится в клубе!!!")) {
			// For this message only the text from that phrase onward becomes the exception
			// message.
			throw new StructureBuildException(s.substring(s.indexOf("Этот объект уже строится в клубе!!!")));
		}

		// The page layout varies, so the values are tried at two line offsets
		String[] lines = s.split("\n");
		try {
			time = Integer.parseInt(lines[6].replace(",", "").replace(" $", "").replace("\u00a0", "").trim());
    		cost = Integer.parseInt(lines[8].replace(",", "").replace(" $", "").replace("\u00a0", "").trim());
		} catch (Exception e) {
			try {
				time = Integer.parseInt(lines[5].replace(",", "").replace(" $", "").replace("\u00a0", "").trim());
	    		cost = Integer.parseInt(lines[7].replace(",", "").replace(" $", "").replace("\u00a0", "").trim());
			} catch (Exception e1) {
				// When both layouts fail and the page says the user has no club, the failure is
				// reported as a session timeout.
				if (page.contains("У Вас нет клуба.")) {
    				throw new SessionTimeoutException();
    			}
            	// The parse error message is used as the log tag for the building's state and for
            	// the raw page.
            	Log.d(e1.getMessage(), "mType=" + mType.name());
            	Log.d(e1.getMessage(), "mCost=" + mCost);
            	Log.d(e1.getMessage(), "mLevel=" + mLevel);
            	Log.d(e1.getMessage(), "mDamage=" + mDamage);
            	Log.d(e1.getMessage(), "page=" + page);
				// The raw and the cleaned page are separated by "---" so both are visible in the
				// crash text.
				throw new RuntimeException(page + "\n---\n" + s);
			}
		}
		return new int[] {time, cost};
	}
}
