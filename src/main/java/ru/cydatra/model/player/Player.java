/*
 * Models one player in a football management game as a serializable record of identity, condition,
 * match statistics, skill values and status flags. The record is filled either by the public
 * constructor or by loadPlayer, which fetches a backslash-separated record from the server and
 * reads it by fixed field position. The getComment* methods format subsets of these values as
 * labelled text, and getProc and getCurrentRealLevel derive an effective level from realLevel
 * scaled by fiza, form and moral. viewContract, signContract, fire, fire2 and giveAward each post
 * this player's id to a server endpoint through CydatraClient2 and return text pulled from the
 * HTML reply with Jsoup.
 */
package ru.cydatra.model.player;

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

import ru.cydatra.model.SessionData;
import ru.cydatra.model.country.Country;
import ru.cydatra.model.network.CydatraClient2;
import ru.cydatra.model.network.HttpMethod;
import ru.cydatra.model.network.KeyValuePair;
import ru.cydatra.model.network.SessionTimeoutException;
import ru.cydatra.model.team.TeamNull;
import ru.cydatra.model.team.TeamTitle;
import ru.cydatra.model.tournament.GameType;
import ru.cydatra.model.tournament.GameTypeHelper;

public class Player implements Serializable {

	/**
	 * Fixed serialization version; every non-transient field type held here, such as Country,
	 * Position and TeamTitle, must itself be Serializable for an instance to be written out.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Identifiers for the getComment* text formats, one per variant.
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
	 * Values stored in stat_nat_team from field 50: the sign separates key team (positive) from
	 * spare team (negative), the magnitude separates national (1) from junior (2), and 0 means
	 * none.
	 */
	public static final int STAT_NAT_TEAM_NULL = 0;
	public static final int STAT_NAT_TEAM_NATIONAL_KEY_TEAM = 1;
	public static final int STAT_NAT_TEAM_NATIONAL_SPARE_TEAM = -1;
	public static final int STAT_NAT_TEAM_JUNIOR_KEY_TEAM = 2;
	public static final int STAT_NAT_TEAM_JUNIOR_SPARE_TEAM = -2;

	/**
	 * Values stored in stat_transf from field 54 of the server record.
	 */
	public static final int STAT_TRANSF_NEUTRAL = 0;
	public static final int STAT_TRANSF_NOT_AVAILABLE = -1;
	public static final int STAT_TRANSF_AVAILABLE = 2;;
	public static final int STAT_TRANSF_PRIVATE_AUCTION = 1;
	public static final int STAT_TRANSF_OPEN_AUCTION = 3;;

	/**
	 * Stays null until loadPlayer finds a field 51 other than "0" or addDisqualification is
	 * called, so every reader below checks for null first.
	 */
	private Map<GameType, Integer> mDisqualifications = null;;;
	/**
	 * loadPlayer always sets both perk lists, empty when the field is "0"; after the public
	 * constructor they stay null.
	 */
	private List<Integer> mStatPlus = null;;;
	private List<Integer> mStatMinus = null;;;

	private int id;
	private int number;
	private String name;
	private Position position;
	private Country country;
	private int age;
	private int talent;
    private float realLevel;
	private int contract;
	private int salary;
	private int nom1;
	private int nom2;
	/**
	 * fiza, form and moral are treated as percentages; getProc divides their product by
	 * 100*100*100.
	 */
	private int fiza;
	private int form;
	private int moral;
	private int games;
	private int goals;
	private float averageRating;
	private int redCards;
	private int yellowCards;
	private String schoolName;

	private int c_naves;
	private int c_dribling;
	private int c_head;
	private int c_dalny_udar;
	private int c_udar;
	private int c_opeka;
	private int c_pas;
	private int c_penalty;
	private int c_shtrafnie;
	private int c_uglovie;
	private int c_otbor;
	private int c_tehnika;
	private int c_vibor_poz;
	private int c_rabotosposobnost;
	private int c_skorost;
	private int c_mosch;
	private int c_vinoslivost;
	private int c_videnie_polya;
	private int c_konrol_myacha;
	private int c_liderstvo;
	private int c_goalkeeper_vibor_poz;
	private int c_goalkeeper_reakcia;
	private int c_goalkeeper_igra_na_vihodah;
	private int c_goalkeeper_igra_rukami;

	private int stat_travm;
	private boolean stat_is_pension;
	private boolean stat_is_contract;
	private int stat_nat_team;
	private int stat_transf;

	/**
	 * Set from field 55, true only when that field equals 1.
	 */
	private boolean firing;
	private TeamTitle team;
	private int tl_price;

	/**
	 * Used by loadPlayer, which creates an empty instance and then assigns every field directly.
	 */
	private Player() {
	}

	/**
	 * Sets only the listed values; contract, salary, skills and status fields stay 0 or false and
	 * the perk lists stay null, so getCommentPenalty, for example, prints 0 for the skill on such
	 * an instance.
	 */
	public Player(int number, String name, Country country, int talent, Position position, int age,
			float realLevel, int fiza, int form, int moral, int games, int goals, float averageRating,
			int yellowCards, int redCards, int id, TeamTitle team) {
		super();
		this.number = number;
		this.name = name;
		this.country = country;
		this.talent = talent;
		this.position = position;
		this.age = age;
		this.realLevel = realLevel;
		this.fiza = fiza;
		this.form = form;
		this.moral = moral;
		this.games = games;
		this.goals = goals;
		this.averageRating = averageRating;
		this.redCards = redCards;
		this.yellowCards = yellowCards;
		this.id = id;
		this.team = team;
	}

    // Methods /////////////////////////////////////////////////////////////////
    
    /**
     * Возвращает отношение текущей физической формы (ФИЗ*%*МОР) к максимально возможной (100*100*100),
     * выраженное в долях 1 (единица).
     */
    public float getProc()
    {
        // The product is computed in int before the float division; at 100 each it is 1,000,000,
        // inside int range. Example: fiza 90, form 100, moral 80 gives 720000 / 1000000 = 0.72.
        return (fiza * form * moral) / 1000000.0f;
    }
    
    /**
     * Возвращает фактический ТРУ, округлённый до десятых.
     */
    public float getCurrentRealLevel()
    {
        // Example: realLevel 50.3 with getProc 0.72 gives 36.216; times 10 is 362.16, rounded to
        // 362, divided by 10 gives 36.2.
        return Math.round(realLevel * getProc() * 10) / 10.f;
    }
    
    public int getTl_price() {
		return tl_price;
	}
    
	/**
	 * Each getComment* variant starts from a subset of talent, age, РУ (getRealLevel) and ТРУ
	 * (getCurrentRealLevel) and adds the values relevant to that view.
	 */
	public String getCommentLong() {
		StringBuilder sb = new StringBuilder();
		sb.append("Тал: "); sb.append(getTalent());
		sb.append(", Воз: "); sb.append(getAge());
		sb.append(", РУ: "); sb.append(getRealLevel());
		sb.append(", ТРУ: "); sb.append(getCurrentRealLevel());
		sb.append(", ФИЗ: "); sb.append(getFiza());
		sb.append(", ФОРМ: "); sb.append(getForm());
		sb.append(", МОР: "); sb.append(getMoral());
		return sb.toString();
	}

	public String getCommentShort() {
		StringBuilder sb = new StringBuilder();
		sb.append("РУ: "); sb.append(getRealLevel());
		sb.append(", ТРУ: "); sb.append(getCurrentRealLevel());
		sb.append(", ФИЗ: "); sb.append(getFiza());
		sb.append(", ФОРМ: "); sb.append(getForm());
		sb.append(", МОР: "); sb.append(getMoral());
		return sb.toString();
	}

	public String getCommentLeadership() {
		StringBuilder sb = new StringBuilder();
		sb.append("РУ: "); sb.append(getRealLevel());
		sb.append(", ТРУ: "); sb.append(getCurrentRealLevel());
		sb.append(", Лидерство: "); sb.append(c_liderstvo);
		return sb.toString();
	}

	public String getCommentPenalty() {
		StringBuilder sb = new StringBuilder();
		sb.append("РУ: "); sb.append(getRealLevel());
		sb.append(", ТРУ: "); sb.append(getCurrentRealLevel());
		sb.append(", Пенальти: "); sb.append(c_penalty);
		return sb.toString();
	}

	public String getCommentCorner() {
		StringBuilder sb = new StringBuilder();
		sb.append("РУ: "); sb.append(getRealLevel());
		sb.append(", ТРУ: "); sb.append(getCurrentRealLevel());
		sb.append(", Угловые: "); sb.append(c_uglovie);
		return sb.toString();
	}

	public String getCommentShtrafn() {
		StringBuilder sb = new StringBuilder();
		sb.append("РУ: "); sb.append(getRealLevel());
		sb.append(", ТРУ: "); sb.append(getCurrentRealLevel());
		sb.append(", Штрафные: "); sb.append(c_shtrafnie);
		return sb.toString();
	}
	
	public String getCommentSkills1() {
		StringBuilder sb = new StringBuilder();
		sb.append("РУ: "); sb.append(getRealLevel());
		sb.append(", ТРУ: "); sb.append(getCurrentRealLevel());
		sb.append(", Пас: "); sb.append(c_pas);
		sb.append(", Навес: "); sb.append(c_naves);
		sb.append(", Дальн. Удар: "); sb.append(c_dalny_udar);
		return sb.toString();
	}

	public String getCommentContract() {
		StringBuilder sb = new StringBuilder();
		sb.append("Тал: "); sb.append(getTalent());
		sb.append(", Воз: "); sb.append(getAge());
		sb.append(", РУ: "); sb.append(getRealLevel());
		sb.append(", контракт: "); sb.append(getContract());
		// The salary is followed by a "$" sign in the text.
		sb.append(", Зарплата: "); sb.append(getSalary() + "$");
		return sb.toString();
	}
	
	public String getCommentTransfer() {
		StringBuilder sb = new StringBuilder();
		// The price is wrapped in <b> tags, so it shows bold only where this text is rendered as
		// HTML.
		sb.append("<b>Цена на трансфере: "); sb.append(tl_price + "</b>");
		sb.append(", тал: "); sb.append(getTalent());
		sb.append(", воз: "); sb.append(getAge());
		sb.append(", РУ: "); sb.append(getRealLevel());
		sb.append(", ТРУ: "); sb.append(getCurrentRealLevel());
		return sb.toString();
	}
	
	public String getHeader()
	{
		// Example: number 7 and name "Ivanov" give "#7 Ivanov".
		return "#" + getNumber() + " " + getName();
	}
	
	/**
	 * Builds a player from the playerinfo API reply for the given id; throws
	 * WrongPlayerIDException when the reply holds no fields, and lets parse errors on malformed
	 * numeric fields escape as unchecked exceptions.
	 */
	public static Player loadPlayer(SessionData sessionData, int id) throws IOException,
			WrongPlayerIDException {
		Player p = new Player();
		
		String result = CydatraClient2.executeRequest(sessionData, "/api/playerinfo.php", HttpMethod.Get,
			new KeyValuePair("id", String.valueOf(id))
		);
		
		// The regex "\\\\" matches one literal backslash. String.split drops trailing empty
		// strings, so a record whose last fields are empty yields a shorter array and a later
		// fixed-index read throws ArrayIndexOutOfBoundsException.
		String[] fields = result.split("\\\\");
				
		// A reply with at most one field is treated as an unknown id; fields[0] is never read, and
		// data starts at index 1.
		if (fields.length <= 1)
			throw new WrongPlayerIDException();
			
		p.id = id;
				
		p.number = Integer.parseInt(fields[1]);
		p.name = fields[2];
		p.position = Position.forName(fields[3]);
		// Country.NULL is the fallback, kept whenever the index in field 4 cannot be used.
		p.country = Country.NULL;
		
		try {
			Country []c = Country.values();
			// Field 4 is an index into Country.values(); an index at or past the end leaves NULL,
			// while a negative index or non-numeric text throws, lands in the catch, prints a
			// trace and also leaves NULL.
			int idx = Integer.parseInt(fields[4]);
			
			if (idx < c.length)
				p.country = c[idx];
		}
		catch (Exception e) {
			e.printStackTrace();
		}
				
		// An empty team name, "Нет команды" or "?" in field 5 yields TeamNull(0), and field 6 is
		// then not parsed; otherwise field 6 holds the team id for that name.
		if (TextUtils.isEmpty(fields[5]) || fields[5].equals("Нет команды") || fields[5].equals("?"))
		{
			p.team = new TeamNull(0);
		}
		else
		{
			p.team = new TeamTitle(Integer.parseInt(fields[6]), fields[5]);
		}
				
		// From here on, every parse is uncaught, so one non-numeric field aborts the whole load
		// with NumberFormatException.
		p.age = Integer.parseInt(fields[7]);
		p.talent = Integer.parseInt(fields[8]);
		p.realLevel = Float.parseFloat(fields[9]);
		p.contract = Integer.parseInt(fields[10]);
		p.salary = Integer.parseInt(fields[11]);
		p.nom1 = Integer.parseInt(fields[12]);
		p.nom2 = Integer.parseInt(fields[13]);
		p.fiza = Integer.parseInt(fields[14]);
		p.form = Integer.parseInt(fields[15]);
		p.moral = Integer.parseInt(fields[16]);
		p.games = Integer.parseInt(fields[17]);
		p.goals = Integer.parseInt(fields[18]);
		p.averageRating = Float.parseFloat(fields[19]);
		p.redCards = Integer.parseInt(fields[20]);
		p.yellowCards = Integer.parseInt(fields[21]);
		p.schoolName = fields[22];
		p.c_naves = Integer.parseInt(fields[23]);
		p.c_dribling = Integer.parseInt(fields[24]);
		p.c_head = Integer.parseInt(fields[25]);
		p.c_dalny_udar = Integer.parseInt(fields[26]);
		p.c_udar = Integer.parseInt(fields[27]);
		p.c_opeka = Integer.parseInt(fields[28]);
		p.c_pas = Integer.parseInt(fields[29]);
		p.c_penalty = Integer.parseInt(fields[30]);
		p.c_shtrafnie = Integer.parseInt(fields[31]);
		p.c_uglovie = Integer.parseInt(fields[32]);
		p.c_otbor = Integer.parseInt(fields[33]);
		p.c_tehnika = Integer.parseInt(fields[34]);
		p.c_vibor_poz = Integer.parseInt(fields[35]);
		p.c_rabotosposobnost = Integer.parseInt(fields[36]);
		p.c_skorost = Integer.parseInt(fields[37]);
		p.c_mosch = Integer.parseInt(fields[38]);
		p.c_vinoslivost = Integer.parseInt(fields[39]);
		p.c_videnie_polya = Integer.parseInt(fields[40]);
		p.c_konrol_myacha = Integer.parseInt(fields[41]);
		p.c_liderstvo = Integer.parseInt(fields[42]);
		p.c_goalkeeper_vibor_poz = Integer.parseInt(fields[43]);
		p.c_goalkeeper_reakcia = Integer.parseInt(fields[44]);
		p.c_goalkeeper_igra_na_vihodah = Integer.parseInt(fields[45]);
		p.c_goalkeeper_igra_rukami = Integer.parseInt(fields[46]);
		p.stat_travm = Integer.parseInt(fields[47]);
		// Any value other than 1, including 0 or 2, gives false; the same rule holds for the
		// contract and firing flags.
		p.stat_is_pension = Integer.parseInt(fields[48]) == 1 ? true : false;
		p.stat_is_contract = Integer.parseInt(fields[49]) == 1 ? true : false;
		p.stat_nat_team = Integer.parseInt(fields[50]);
		
		String tmpString = fields[51];//Дисквалификация
		// "0" means no disqualifications and leaves the map null; otherwise entries look like
		// "type:days" joined by ";", so "a:3;b:1" gives two entries, a repeated type keeps the
		// later days, and an entry without ":" throws ArrayIndexOutOfBoundsException.
		if (!tmpString.equals("0"))
		{
			p.mDisqualifications = new HashMap<GameType, Integer>();
			String[] playerDicv = tmpString.split(";");
			for (String s : playerDicv) {
				String[] value = s.split(":");
				p.mDisqualifications.put(GameTypeHelper.forName(value[0]), Integer.parseInt(value[1]));
			}
		}
		
		String tmpString1 = fields[52];//Перки+
		// The list is created before the "0" check, so a player loaded with no perks gets an empty
		// list rather than null.
		p.mStatPlus = new ArrayList<Integer>();
		if (!tmpString1.equals("0"))
		{
			// Example: "4;9" becomes [4, 9]; an empty element such as the one in "4;;9" throws
			// NumberFormatException.
			String[] playerDicv = tmpString1.split(";");
			for (String s : playerDicv) {
				p.mStatPlus.add(Integer.parseInt(s));
			}
		}
		
		tmpString1 = fields[53];//Перки-
		p.mStatMinus = new ArrayList<Integer>();
		if (!tmpString1.equals("0"))
		{
			String[] playerDicv = tmpString1.split(";");
			for (String s : playerDicv) {
				p.mStatMinus.add(Integer.parseInt(s));
			}
		}
		
		p.stat_transf = Integer.parseInt(fields[54]);
		p.firing = Integer.parseInt(fields[55]) == 1 ? true : false;
		// Read back through getTl_price and printed by getCommentTransfer.
		p.tl_price = Integer.parseInt(fields[56]);////Цена на ТЛ

        return p;
	}

	/**
	 * 
	 * @param sessionData
	 * @return int[]: [0] - новый срок контракта, [1] - новая зарплата
	 * @throws IOException 
	 * @throws DoesntWantNewContractException 
	 * @throws ContractSigningCurrentlyProhibitedException 
	 */
	public int[] viewContract(SessionData sessionData) throws IOException, DoesntWantNewContractException, ContractSigningCurrentlyProhibitedException
	{
		// Asks the server for the contract it would offer this player; type is always sent as "0".
		String s = CydatraClient2.executeRequest(sessionData, "/load/team/contract/view_contract.php", HttpMethod.Post,
				new KeyValuePair("id", String.valueOf(id)),
				new KeyValuePair("type", "0")
		);
		
		// An empty reply is reported as an expired session, before any content checks.
		if (TextUtils.isEmpty(s))
			throw new SessionTimeoutException();
		
		// Refusal messages are matched as substrings of the raw reply before any parsing; if both
		// were present, the first check wins.
		if (s.contains("не хочет сейчас заключать новый контракт"))
			throw new DoesntWantNewContractException();
		else
			if (s.contains("Подписание контрактов в данный момент запрещено"))
				throw new ContractSigningCurrentlyProhibitedException();
		
		// Cleaning keeps only simple text tags plus table, tr and td, so the table structure
		// survives for the row lookups below.
		String cleaned_s = Jsoup.clean(s, Whitelist.simpleText().addTags("table", "tr", "td"));
		
		Document doc = Jsoup.parse(cleaned_s);
		
		Elements rows = doc.getElementsByTag("tr");
		
		// The raw reply is only logged here; execution continues, and the row lookups below then
		// fail into the catch.
		if (rows.size() < 2)
		{
			Log.d("Player.viewContract", s);
		}
		
		try {
			// Row 1 cell 1 holds the term and row 2 cell 1 the salary: "3 ИД" becomes 3 and "1500
			// $" becomes 1500. Text that still is not a number after the suffix is removed throws
			// NumberFormatException, which this catch does not handle.
			String termString = rows.get(1).child(1).text().replace(" ИД", "");
			String salaryString = rows.get(2).child(1).text().replace(" $", "");
			
			return new int[] { Integer.valueOf(termString), Integer.valueOf(salaryString) };
		}
		catch (IndexOutOfBoundsException e)
		{
			// Both the raw and the cleaned reply, separated by a "---" line, go into the message
			// so the unexpected layout can be inspected.
			throw new RuntimeException(s + "\n" + "---" + "\n" + cleaned_s);
		}
	}
	
	public String signContract(SessionData sessionData, int term, int salary) throws IOException
	{
		// Sends the chosen term as srok2 and salary as money2, the same pair of values
		// viewContract returns, and returns the server's reply reduced to simple text.
		String s = CydatraClient2.executeRequest(sessionData, "/load/team/contract/write_contract.php", HttpMethod.Post,
			new KeyValuePair("id", String.valueOf(id)),
			new KeyValuePair("type", "0"),
			new KeyValuePair("srok2", String.valueOf(term)),
			new KeyValuePair("money2", String.valueOf(salary))
		);
		
		return Jsoup.clean(s, Whitelist.simpleText());
	}
	
	public String fire(SessionData sessionData) throws IOException, PlayerFireException
	{
		String s = CydatraClient2.executeRequest(sessionData, "/load/team/contract/smart_money.php", HttpMethod.Post,
			new KeyValuePair("id", String.valueOf(id)),
			new KeyValuePair("type", "0")
		);

		// A reply lacking "Условия " is treated as a refusal, and its cleaned text becomes the
		// exception message.
		if (!s.contains("Условия "))
			throw new PlayerFireException(Jsoup.clean(s, Whitelist.simpleText()));
		
		String cleaned_s = Jsoup.clean(s, Whitelist.simpleText().addTags("table", "tr", "td", "br", "p"));
		
		Document doc = Jsoup.parse(cleaned_s);
		
		Elements trs = doc.getElementsByTag("tr");
		
		String result = "";
		// The first and last rows are skipped and each remaining row's text ends with a newline; 5
		// rows give rows 1 to 3, while 2 or fewer rows give an empty string.
		for (int i = 1; i < trs.size() - 1; i++) {
			result += trs.get(i).text() + '\n';
		}
		
		return result;
	}
	
	public String fire2(SessionData sessionData) throws IOException
	{
		// Unlike fire, no reply check is made here; whatever the server returns is handed back as
		// text.
		String s = CydatraClient2.executeRequest(sessionData, "/load/team/contract/breaking_contract.php", HttpMethod.Post,
			new KeyValuePair("id", String.valueOf(id)),
			new KeyValuePair("type", "0")
		);

		String cleaned_s = Jsoup.clean(s, Whitelist.simpleText());
		// Jsoup.clean escapes a literal '>' in text as "&gt;", which is turned back here, and bold
		// tags are removed so plain text is returned.
		cleaned_s = cleaned_s.replace("&gt;", ">").replace("<b>", "").replace("</b>", "");
		
		return cleaned_s;
	}
	
	public String giveAward(SessionData sessionData, int moral) throws IOException
	{
		// The morale amount is sent unchanged under "morale" with the player id under "player";
		// the reply is returned reduced to simple text.
		String s = CydatraClient2.executeRequest(sessionData, "/load/user/send_raising_morale.php", HttpMethod.Post,
			new KeyValuePair("player", String.valueOf(id)),
			new KeyValuePair("morale", String.valueOf(moral))
		);
		
		return Jsoup.clean(s, Whitelist.simpleText());
	}
	
	public int getId()
	{
		return id;
	}
	
	public int getNumber() {
		return number;
	}

	public String getName() {
		return name;
	}

	public Position getPosition() {
		return position;
	}

	public Country getCountry() {
		return country;
	}

	public TeamTitle getTeam() {
		return team;
	}

	public int getAge() {
		return age;
	}

	public int getTalent() {
		return talent;
	}

	public float getRealLevel() {
		return realLevel;
	}

	public int getContract() {
		return contract;
	}

	public int getSalary() {
		return salary;
	}

	public int getNom1() {
		return nom1;
	}

	public int getNom2() {
		return nom2;
	}

	public int getFiza() {
		return fiza;
	}

	public int getForm() {
		return form;
	}

	public int getMoral() {
		return moral;
	}

	public int getGames() {
		return games;
	}

	public int getGoals() {
		return goals;
	}

	public float getAverageRating() {
		return averageRating;
	}

	public int getRedCards() {
		return redCards;
	}

	public int getYellowCards() {
		return yellowCards;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public int getC_naves() {
		return c_naves;
	}

	public int getC_head() {
		return c_head;
	}

	public int getC_udar() {
		return c_udar;
	}

	public int getC_pas() {
		return c_pas;
	}

	public int getC_shtrafnie() {
		return c_shtrafnie;
	}

	public int getC_otbor() {
		return c_otbor;
	}

	public int getC_vibor_poz() {
		return c_vibor_poz;
	}

	public int getC_skorost() {
		return c_skorost;
	}

	public int getC_vinoslivost() {
		return c_vinoslivost;
	}

	public int getC_konrol_myacha() {
		return c_konrol_myacha;
	}

	public int getC_goalkeeper_vibor_poz() {
		return c_goalkeeper_vibor_poz;
	}

	public int getC_goalkeeper_igra_na_vihodah() {
		return c_goalkeeper_igra_na_vihodah;
	}

	public int getC_dribling() {
		return c_dribling;
	}

	public int getC_dalny_udar() {
		return c_dalny_udar;
	}

	public int getC_opeka() {
		return c_opeka;
	}

	public int getC_penalty() {
		return c_penalty;
	}

	public int getC_uglovie() {
		return c_uglovie;
	}

	public int getC_tehnika() {
		return c_tehnika;
	}

	public int getC_rabotosposobnost() {
		return c_rabotosposobnost;
	}

	public int getC_mosch() {
		return c_mosch;
	}

	public int getC_videnie_polya() {
		return c_videnie_polya;
	}

	public int getC_liderstvo() {
		return c_liderstvo;
	}

	public int getC_goalkeeper_reakcia() {
		return c_goalkeeper_reakcia;
	}

	public int getC_goalkeeper_igra_rukami() {
		return c_goalkeeper_igra_rukami;
	}

	public int getStat_travm() {
		return stat_travm;
	}

	public boolean isStat_is_pension() {
		return stat_is_pension;
	}

	public int getStat_nat_team() {
		return stat_nat_team;
	}

	public int getStat_transf() {
		return stat_transf;
	}

	public List<Integer> getStatPlus() {
		return mStatPlus;
	}

	public List<Integer> getStatMinus() {
		return mStatMinus;
	}
	
	public boolean isFiring() {
		return firing;
	}
	
	/**
	 * All three positional scores weight the same twelve skills, four at 1.0, four at 0.75 and
	 * four at 0.5, differing only in the grouping, so they stay comparable. Example: every skill
	 * at 10 gives 40 + 30 + 20 = 90.
	 */
	public float getCoef_defender() {
		int coef100 = c_otbor + c_opeka + c_mosch + c_rabotosposobnost;
		int coef075 = c_head + c_pas + c_videnie_polya + c_vibor_poz;
		int coef050 = c_dribling + c_udar + c_dalny_udar + c_naves;
		return coef100 + 0.75f * coef075 + 0.5f * coef050;
	}
	
	public float getCoef_half() {
		int coef100 = c_naves + c_pas + c_videnie_polya + c_dalny_udar;
		int coef075 = c_udar + c_rabotosposobnost + c_dribling + c_otbor;
		int coef050 = c_vibor_poz + c_opeka + c_mosch + c_head;
		return coef100 + 0.75f * coef075 + 0.5f * coef050;
	}
	
	public float getCoef_forward() {
		int coef100 = c_dribling + c_vibor_poz + c_head + c_udar;
		int coef075 = c_dalny_udar + c_mosch + c_videnie_polya + c_pas;
		int coef050 = c_rabotosposobnost + c_naves + c_opeka + c_otbor;
		return coef100 + 0.75f * coef075 + 0.5f * coef050;
	}
	
	/**
	 * True only when the map exists and holds at least one entry.
	 */
	public boolean getStat_is_diskv() {
		return mDisqualifications != null && mDisqualifications.size() != 0;
	}
	
	public boolean getStat_is_contract() {
		return stat_is_contract;
	}
	
	public void setStat_is_contract(boolean stat_is_contract) {
		this.stat_is_contract = stat_is_contract;
	}
	
	/**
	 * The map is created on first use; adding a type already present replaces its days.
	 */
	public void addDisqualification(GameType t, int days)
	{
		if (mDisqualifications == null)
			mDisqualifications = new HashMap<GameType, Integer>();
		
		mDisqualifications.put(t, days);
	}
	
	/**
	 * May return null when there is no disqualification; the returned map is the instance's own
	 * field, so changes to it affect this player.
	 */
	public Map<GameType, Integer> getDisqualifications()
	{
		return mDisqualifications;
	}
	
	public int getDisqualificationDays(GameType tid)
	{
		// Returns 0 when the map is missing or holds no entry for the given type.
		return mDisqualifications != null && mDisqualifications.containsKey(tid) ? mDisqualifications.get(tid) : 0;
	}
}
