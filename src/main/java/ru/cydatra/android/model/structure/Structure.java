/*
 * Models one club building, with its type, cost, level and damage, and wraps the server calls that
 * list, repair and upgrade buildings. Building types travel to and from the server as
 * StructureTypes ordinal + 1, so the enum order must match the server codes. loadStructures parses
 * a plain-text list. repair, upgrade and loadUpgradeTimeAndCost post the type code and read back
 * HTML. loadUpgradeTimeAndCost scrapes the upgrade time and cost from fixed lines of the cleaned
 * page.
 */
package ru.cydatra.android.model.structure;

import android.util.Log;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.network.CydatraClient2;
import ru.cydatra.android.model.network.HttpMethod;
import ru.cydatra.android.model.network.KeyValuePair;
import ru.cydatra.android.model.network.SessionTimeoutException;

public class Structure implements Serializable {
	private static final long serialVersionUID = 1L;

	private int mCost;
	private float mDamage;
	private int mLevel;
	private StructureTypes mType;

	/**
	 * Holds a per-type cost indexed by ordinal and filled by the static block. A constant added to
	 * StructureTypes without an entry here gets 0 from getPercentRepairCost.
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

	/**
	 * The check accepts each of the seven current constants, so only a null type is rejected, with
	 * IllegalArgumentException "id=null". Cost, level and damage are stored unchecked.
	 */
	public Structure(StructureTypes type, int cost, int level, float damage) {
		if (type == StructureTypes.STADIUM ||
				type == StructureTypes.SPORTS_BASE ||
				type == StructureTypes.CLUB_CENTER ||
				type == StructureTypes.TRAIN_FIELDS ||
				type == StructureTypes.MEDICAL_CENTER ||
				type == StructureTypes.SHOP ||
				type == StructureTypes.SCHOOL) {
			mType = type;
		} else {
			throw new IllegalArgumentException("id=" + type);
		}
		mCost = cost;
		mLevel = level;
		mDamage = damage;
	}

	public int getCost() {
		return mCost;
	}

	public float getDamage() {
		return mDamage;
	}

	public int getLevel() {
		return mLevel;
	}

	public StructureTypes getType() {
		return mType;
	}

	public void setCost(int cost) {
		mCost = cost;
	}

	public void setDamage(float damage) {
		mDamage = damage;
	}

	public void setLevel(int level) {
		mLevel = level;
	}

	public void setType(StructureTypes type) {
		mType = type;
	}

	/**
	 * Looks up the fixed cost by type; for example, SPORTS_BASE gives 12000. A null mType,
	 * possible through setType, throws NullPointerException.
	 */
	public int getPercentRepairCost() {
		return repairCosts[mType.ordinal()];
	}

	/**
	 * Parses one building per "<br>"-separated chunk. Each chunk is backslash-separated as type
	 * code, cost, level and damage, with a one-based type code. For example, 2\500\3\10.5 becomes
	 * SPORTS_BASE with cost 500, level 3 and damage 10.5. A malformed chunk throws and no list is
	 * returned.
	 */
	public static ArrayList<Structure> loadStructures(SessionData session, int teamId) throws IOException {
		ArrayList<Structure> structuresList = new ArrayList<Structure>();
		String response = CydatraClient2.executeRequest(session, "/api/structure.php", HttpMethod.Get, 
				new KeyValuePair("id", String.valueOf(teamId)));
		String[] structures = response.split("<br>");
		for (String structure : structures) {
			String[] strParts = structure.split("\\\\");
			StructureTypes type = StructureTypes.values()[Integer.parseInt(strParts[0]) - 1];
			int cost = Integer.parseInt(strParts[1]);
			int level = Integer.parseInt(strParts[2]);
			float damage = Float.parseFloat(strParts[3]);
			Structure st = new Structure(type, cost, level, damage);
			structuresList.add(st);
		}
		return structuresList;
	}

	/**
	 * Posts the percent together with the one-based type code. The local damage is lowered by
	 * percent only when the cleaned reply contains "отремонтировано"; for example, damage 30 with
	 * percent 10 leaves 20.
	 */
	public String repair(SessionData session, int percent) throws IOException {
		String response = Jsoup.clean(
				CydatraClient2.executeRequest(session, "/load/team/structure/save_repair.php", HttpMethod.Post, 
						new KeyValuePair("percent", String.valueOf(percent)), 
						new KeyValuePair("str", String.valueOf(mType.ordinal() + 1))), Whitelist.none());
		if (response.contains("отремонтировано")) {
			mDamage -= percent;
		}
		return response;
	}

	/**
	 * Posts the one-based type code and returns the tag-stripped reply. The local level and cost
	 * are left unchanged.
	 */
	public String upgrade(SessionData session) throws IOException {
		return Jsoup.clean(
				CydatraClient2.executeRequest(session, "/load/team/structure/save_build.php", HttpMethod.Post, 
						new KeyValuePair("str", String.valueOf(mType.ordinal() + 1))), Whitelist.none());
	}

	/**
	 * Asks the server for this building's upgrade quote and returns {time, cost}. Known refusal
	 * texts become StructureUnavailableException or StructureBuildException. If the numbers cannot
	 * be read and the page says "У Вас нет клуба.", SessionTimeoutException is thrown; otherwise a
	 * RuntimeException carries both the raw and the cleaned page.
	 */
	public int[] loadUpgradeTimeAndCost(SessionData session) throws IOException, StructureBuildException, StructureUnavailableException {
				String response = CydatraClient2.executeRequest(session, "/load/team/structure/build.php", HttpMethod.Post, 
						new KeyValuePair("str", String.valueOf(mType.ordinal() + 1)));
				if (response.contains("Инфраструктура в данный момент не работает.")) {
					throw new StructureUnavailableException();
				}
				// Keeps basic tags plus td, then strips the td tags, leaving cell contents on the
				// lines of the cleaner's output. The later split on "\n" depends on that layout.
				String cleanPage = Jsoup.clean(response, Whitelist.basic().addTags("td"));
				cleanPage = cleanPage.replace("<td>", "");
				cleanPage = cleanPage.replace("</td>", "");
				cleanPage = cleanPage.replace("<td/>", "");
				cleanPage = cleanPage.trim();
				if (cleanPage.contains("Ваш уровень Спортивной Базы не позволяет строить строения.")) {
					throw new StructureBuildException(cleanPage);
				}
				if (cleanPage.contains("Ваш уровень клубного центра не позволяет увеличивать вместимость стадиона.")) {
					throw new StructureBuildException(cleanPage);
				}
				if (cleanPage.contains("Этот объект уже строится в клубе!!!")) {
					// Cuts the message to begin at that text, dropping whatever precedes it on the
					// page.
					throw new StructureBuildException(cleanPage.substring(cleanPage.indexOf("Этот объект уже строится в клубе!!!")));
				}
				int cost, time;
				// Reads the figures from fixed indices, first 6 and 8, then 5 and 7 if either is
				// missing or not a number. The second pair covers a page with one line fewer
				// before the figures.
				String[] strings = cleanPage.split("\n");
				try {
					// Strips commas, a " $" suffix and non-breaking spaces before parsing; for
					// example, "12,500 $" becomes 12500.
					time = Integer.parseInt(strings[6].replace(",", "").replace(" $", "").replace("\u00A0", "").trim());
					cost = Integer.parseInt(strings[8].replace(",", "").replace(" $", "").replace("\u00A0", "").trim());
				} catch (Exception e0) {
					try {
						time = Integer.parseInt(strings[5].replace(",", "").replace(" $", "").replace("\u00A0", "").trim());
						cost = Integer.parseInt(strings[7].replace(",", "").replace(" $", "").replace("\u00A0", "").trim());
					} catch (Exception e1) {
						if (response.contains("У Вас нет клуба.")) {
							throw new SessionTimeoutException();
						}
						// Logs the building's fields and the raw page at debug level before
						// failing.
						Log.d(e1.getMessage(), "mType=" + this.mType.name());
						Log.d(e1.getMessage(), "mCost=" + this.mCost);
						Log.d(e1.getMessage(), "mLevel=" + this.mLevel);
						Log.d(e1.getMessage(), "mDamage=" + this.mDamage);
						Log.d(e1.getMessage(), "page=" + response);
						throw new RuntimeException(response + "\n---\n" + cleanPage);
					}
				}
				int[] result = { time, cost };
				return result;
	}
}
