/*
 * Represents one football-game player and fetches, parses and acts on that player's data through
 * the game server. loadPlayer requests a backslash-separated record, splits it and fills a fresh
 * instance field by field through the setters, including the disqualification map and the two
 * integer lists. The getComment builders join Android string resources with current values into
 * display text, and getCurrentRealLevel scales realLevel by getProc. viewContract, signContract,
 * fire, fire2 and giveAward each post this player's id to a server endpoint through
 * CydatraClient2, then reduce the HTML reply with Jsoup to a value, plain text or an exception.
 */
package ru.cydatra.android.model.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

import ru.cydatra.android.R;
import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.country.Country;
import ru.cydatra.android.model.network.CydatraClient2;
import ru.cydatra.android.model.network.HttpMethod;
import ru.cydatra.android.model.network.KeyValuePair;
import ru.cydatra.android.model.network.SessionTimeoutException;
import ru.cydatra.android.model.team.TeamNull;
import ru.cydatra.android.model.team.TeamTitle;
import ru.cydatra.android.model.tournament.GameType;
import ru.cydatra.android.model.tournament.GameTypeHelper;

public class Player implements Serializable {
	
	/**
	 * Distinct int codes named after the comment builders below, with SHORT at -1 and LONG at 0
	 * ahead of the skill-specific codes 1 to 7.
	 */
	public static final int COMMENT_SHORT = -1;
	public static final int COMMENT_LONG = 0;
	
	public static final int COMMENT_LEADERSHIP = 1;
	public static final int COMMENT_PENALTY = 2;
	public static final int COMMENT_SHTRAFN = 3;
	public static final int COMMENT_CORNER = 4;
	public static final int COMMENT_PAS = 5;
	public static final int COMMENT_CONTRACT = 6;
	public static final int COMMENT_TRANSFER = 7;
	
	/**
	 * Values for stat_transf, which loadPlayer reads from field 54; the numbers do not follow
	 * declaration order, as the private auction is 1 and available is 2.
	 */
	public static final int STAT_TRANSF_NOT_AVAILABLE = -1;
	public static final int STAT_TRANSF_NEUTRAL = 0;
	public static final int STAT_TRANSF_AVAILABLE = 2;
	public static final int STAT_TRANSF_PRIVATE_AUCTION = 1;
	public static final int STAT_TRANSF_OPEN_AUCTION = 3;
	
	/**
	 * The sign separates key (positive) from spare (negative), the magnitude separates national
	 * (1) from junior (2), and 0 means neither; compared against stat_nat_team from field 50.
	 */
	public static final int STAT_NAT_TEAM_NATIONAL_KEY_TEAM = 1;
	public static final int STAT_NAT_TEAM_NATIONAL_SPARE_TEAM = -1;
	public static final int STAT_NAT_TEAM_JUNIOR_KEY_TEAM = 2;
	public static final int STAT_NAT_TEAM_JUNIOR_SPARE_TEAM = -2;
	public static final int STAT_NAT_TEAM_NULL = 0;
	
	/**
	 * Part of Java serialization; changing it makes instances serialized before the change fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Null until addDisqualification or loadPlayer creates it; null and empty both mean no
	 * disqualification. loadPlayer always creates both lists below, so they stay null only on
	 * instances built another way.
	 */
	private Map<GameType, Integer> mDisqualifications = null;
	private List<Integer> mStatPlus = null;
	private List<Integer> mStatMinus = null;
	
	private int c_dalny_udar;
	private int c_dribling;
	private int c_goalkeeper_igra_na_vihodah;
	private int c_goalkeeper_igra_rukami;
	private int c_goalkeeper_reakcia;
	private int c_goalkeeper_vibor_poz;
	private int c_head;
	private int c_konrol_myacha;
	private int c_liderstvo;
	private int c_mosch;
	private int c_naves;
	private int c_opeka;
	private int c_otbor;
	private int c_pas;
	private int c_penalty;
	private int c_rabotosposobnost;
	private int c_shtrafnie;
	private int c_skorost;
	private int c_tehnika;
	private int c_udar;
	private int c_uglovie;
	private int c_vibor_poz;
	private int c_videnie_polya;
	private int c_vinoslivost;
	private int fiza;
	private int form;
	private  int moral;
	private int contract;
	private int salary;
	private int nom1;
	private int nom2;
	private boolean stat_is_contract;
	private boolean stat_is_pension;
	private int stat_nat_team;
	private boolean firing;
	private String schoolName;
	
	/**
	 * May hold a TeamNull, which loadPlayer assigns when the record names no team.
	 */
	private TeamTitle team;
	
	private int stat_transf;
	private int tl_price;
	private int stat_travm;
	
	private int id;
	private float averageRating;
	private int redCards;
	private int yellowCards;
	private int games;
	private int goals;
	private int number;
	private int talent;
	private float realLevel;
	private String name;
	private Position position;
	private Country country;
	private int age;

	/**
	 * Maps energy to fiza, team_form to form, morale to moral, matches to games, scored to goals
	 * and rating to averageRating; skills, contract data and the collections keep their default
	 * zero, false or null.
	 */
	public Player(int number, String name, Country country, int talent,
			Position position, int age, float realLevel, int energy,
			int team_form, int morale, int matches, int scored, float rating,
			int yellowCards, int redCards, int id, TeamTitle team) {
		super();
		this.number = number;
		this.name = name;
		this.country = country;
		this.talent = talent;
		this.position = position;
		this.age = age;
		this.realLevel = realLevel;
		this.fiza = energy;
		this.form = team_form;
		this.moral = morale;
		this.games = matches;
		this.goals = scored;
		this.averageRating = rating;
		this.redCards = redCards;
		this.yellowCards = yellowCards;
		this.id = id;
		this.team = team;
	}
	
	/**
	 * Used by loadPlayer, which fills every field afterwards through the setters.
	 */
	public Player() {
	}
	
	/**
	 * True only when the map holds at least one entry, so a map set empty through
	 * setDisqualifications reads as not disqualified.
	 */
	public boolean getStat_is_diskv() {
		if (mDisqualifications == null || mDisqualifications.size() == 0) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Creates the map on first use; put replaces any earlier day count stored for the same
	 * GameType.
	 */
	public void addDisqualification(GameType gameType, int days) {
		if (mDisqualifications == null) mDisqualifications = new HashMap<GameType, Integer>();
		mDisqualifications.put(gameType, days);
	}
	
	/** Получить срок диск-кации по определённому турниру (в днях) */
	public int getDisqualificationDays(GameType gameType) {
		if (mDisqualifications == null) return 0;
		// The containsKey check keeps a missing key from returning null, which would throw
		// NullPointerException when unboxed to int.
		if (mDisqualifications.containsKey(gameType)) return mDisqualifications.get(gameType);
		else return 0;
	}

	/**
	 * Returns the live map or null, so changes a caller makes to it affect this player.
	 */
	public Map<GameType, Integer> getDisqualifications() {
		return mDisqualifications;
	}
	
	public float getCurrentRealLevel() {
		// Example: realLevel 47.3 with fiza 100, form 90 and moral 80 gives proc 0.72 and 34.056;
		// times 10 is 340.56, rounded to 341, divided by 10 gives 34.1, so the result keeps one
		// decimal place.
		float fCurrentRealLevel = getRealLevel() * getProc();
		return Math.round(fCurrentRealLevel * 10) / (float)10;
	}
	

	/**
	 * Labels come from resources and are appended with no space before each value, so any spacing
	 * after a label must be inside the resource string; only the ", " separators are added here.
	 */
	public String getCommentLong(Context c) {
		StringBuilder sb = new StringBuilder();
		
		sb	.append(c.getString(R.string.tal))
			.append(getTalent())
			.append(", ")
			.append(c.getString(R.string.age_short))
			.append(getAge())
			.append(", ")
			.append(c.getString(R.string.real_level_short))
			.append(getRealLevel())
			.append(", ")
			.append(c.getString(R.string.curr_real_level))
			.append(getCurrentRealLevel()) 
			.append(", ")
			.append(c.getString(R.string.phys))
			.append(getFiza())
			.append(", ")
			.append(c.getString(R.string.form_short))
			.append(getForm())
			.append(", ")
			.append(c.getString(R.string.moral_short))
			.append(getMoral());

		return sb.toString();
	}
	
	/** Комментарий к игроку (краткий) */
	public String getCommentShort(Context c) {
		StringBuilder sb = new StringBuilder();
		
		sb	.append(c.getString(R.string.real_level_short))
			.append(getRealLevel())
			.append(", ")
			.append(c.getString(R.string.curr_real_level))
			.append(getCurrentRealLevel()) 
			.append(", ")
			.append(c.getString(R.string.phys))
			.append(getFiza())
			.append(", ")
			.append(c.getString(R.string.form_short))
			.append(getForm())
			.append(", ")
			.append(c.getString(R.string.moral_short))
			.append(getMoral());

		return sb.toString();
	}

	/** Комментарий к игроку (лидерский) */
	public String getCommentLeadership(Context c) {
		StringBuilder sb = new StringBuilder();
		// No ", " is appended between the current level and the leadership label, so any
		// separation there has to come from the resource text; the penalty, corner, free-kick and
		// pass builders below follow the same pattern.
		sb	.append(c.getString(R.string.real_level_short))
			.append(getRealLevel())
			.append(", ")
			.append(c.getString(R.string.curr_real_level))
			.append(getCurrentRealLevel()) 
			.append(c.getString(R.string.leadership))
			.append(c_liderstvo);
		return sb.toString();
	}
	
	/** Комментарий к игроку (пенальти) */
	public String getCommentPenalty(Context c) {
		// Same layout as the leadership comment, with c_penalty as the last value.
		StringBuilder sb = new StringBuilder();
		sb	.append(c.getString(R.string.real_level_short))
			.append(getRealLevel())
			.append(", ")
			.append(c.getString(R.string.curr_real_level))
			.append(getCurrentRealLevel())
			.append(c.getString(R.string.penalty))
			.append(c_penalty);
		return sb.toString();
	}

	/** Комментарий к игроку (угловой) */
	public String getCommentCorner(Context c) {
		// Same layout as the leadership comment, with c_uglovie as the last value.
		StringBuilder sb = new StringBuilder();
		sb	.append(c.getString(R.string.real_level_short))
			.append(getRealLevel())
			.append(", ")
			.append(c.getString(R.string.curr_real_level))
			.append(getCurrentRealLevel()) 
			.append(c.getString(R.string.corner_kick))
			.append(c_uglovie);
		return sb.toString();
	}

	/** Комментарий к игроку (штрафной) */
	public String getCommentShtrafn(Context c) {
		// Same layout as the leadership comment, with c_shtrafnie as the last value.
		StringBuilder sb = new StringBuilder();
		sb	.append(c.getString(R.string.real_level_short))
			.append(getRealLevel())
			.append(", ")
			.append(c.getString(R.string.curr_real_level))
			.append(getCurrentRealLevel()) 
			.append(c.getString(R.string.penalty_kicks_colon))
			.append(c_shtrafnie);
		return sb.toString();
	}
	
	/** Комментарий к игроку (умения для пасов) */
	public String getCommentSkills1(Context c) {
		// Appends three labelled skills, c_pas, c_naves and c_dalny_udar, each label directly
		// after the previous value.
		StringBuilder sb = new StringBuilder();
		sb	.append(c.getString(R.string.real_level_short))
			.append(getRealLevel())
			.append(", ")
			.append(c.getString(R.string.curr_real_level))
			.append(getCurrentRealLevel()) 
			.append(c.getString(R.string.pass))
			.append(c_pas)
			.append(c.getString(R.string.canopy))
			.append(c_naves)
			.append(c.getString(R.string.long_shot))
			.append(c_dalny_udar);
		return sb.toString();
	}
	
	/**
	 * The contract and salary labels follow the previous value with no added separator; the salary
	 * gets a "$" suffix, so a salary of 1500 shows as 1500$.
	 */
	public String getCommentContract(Context c) {
		StringBuilder sb = new StringBuilder();
		
		sb	.append(c.getString(R.string.tal))
			.append(getTalent())
			.append(", ")
			.append(c.getString(R.string.age_short))
			.append(getAge())
			.append(", ")
			.append(c.getString(R.string.real_level_short))
			.append(getRealLevel())
			.append(c.getString(R.string.contract_colon))
			.append(getContract())
			.append(c.getString(R.string.salary_colon))
			.append(getSalary() + "$");

		return sb.toString();
	}

	/**
	 * Returns HTML rather than plain text: the transfer price is wrapped in bold tags, so the
	 * caller has to render the string as markup for the tags to disappear.
	 */
	public String getCommentTransfer(Context c) {
		StringBuilder sb = new StringBuilder();
		
		sb	.append("<b>")
            .append(c.getString(R.string.price_on_transfer))
			.append(tl_price)
            .append("</b>")
			.append(c.getString(R.string.tal))
			.append(getTalent())
			.append(", ")
			.append(c.getString(R.string.age_short))
			.append(getAge())
			.append(", ")
			.append(c.getString(R.string.real_level_short))
			.append(getRealLevel())
			.append(", ")
			.append(c.getString(R.string.curr_real_level))
			.append(getCurrentRealLevel());

		return sb.toString();
	}	
	
	/**
	 * Number 7 gives "#7 " followed by the name.
	 */
	public String getHeader() {
		return "#" + getNumber() + " " + getName();
	}	
	
	/**
	 * Prefixes the header with the id in brackets, for example "[123] #7 " followed by the name.
	 */
	@Override
	public String toString() {
		return "[" + id + "] " + getHeader();
	}

	/**
	 * Загрузка данных по игроку
	 * @param player_id - идентификатор игрока
	 * @return данные об игроке
	 * @throws WrongPlayerIDException
	 */
	public static Player loadPlayer(SessionData session, int player_id) throws IOException, WrongPlayerIDException {
		// Filled only through setters; if parsing stops partway, the exception propagates and this
		// partial object is discarded.
		Player player = new Player();
		String stat = CydatraClient2.executeRequest(session, "/api/playerinfo.php", HttpMethod.Get, new KeyValuePair("id", String.valueOf(player_id)));
		// The Java literal is a regex matching one backslash, so fields are backslash-separated;
		// index 0 is never read and data starts at index 1.
		String[] stat_array = stat.split("\\\\");
		// A reply with no backslash yields one element and the WrongPlayerIDException below; a
		// reply with fewer than 57 elements throws ArrayIndexOutOfBoundsException, and a
		// non-numeric numeric field throws NumberFormatException.
		if (stat_array.length > 1) {
            player.setId(player_id);
			player.setNumber(Integer.parseInt(stat_array[1]));
			player.setName(stat_array[2]);
			player.setPosition(Position.forName(stat_array[3]));
            // Country.NULL is set first so it stays when field 4 is not a number or is negative;
            // both cases land in the catch, and an id at or past the array length is skipped by
            // the bound check.
            player.setCountry(Country.NULL);
            try {
                Country []countries = Country.values();
                int c_id = Integer.parseInt(stat_array[4]);
                if (c_id < countries.length) player.setCountry(countries[c_id]);
            } catch (Exception e) {
                e.printStackTrace();
            }
			// An empty name, a fixed placeholder phrase or "?" gives TeamNull(0) and field 6 is
			// not parsed; any other name needs field 6 to hold the team id.
			if (TextUtils.isEmpty(stat_array[5]) || stat_array[5].equals("Нет команды") || stat_array[5].equals("?")) 
				player.setTeam(new TeamNull(0));
			else player.setTeam(new TeamTitle(Integer.parseInt(stat_array[6]), stat_array[5]));
			player.setAge(Integer.parseInt(stat_array[7]));
			player.setTalent(Integer.parseInt(stat_array[8]));
			player.setRealLevel(Float.parseFloat(stat_array[9]));
			player.setContract(Integer.parseInt(stat_array[10]));
			player.setSalary(Integer.parseInt(stat_array[11]));
			player.setNom1(Integer.parseInt(stat_array[12]));
			player.setNom2(Integer.parseInt(stat_array[13]));
			player.setFiza(Integer.parseInt(stat_array[14]));
			player.setForm(Integer.parseInt(stat_array[15]));
			player.setMoral(Integer.parseInt(stat_array[16]));
			player.setGames(Integer.parseInt(stat_array[17]));
			player.setGoals(Integer.parseInt(stat_array[18]));
			player.setAverageRating(Float.parseFloat(stat_array[19]));
			player.setRedCards(Integer.parseInt(stat_array[20]));
			player.setYellowCards(Integer.parseInt(stat_array[21]));
			player.setSchoolName(stat_array[22]);
			player.setC_naves(Integer.parseInt(stat_array[23]));
			player.setC_dribling(Integer.parseInt(stat_array[24]));
			player.setC_head(Integer.parseInt(stat_array[25]));
			player.setC_dalny_udar(Integer.parseInt(stat_array[26]));
			player.setC_udar(Integer.parseInt(stat_array[27]));
			player.setC_opeka(Integer.parseInt(stat_array[28]));
			player.setC_pas(Integer.parseInt(stat_array[29]));
			player.setC_penalty(Integer.parseInt(stat_array[30]));
			player.setC_shtrafnie(Integer.parseInt(stat_array[31]));
			player.setC_uglovie(Integer.parseInt(stat_array[32]));
			player.setC_otbor(Integer.parseInt(stat_array[33]));
			player.setC_tehnika(Integer.parseInt(stat_array[34]));
			player.setC_vibor_poz(Integer.parseInt(stat_array[35]));
			player.setC_rabotosposobnost(Integer.parseInt(stat_array[36]));
			player.setC_skorost(Integer.parseInt(stat_array[37]));
			player.setC_mosch(Integer.parseInt(stat_array[38]));
			player.setC_vinoslivost(Integer.parseInt(stat_array[39]));
			player.setC_videnie_polya(Integer.parseInt(stat_array[40]));
			player.setC_konrol_myacha(Integer.parseInt(stat_array[41]));
			player.setC_liderstvo(Integer.parseInt(stat_array[42]));
			player.setC_goalkeeper_vibor_poz(Integer.parseInt(stat_array[43]));
			player.setC_goalkeeper_reakcia(Integer.parseInt(stat_array[44]));
			player.setC_goalkeeper_igra_na_vihodah(Integer.parseInt(stat_array[45]));
			player.setC_goalkeeper_igra_rukami(Integer.parseInt(stat_array[46]));
			player.setStat_travm(Integer.parseInt(stat_array[47]));
			// Only the value 1 counts as true; every other integer, including 2, gives false for
			// the pension and contract flags.
			player.setStat_is_pension(Integer.parseInt(stat_array[48]) == 1);
			player.setStat_is_contract(Integer.parseInt(stat_array[49]) == 1);
			player.setStat_nat_team(Integer.parseInt(stat_array[50]));
			// "0" means no disqualifications and leaves the map null; otherwise it holds
			// ";"-separated "type:days" pairs.
			String sDisqualifications = stat_array[51];
			if (!sDisqualifications.equals("0")) {
				player.mDisqualifications = new HashMap<GameType, Integer>();
				//17:3;11:5
				String[] sDisqualificationsArray = sDisqualifications.split(";");
				for (String s : sDisqualificationsArray) {
					// A pair without ":" throws ArrayIndexOutOfBoundsException at parts[1]; a type
					// listed twice keeps the last days value, because put overwrites.
					String[] parts = s.split(":");					
					player.mDisqualifications.put(GameTypeHelper.forName(parts[0]), Integer.parseInt(parts[1]));
				}
			}
			
			String sStatPlus = stat_array[52];
			// The list is created even for "0", so a loaded player always has a non-null, possibly
			// empty list; for example "3;8" gives [3, 8].
			player.mStatPlus = new ArrayList<Integer>();
			if (!sStatPlus.equals("0")) {
				String[] sStatPlusArray = sStatPlus.split(";");
				for (String s : sStatPlusArray) {
					player.mStatPlus.add(Integer.parseInt(s));
				}
			}
			
			String sStatMinus = stat_array[53];
			// Same format as the plus list: "0" gives an empty list, otherwise ";"-separated
			// integers in server order.
			player.mStatMinus = new ArrayList<Integer>();
			if (!sStatMinus.equals("0")) {
				String[] sStatMinusArray = sStatMinus.split(";");
				for (String s : sStatMinusArray) {
					player.mStatMinus.add(Integer.parseInt(s));
				}
			}
			
			// The last three fields; any extra fields after index 56 are ignored.
			player.setStat_transf(Integer.parseInt(stat_array[54]));
			player.setFiring(Integer.parseInt(stat_array[55]) == 1);
			player.setTl_price(Integer.parseInt(stat_array[56]));
			
		} else {
			throw new WrongPlayerIDException();
		}
		return player;
	}

	/**
	 * загрузка данных по контракту игрока
	 * @param s - сессия
	 * @return массив с двумя элементами, первый - срок контракта, второй - зарплата
	 */
	public int[] viewContract(SessionData s) throws IOException, DoesntWantNewContractException, ContractSigningCurrentlyProhibitedException {
		// The same fixed type value "0" is sent by every contract call in this class.
		final String sType = "0";
		String sResponse = CydatraClient2.executeRequest(s, "/load/team/contract/view_contract.php", HttpMethod.Post, new KeyValuePair("id", String.valueOf(id)), new KeyValuePair("type", sType));
		// An empty reply is treated as an expired session, and the two known refusal phrases each
		// map to their own checked exception before any parsing.
		if (TextUtils.isEmpty(sResponse)) {
			throw new SessionTimeoutException();
		} else if (sResponse.contains("не хочет сейчас заключать новый контракт")) {
			throw new DoesntWantNewContractException();
		} else if (sResponse.contains("Подписание контрактов в данный момент запрещено")) {
			throw new ContractSigningCurrentlyProhibitedException();
		} else {
			// Cleaning keeps only simple text tags plus table, tr and td, so the table structure
			// survives for the row lookups while other markup is dropped.
			String pureResponse = Jsoup.clean(sResponse, Whitelist.simpleText().addTags("table", "tr", "td"));
            try {
                Document document = Jsoup.parse(pureResponse);
                Elements trs = document.getElementsByTag("tr");
                // This check only logs the raw reply; the row lookup below then fails with
                // IndexOutOfBoundsException, which the catch turns into a RuntimeException.
                if (trs.size() < 2) {
                    Log.d("Player.viewContract", sResponse);
                }
                // The term comes from the second cell of the second row and the salary from the
                // second cell of the third row, each with its unit suffix removed; for example a
                // salary cell reading "1500 $" becomes 1500.
                String sTerm = trs.get(1).child(1).text().replace(" ИД", "");
                String sSalary = trs.get(2).child(1).text().replace(" $", "");
                // Index 0 holds the term and index 1 the salary; a cell that is still not numeric
                // after trimming throws NumberFormatException, which the catch does not handle.
                int[] result = new int[] { Integer.valueOf(sTerm), Integer.valueOf(sSalary) };
                return result;
            } catch (IndexOutOfBoundsException e) {
                // Carries both the raw and the cleaned reply, separated by a "---" line, so the
                // exception message shows what could not be parsed.
                throw new RuntimeException(sResponse + "\n---\n" + pureResponse);
            }
		}
	}

	/**
	 * Заключение контракта с игроком
	 * @param s - сессия
	 * @param excess - срок контракта
	 * @param moneyCoeff - зарплата
	 * @return сообщение от сервера 
	 */
	public String signContract(SessionData s, int excess, int moneyCoeff) throws IOException {
		final String sType = "0";
		// The term goes in "srok2" and the salary in "money2"; the server's reply is returned
		// after cleaning to simple text markup, and no success check is made here.
		String sResponse = CydatraClient2.executeRequest(s, "/load/team/contract/write_contract.php", HttpMethod.Post,
                new KeyValuePair("id",      String.valueOf(id)),
                new KeyValuePair("type",    String.valueOf(sType)),
                new KeyValuePair("srok2",   String.valueOf(excess)),
                new KeyValuePair("money2",  String.valueOf(moneyCoeff))
        );
		return Jsoup.clean(sResponse, Whitelist.simpleText());
	}
	
	/**
	 * Увольнение игрока
	 * @param s - сессия
	 * @return сообщение от сервера
	 * @throws PlayerFireException
	 */
	public String fire(SessionData s) throws IOException, PlayerFireException {
		
		final String sType = "0";
		String sResponse = CydatraClient2.executeRequest(s, "/load/team/contract/smart_money.php", HttpMethod.Post, new KeyValuePair("id", String.valueOf(id)), new KeyValuePair("type", sType));
		
		// A reply without that phrase counts as a refusal, and its cleaned text becomes the
		// exception message.
		if (!sResponse.contains("Условия ")) throw new PlayerFireException(Jsoup.clean(sResponse, Whitelist.simpleText()));
		
		// Adds br and p to the table tags so the row text can be read after cleaning.
		Document doc = Jsoup.parse(Jsoup.clean(sResponse, Whitelist.simpleText().addTags("table", "tr", "td", "br", "p")));
		Elements trs = doc.getElementsByTag("tr");
		String result = "";
		// The first and last rows are skipped: with 5 rows, rows 1 to 3 are joined, each followed
		// by a newline, and with fewer than 3 rows the result is empty.
		for (int i = 1; i < trs.size() - 1; i++) {
			result += trs.get(i).text() + "\n";
		}
		return result;
	}

	/**
	 * Увольнение игрока (вторая стадия)
	 * @param s - сессия
	 * @return сообщение от сервера
	 */
	public String fire2(SessionData s) throws IOException {
		final String sType = "0";
		// Posts the same id and type as fire, but to the contract-breaking endpoint, which the
		// javadoc calls the second stage.
		String sResponse = CydatraClient2.executeRequest(s, "/load/team/contract/breaking_contract.php", HttpMethod.Post, new KeyValuePair("id", String.valueOf(id)), new KeyValuePair("type", sType));
		// After cleaning, the &gt; entity is turned back into ">" and the bold tags are removed,
		// which leaves plain text for display.
		return Jsoup.clean(sResponse, Whitelist.simpleText()).replace("&gt;", ">").replace("<b>", "").replace("</b>", "");
	}
	
	/**
	 * Дача игроку приза на поднятие морали
	 * @param s - сессия
	 * @param excess - сумма приза
	 * @return сообщение от сервера
	 */
	public String giveAward(SessionData s, int excess) throws IOException {
		// Unlike the other calls, this one sends the id under "player" and the amount under
		// "morale"; the reply is returned as cleaned simple text.
		String sResponse = CydatraClient2.executeRequest(s, "/load/user/send_raising_morale.php", HttpMethod.Post, new KeyValuePair("player", String.valueOf(id)), new KeyValuePair("morale", String.valueOf(excess)));
		return Jsoup.clean(sResponse, Whitelist.simpleText());
	}

	public int getAge() {
		return age;
	}

	public float getAverageRating() {
		return averageRating;
	}

	public int getC_dalny_udar() {
		return c_dalny_udar;
	}

	public int getC_dribling() {
		return c_dribling;
	}

	public int getC_goalkeeper_igra_na_vihodah() {
		return c_goalkeeper_igra_na_vihodah;
	}

	public int getC_goalkeeper_igra_rukami() {
		return c_goalkeeper_igra_rukami;
	}

	public int getC_goalkeeper_reakcia() {
		return c_goalkeeper_reakcia;
	}

	public int getC_goalkeeper_vibor_poz() {
		return c_goalkeeper_vibor_poz;
	}

	public int getC_head() {
		return c_head;
	}

	public int getC_konrol_myacha() {
		return c_konrol_myacha;
	}

	public int getC_liderstvo() {
		return c_liderstvo;
	}

	public int getC_mosch() {
		return c_mosch;
	}

	public int getC_naves() {
		return c_naves;
	}

	public int getC_opeka() {
		return c_opeka;
	}

	public int getC_otbor() {
		return c_otbor;
	}

	public int getC_pas() {
		return c_pas;
	}

	public int getC_penalty() {
		return c_penalty;
	}

	public int getC_rabotosposobnost() {
		return c_rabotosposobnost;
	}

	public int getC_shtrafnie() {
		return c_shtrafnie;
	}

	public int getC_skorost() {
		return c_skorost;
	}

	public int getC_tehnika() {
		return c_tehnika;
	}

	public int getC_udar() {
		return c_udar;
	}

	public int getC_uglovie() {
		return c_uglovie;
	}

	public int getC_vibor_poz() {
		return c_vibor_poz;
	}

	public int getC_videnie_polya() {
		return c_videnie_polya;
	}

	public int getC_vinoslivost() {
		return c_vinoslivost;
	}

	/** Вычисление коэфициента игры на позиции защитника */
	public float getCoef_defender() {
		// Weights 1, 0.75 and 0.5 apply to three groups of four skills; with every skill at 10
		// this gives 40 + 30 + 20 = 90. Goalkeeper, set-piece and the remaining skills are not
		// counted.
		return	c_otbor + c_opeka + c_mosch + c_rabotosposobnost 
				+ 0.75f * (	c_head + c_pas + c_videnie_polya + c_vibor_poz)
				+ 0.5f * (  c_dribling + c_udar + c_dalny_udar + c_naves);
	}

	/** Вычисление коэфициента игры на позиции нападающего */
	public float getCoef_forward() {
		// Same weighting scheme as the defender coefficient, with c_dribling, c_vibor_poz, c_head
		// and c_udar at full weight; all skills at 10 again give 90.
		return	c_dribling + c_vibor_poz + c_head + c_udar
				+ 0.75f * (c_dalny_udar + c_mosch + c_videnie_polya + c_pas)
				+ 0.5f * (c_rabotosposobnost + c_naves + c_opeka + c_otbor);
	}

	/** Вычисление коэфициента игры на позиции полузащитника */
	public float getCoef_half() {
		// Same scheme, with c_naves, c_pas, c_videnie_polya and c_dalny_udar at full weight, so
		// the three coefficients are comparable on one scale.
		return	c_naves + c_pas + c_videnie_polya + c_dalny_udar + 
				0.75f * (c_udar + c_rabotosposobnost + c_dribling + c_otbor) + 
				0.5f * (c_vibor_poz + c_opeka + c_mosch + c_head);
	}

	public int getContract() {
		return contract;
	}

	public Country getCountry() {
		return country;
	}
	
	public int getFiza() {
		return fiza;
	}


	public int getForm() {
		return form;
	}

	public int getGames() {
		return games;
	}
	

	public int getGoals() {
		return goals;
	}

	public int getId() {
		return id;
	}

	public int getMoral() {
		return moral;
	}

	public String getName() {
		return name;
	}

	public int getNom1() {
		return nom1;
	}

	public int getNom2() {
		return nom2;
	}

	public int getNumber() {
		return number;
	}

	public Position getPosition() {
		return position;
	}


	/** Возвращает процент, на который умножается рейтинг игрока, понижая его */
	public float getProc() {
		// The product is computed in int arithmetic before the float division, so it is exact
		// while it stays within int range; with all three values at 100 the result is 1.0, and
		// lower values reduce it proportionally.
		return fiza * form * moral / 1000000f;
	}
	


	public float getRealLevel() {
		return realLevel;
	}


	public int getRedCards() {
		return redCards;
	}

	public int getSalary() {
		return salary;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public List<Integer> getStatMinus() {
		return mStatMinus;
	}

	public List<Integer> getStatPlus() {
		return mStatPlus;
	}

	public boolean getStat_is_contract() {
		return stat_is_contract;
	}

	public int getStat_nat_team() {
		return stat_nat_team;
	}

	public int getStat_transf() {
		return stat_transf;
	}

	public int getStat_travm() {
		return stat_travm;
	}

	public int getTalent() {
		return talent;
	}

	public TeamTitle getTeam() {
		return team;
	}

	/** Возвращает цену игрока, выставленного на мгновенный трансфер */
	public int getTl_price() {
		return tl_price;
	}

	public int getYellowCards() {
		return yellowCards;
	}

	public boolean isFiring() {
		return firing;
	}

	public boolean isStat_is_pension() {
		return stat_is_pension;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setAverageRating(float averageRating) {
		this.averageRating = averageRating;
	}

	public void setC_dalny_udar(int c_dalny_udar) {
		this.c_dalny_udar = c_dalny_udar;
	}

	public void setC_dribling(int c_dribling) {
		this.c_dribling = c_dribling;
	}

	public void setC_goalkeeper_igra_na_vihodah(int c_goalkeeper_igra_na_vihodah) {
		this.c_goalkeeper_igra_na_vihodah = c_goalkeeper_igra_na_vihodah;
	}

	public void setC_goalkeeper_igra_rukami(int c_goalkeeper_igra_rukami) {
		this.c_goalkeeper_igra_rukami = c_goalkeeper_igra_rukami;
	}

	public void setC_goalkeeper_reakcia(int c_goalkeeper_reakcia) {
		this.c_goalkeeper_reakcia = c_goalkeeper_reakcia;
	}

	public void setC_goalkeeper_vibor_poz(int c_goalkeeper_vibor_poz) {
		this.c_goalkeeper_vibor_poz = c_goalkeeper_vibor_poz;
	}

	public void setC_head(int c_head) {
		this.c_head = c_head;
	}

	public void setC_konrol_myacha(int c_konrol_myacha) {
		this.c_konrol_myacha = c_konrol_myacha;
	}

	public void setC_liderstvo(int c_liderstvo) {
		this.c_liderstvo = c_liderstvo;
	}

	public void setC_mosch(int c_mosch) {
		this.c_mosch = c_mosch;
	}

	public void setC_naves(int c_naves) {
		this.c_naves = c_naves;
	}

	public void setC_opeka(int c_opeka) {
		this.c_opeka = c_opeka;
	}

	public void setC_otbor(int c_otbor) {
		this.c_otbor = c_otbor;
	}

	public void setC_pas(int c_pas) {
		this.c_pas = c_pas;
	}

	public void setC_penalty(int c_penalty) {
		this.c_penalty = c_penalty;
	}

	public void setC_rabotosposobnost(int c_rabotosposobnost) {
		this.c_rabotosposobnost = c_rabotosposobnost;
	}

	public void setC_shtrafnie(int c_shtrafnie) {
		this.c_shtrafnie = c_shtrafnie;
	}

	public void setC_skorost(int c_skorost) {
		this.c_skorost = c_skorost;
	}

	public void setC_tehnika(int c_tehnika) {
		this.c_tehnika = c_tehnika;
	}

	public void setC_udar(int c_udar) {
		this.c_udar = c_udar;
	}

	public void setC_uglovie(int c_uglovie) {
		this.c_uglovie = c_uglovie;
	}

	public void setC_vibor_poz(int c_vibor_poz) {
		this.c_vibor_poz = c_vibor_poz;
	}

	public void setC_videnie_polya(int c_videnie_polya) {
		this.c_videnie_polya = c_videnie_polya;
	}

	public void setC_vinoslivost(int c_vinoslivost) {
		this.c_vinoslivost = c_vinoslivost;
	}

	public void setContract(int contract) {
		this.contract = contract;
	}
	public void setCountry(Country country) {
		this.country = country;
	}

	/**
	 * Stores the given map by reference; null is allowed and reads as no disqualifications.
	 */
	public void setDisqualifications(Map<GameType, Integer> disqualifications) {
		this.mDisqualifications = disqualifications;
	}

	public void setFiring(boolean firing) {
		this.firing = firing;
	}

	public void setFiza(int energy) {
		this.fiza = energy;
	}

	public void setForm(int team_form) {
		this.form = team_form;
	}

	public void setGames(int matches) {
		this.games = matches;
	}

	public void setGoals(int scored) {
		this.goals = scored;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMoral(int morale) {
		this.moral = morale;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNom1(int nom1) {
		this.nom1 = nom1;
	}

	public void setNom2(int nom2) {
		this.nom2 = nom2;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void setPosition(Position position) {
		this.position = position;
	}

	public void setRealLevel(float real_level) {
		this.realLevel = real_level;
	}

	public void setRedCards(int redCards) {
		this.redCards = redCards;
	}

	public void setSalary(int salary) {
		this.salary = salary;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	/**
	 * Stores the given list by reference; null is allowed here, although loadPlayer never leaves
	 * the list null.
	 */
	public void setStatMinus(List<Integer> statMinus) {
		this.mStatMinus = statMinus;
	}

	public void setStatPlus(List<Integer> statPlus) {
		this.mStatPlus = statPlus;
	}

	public void setStat_is_contract(boolean stat_is_contract) {
		this.stat_is_contract = stat_is_contract;
	}

	public void setStat_is_pension(boolean stat_is_pension) {
		this.stat_is_pension = stat_is_pension;
	}

	public void setStat_nat_team(int stat_nat_team) {
		this.stat_nat_team = stat_nat_team;
	}

	public void setStat_transf(int stat_transf) {
		this.stat_transf = stat_transf;
	}

	public void setStat_travm(int stat_travm) {
		this.stat_travm = stat_travm;
	}

	public void setTalent(int talent) {
		this.talent = talent;
	}

	/**
	 * Accepts a TeamNull, as loadPlayer does, to mark a player with no team.
	 */
	public void setTeam(TeamTitle team) {
		this.team = team;
	}

	public void setTl_price(int tl_price) {
		this.tl_price = tl_price;
	}

	public void setYellowCards(int yellowCards) {
		this.yellowCards = yellowCards;
	}
	
}
