/*
 * Loads, holds and summarises one club: its manager, stadium, finances, kit colors and roster of
 * Player objects. Static loaders fetch a backslash-delimited record from the server. parseTeam
 * turns that record into a Team and loads each listed player by id, and the cache-aware overloads
 * store the result in a Cache keyed by team id. Instance methods compute averages and position
 * counts over mPlayers, look players up by id, and refresh players in place through
 * Player.loadPlayer. setKitColors and takeTeam send changes back with POST requests and leave the
 * local object unchanged.
 */
package ru.cydatra.android.model.team;

import android.text.TextUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.cydatra.android.CydatraApplication;
import ru.cydatra.android.model.Cache;
import ru.cydatra.android.model.ModelUtils;
import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.country.Country;
import ru.cydatra.android.model.manager.ManagerNull;
import ru.cydatra.android.model.manager.ManagerTitle;
import ru.cydatra.android.model.network.CydatraClient2;
import ru.cydatra.android.model.network.HttpMethod;
import ru.cydatra.android.model.network.KeyValuePair;
import ru.cydatra.android.model.player.Player;
import ru.cydatra.android.model.player.Position;
import ru.cydatra.android.model.player.WrongPlayerIDException;

/**
 * Equality and hash code come from TeamTitle, so two Team objects with the same id are equal
 * whatever their other fields hold.
 */
public class Team extends TeamTitle implements Serializable {
	private static final long serialVersionUID = 1L;

	private Country mCountry;
	/**
	 * Roster held by reference; getPlayers returns this same list, so callers, updatePlayer and
	 * updateAllPlayers change it directly. Players whose load failed during parsing are absent.
	 */
	private List<Player> mPlayers;
	private ManagerTitle mManager;
	private String mCity;
	private String mStadium;
	private int mStadiumCapacity;
	private int mStadiumMaxCapacity;
	private int mMoney;
	private int mCost;
	private int mRating;
	private int mStartingSeason;
	/**
	 * Kit colors are RGB values parsed from hex fields, 0 when the field was empty; setKitColors
	 * sends them back as six hex digits.
	 */
	private int mJerseyColorHome;
	private int mShortsColorHome;
	private int mJerseyColorGuest;
	private int mShortsColorGuest;

	/**
	 * Stores every argument as given, including the players list, which is not copied.
	 */
	public Team(int id, String name, ManagerTitle manager, String city, String stadium,
				int money, int cost, int rating, int stadiumCapacity, int stadiumMaxCapacity,
				Country country, List<Player> players, int startingSeason,
				int jerseyColorHome, int shortsColorHome, int jerseyColorGuest, int shortsColorGuest) {
		super(id, name);
		mManager = manager;
		mCity = city;
		mStadium = stadium;
		mMoney = money;
		mCost = cost;
		mRating = rating;
		mStadiumCapacity = stadiumCapacity;
		mStadiumMaxCapacity = stadiumMaxCapacity;
		mPlayers = players;
		mCountry = country;
		mStartingSeason = startingSeason;
		mJerseyColorHome = jerseyColorHome;
		mShortsColorHome = shortsColorHome;
		mJerseyColorGuest = jerseyColorGuest;
		mShortsColorGuest = shortsColorGuest;
	}

	
	/**
	 * Mean of getRealLevel over all players, rounded to two decimals by scaling by 100, rounding
	 * and dividing back: levels 10, 12 and 15 give 37/3 = 12.333…, 1233.33 rounds to 1233, result
	 * 12.33. An empty roster gives 0/0 = NaN, which Math.round turns into 0, so the result is 0.0.
	 */
	public float getAverageRealLevel() {
		float sum = 0;
		for(Player player : mPlayers) {
			sum += player.getRealLevel();
		}
		return (float)Math.round(sum / mPlayers.size() * 100) / 100;
	}

	
	// average real level of the 11 strongest players
	public float getAverageRealLevel11() {
		// Orders players by real level from highest to lowest, with equal levels comparing as 0.
		Comparator<Player> comparator = new Comparator<Player>() {
			@Override
			public int compare(Player player1, Player player2) {
				return player1.getRealLevel() > player2.getRealLevel() ? -1 : (player1.getRealLevel() == player2.getRealLevel() ? 0 : 1);
			}
		};
		// Sorts a copy so the order of mPlayers is left unchanged.
		List<Player> sorted = new ArrayList<>(mPlayers);
		sorted.sort(comparator);
		float sum = 0.f;
		// Needs at least 11 players; with fewer, sorted.get throws IndexOutOfBoundsException.
		for(int i = 0; i < 11; ++i) {
			sum += sorted.get(i).getRealLevel();
		}
		return (float)Math.round(sum / 11 * 100) / 100;
	}

	/**
	 * Same two-decimal rounding as getAverageRealLevel; the int sum is cast to float before
	 * dividing so the fraction survives, e.g. talents 3 and 4 give 3.5, not 3.
	 */
	public float getAverageTalent() {
		int sum = 0;
		for(Player player : mPlayers) {
			sum += player.getTalent();
		}
		return (float)Math.round((float)sum / (float)mPlayers.size() * 100) / 100;
	}

	public float getAverageAge() {
		int sum = 0;
		for(Player player : mPlayers) {
			sum += player.getAge();
		}
		return (float)Math.round((float)sum / (float)mPlayers.size() *100) / 100;
	}

	public int getNumberOfPlayers() {
		return mPlayers.size();
	}

	public int getNumberOfGoalkeepers() {
		int count = 0;
		for(Player player : mPlayers) {
			if(player.getPosition() == Position.GK) {
				++count;
			}
		}
		return count;
	}
	
	/**
	 * Counts left, central and right defenders; getNumberOfMidfielders counts the three midfield
	 * positions the same way.
	 */
	public int getNumberOfDefendors() {
		int count = 0;
		for(Player player : mPlayers) {
			if(player.getPosition() == Position.LD ||
					player.getPosition() == Position.CD ||
					player.getPosition() == Position.RD ) {
				++count;
			}
		}
		return count;
	}
	
	public int getNumberOfMidfielders() {
		int count = 0;
		for(Player player : mPlayers) {
			if(player.getPosition() == Position.LM ||
					player.getPosition() == Position.CM ||
					player.getPosition() == Position.RM ) {
				++count;
			}
		}
		return count;
	}
	
	public int getNumberOfForwards() {
		int count = 0;
		for(Player player : mPlayers) {
			if(player.getPosition() == Position.FW) {
				++count;
			}
		}
		return count;
	}

	
	/**
	 * Linear search returning the first player with this id; a missing id is signalled by
	 * WrongPlayerIDException, never by null.
	 */
	public Player findPlayer(int id) throws WrongPlayerIDException {
		for(Player player : mPlayers) {
			if(player.getId() == id) {
				return player;
			}
		}
		throw new WrongPlayerIDException();
	}
	
	
	/**
	 * Plain int sum of player salaries; an empty roster gives 0.
	 */
	public int getOverallSalary() {
		int sum = 0;
		for(Player player : mPlayers) {
			sum += player.getSalary();
		}
		return sum;
	}
	
	
	/**
	 * Turns findPlayer's exception into false.
	 */
	public boolean hasPlayer(int id) {
		try {
			findPlayer(id);
			return true;
		} catch (WrongPlayerIDException e) {
			return false;
		}
	}
	
	/**
	 * Matches by id rather than by reference, so a reloaded Player with the same id is still
	 * found; null entries are skipped and -1 means no match.
	 */
	public int indexOfPlayer(Player player) {
		for(int i = 0; i < mPlayers.size(); ++i) {
			if(mPlayers.get(i) == null)
				continue;
			if(mPlayers.get(i).getId() == player.getId()) {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Posts this team's id and returns the raw response body; the local Team is not changed.
	 */
	public String takeTeam(SessionData sessionData) throws IOException {
		return CydatraClient2.executeRequest(sessionData, "/load/legion/take_free_club.php", HttpMethod.Post, new KeyValuePair("team", String.valueOf(mId)));
	}
	
	
	@Override
	public String toString() {
		return "Team{" +
				"mCountry=" + mCountry +
				", mPlayers=" + mPlayers +
				", mManager=" + mManager +
				", mCity='" + mCity + '\'' +
				", mStadium='" + mStadium + '\'' +
				", mStadiumCapacity=" + mStadiumCapacity +
				", mStadiumMaxCapacity=" + mStadiumMaxCapacity +
				", mMoney=" + mMoney +
				", mCost=" + mCost +
				", mRating=" + mRating +
				", mStartingSeason=" + mStartingSeason +
				", mJerseyColorHome=" + mJerseyColorHome +
				", mShortsColorHome=" + mShortsColorHome +
				", mJerseyColorGuest=" + mJerseyColorGuest +
				", mShortsColorGuest=" + mShortsColorGuest +
				'}';
	}

	// desc team id,name,country,manager id,manager name,city,stadium name,...
	// desc ...stadium capacity,stadium max capacity,money,cost,rating,...
	// desc ...starting season,h jersey color,h shorts color,g jersey color,g shorts color,;delimitered player ids
	private static Team parseTeam(SessionData sessionData, String xml) throws NoTeamException, IOException {
		// An empty response or "0" means the server has no team, reported as NoTeamException.
		if (ModelUtils.isEmpty(xml) || xml.equals("0")) {
			throw new NoTeamException();
		}
		// Splits on a single backslash (the regex escapes it twice); limit -1 keeps trailing empty
		// fields so the indexes below stay aligned when the last fields are blank.
		String data[] = xml.split("\\\\", -1);
		int idx = 0;
		int id = Integer.parseInt(data[idx++]);
		String name = data[idx++];
		// The country field is an ordinal into Country.values(); an out-of-range number throws
		// ArrayIndexOutOfBoundsException.
		Country country = Country.values()[Integer.parseInt(data[idx++])];
		ManagerTitle manager;
		// The manager takes two fields, id then name. Ids -1 and -2 become a ManagerNull with that
		// code and skip the name field; any other id builds a ManagerTitle from both fields.
		if(!ModelUtils.isEmpty(data[idx])) {
			int manId = Integer.parseInt(data[idx++]);
			if		(manId == -1) {manager = new ManagerNull(-1); idx++;}
			else if	(manId == -2) {manager = new ManagerNull(-2); idx++;}
			else 				  manager = new ManagerTitle(manId, data[idx++]);
		}
		else {
			// An empty manager id also skips both fields and is treated like -1.
			idx += 2;
			manager = new ManagerNull(-1);
		}
		String city = data[idx++];
		String stadium = data[idx++];
		int stadiumCapacity = Integer.parseInt(data[idx++]);
		int stadiumMaxCapacity = 0;
		try {
			// This field may carry a fractional part; e.g. "12000.0" fails Integer.parseInt and is
			// truncated to 12000 through Float.parseFloat.
			stadiumMaxCapacity = Integer.parseInt(data[idx]);
		}
		catch (NumberFormatException nfe) {
			stadiumMaxCapacity = (int)Float.parseFloat(data[idx]);
		}
		finally {
			// The finally advances idx whichever parse succeeded, keeping the later fields in
			// step.
			idx++;
		}		
		int money = Integer.parseInt(data[idx++]);
		int cost = Integer.parseInt(data[idx++]);
		int rating = Integer.parseInt(data[idx++]);
		int startingSeason = 0;
		try {
			// Same integer-or-float fallback as the stadium maximum capacity.
			startingSeason = Integer.parseInt(data[idx]);
		}
		catch(NumberFormatException nfe) {
			startingSeason = (int)Float.parseFloat(data[idx]);
		}
		finally {
			idx++;
		}
		// kit colors are hex strings
		int jerseyColorHome = (ModelUtils.isEmpty(data[idx]) ? 0 : (Integer.parseInt(data[idx], 16))); idx++;
		// For example, a field "FF0000" parses to 16711680.
		int shortsColorHome = (ModelUtils.isEmpty(data[idx]) ? 0 : (Integer.parseInt(data[idx], 16))); idx++;
		int jerseyColorGuest = (ModelUtils.isEmpty(data[idx]) ? 0 : (Integer.parseInt(data[idx], 16))); idx++;
		int shortsColorGuest = (ModelUtils.isEmpty(data[idx]) ? 0 : (Integer.parseInt(data[idx], 16))); idx++;
		List<Player> players = new ArrayList<Player>();
		// Player ids are ';'-separated. An empty field yields [""], and empty ids are skipped.
		String[] playersIds = data[idx++].split(";");
		for (String playerId : playersIds) {
			if (ModelUtils.isEmpty(playerId)) {
				continue;
			}
			int id2 = Integer.parseInt(playerId);
			try {
				// Each player is fetched with its own request; an id that Player.loadPlayer
				// rejects is logged and left out, so the roster can be shorter than the id list. A
				// non-numeric id is not caught and ends the parse with NumberFormatException.
				players.add(Player.loadPlayer(sessionData, id2));
			} catch (WrongPlayerIDException wpe) {
				wpe.printStackTrace();
			}
		}
		
		Team team = new Team(id, name, manager, city, stadium, money, cost, rating,
				stadiumCapacity, stadiumMaxCapacity, country, players, startingSeason,
				jerseyColorHome, shortsColorHome, jerseyColorGuest, shortsColorGuest);
		return team;
	}
	

	/**
	 * Requests free team ids from the given start value and loads each one through the
	 * cache-backed loadTeam, so cached teams cost no request. An empty or "0" response gives an
	 * empty list; ids that are not numbers or name no team are logged and skipped.
	 */
	public static ArrayList<Team> loadFreeTeams(SessionData sessionData, Cache<Team> teamCache, int number) throws IOException {
		String result = CydatraClient2.executeRequest(sessionData, "/api/free_teams.php", HttpMethod.Get, new KeyValuePair("start", String.valueOf(number)));
		if(TextUtils.isEmpty(result) || result.equals("0")) {
			return new ArrayList<>();
		}
		// Without a limit, split drops trailing empty strings, so a trailing backslash adds no id.
		String[] freeTeamIds = result.split("\\\\");
		ArrayList<Team> teams = new ArrayList<>(freeTeamIds.length);
		for(String freeTeamId : freeTeamIds) {
			try {
				teams.add(Team.loadTeam(sessionData, teamCache, Integer.parseInt(freeTeamId)));
			} catch (NumberFormatException nfe) {
				nfe.printStackTrace();
			} catch (NoTeamException nte) {
				nte.printStackTrace();
			}
		}
		return teams;
	}

	/**
	 * Same as the overload above, but each team is loaded fresh with no cache.
	 */
	public static ArrayList<Team> loadFreeTeams(SessionData sessionData, int number) throws IOException {
		String result = CydatraClient2.executeRequest(sessionData, "/api/free_teams.php", HttpMethod.Get, new KeyValuePair("start", String.valueOf(number)));
		if(TextUtils.isEmpty(result) || result.equals("0")) {
			return new ArrayList<>();
		}
		String[] freeTeamIds = result.split("\\\\");
		ArrayList<Team> teams = new ArrayList<>(freeTeamIds.length);
		for(String freeTeamId : freeTeamIds) {
			try {
				teams.add(Team.loadTeam(sessionData, Integer.parseInt(freeTeamId)));
			} catch (NumberFormatException nfe) {
				nfe.printStackTrace();
			} catch (NoTeamException nte) {
				nte.printStackTrace();
			}
		}
		return teams;
	}
	
	/**
	 * Replaces the first roster entry with a matching id by a freshly loaded Player; no match
	 * leaves the list untouched and makes no request.
	 */
	public void updatePlayer(SessionData sessionData, int playerId) throws IOException, WrongPlayerIDException {
		for(int i = 0; i < getPlayers().size(); ++i) {
			if(getPlayers().get(i).getId() == playerId) {
				getPlayers().set(i, Player.loadPlayer(sessionData, playerId));
				break;
			}
		}
	}

	/**
	 * Reloads every player in roster order, one request each; an exception stops the loop, leaving
	 * earlier entries refreshed and later ones as they were.
	 */
	public void updateAllPlayers(SessionData sessionData) throws IOException, WrongPlayerIDException {
		for(int i = 0; i < getPlayers().size(); ++i) {
			getPlayers().set(i, Player.loadPlayer(sessionData, getPlayers().get(i).getId()));
		}
	}

	/**
	 * Sends no id parameter; the response is trimmed and rejected if empty, and the parsed team is
	 * cached under the id read from the response.
	 */
	public static Team loadTeam(SessionData sessionData, Cache<Team> teamCache) throws NoTeamException, IOException {
		KeyValuePair[] params = new KeyValuePair[] {
				new KeyValuePair("language", CydatraApplication.getLanguage())
		};
		String result = CydatraClient2.executeRequest(sessionData, "/api/team.php", HttpMethod.Get, params).trim();
		if(ModelUtils.isEmpty(result)) {
			throw new NoTeamException();
		}
		Team team = parseTeam(sessionData, result);
		teamCache.put(team.getId(), team);
		return team;
	}

	public static Team loadTeam(SessionData sessionData, Cache<Team> teamCache, int teamId) throws NoTeamException, IOException {
		// A cache hit returns without any request; on a miss the result is cached under the
		// requested teamId.
		Team team = teamCache.get(teamId);
		if (team == null) {
			KeyValuePair[] params = new KeyValuePair[] {
					new KeyValuePair("id", String.valueOf(teamId)),
					new KeyValuePair("language", CydatraApplication.getLanguage())
			};
			String result = CydatraClient2.executeRequest(sessionData, "/api/team.php", HttpMethod.Get, params);
			team = parseTeam(sessionData, result);
			teamCache.put(teamId, team);
		}
		return team;
	}

	/**
	 * Always goes to the server; nothing is read from or written to a cache.
	 */
	public static Team loadTeam(SessionData sessionData, int teamId) throws NoTeamException, IOException {
		KeyValuePair[] params = new KeyValuePair[] {
				new KeyValuePair("id", String.valueOf(teamId)),
				new KeyValuePair("language", CydatraApplication.getLanguage())
		};
		String result = CydatraClient2.executeRequest(sessionData, "/api/team.php", HttpMethod.Get, params);
		return parseTeam(sessionData, result);
	}


	/**
	 * Reads {"list":[{"teams_id":…,"teams_name":…}]} into a map from id to name. If the body is
	 * not valid JSON or has no list, the JSONException is logged and null is returned; a failure
	 * on a later item returns the entries read so far.
	 */
	public static Map loadTeams(SessionData sessionData) throws NoTeamException, IOException {
		KeyValuePair[] params = new KeyValuePair[]{
				new KeyValuePair("language", CydatraApplication.getLanguage())
		};
		String result = CydatraClient2.executeRequest(sessionData, "/api/teams.php", HttpMethod.Get, params);
		Map<Integer, String> map = null;
		try {
			JSONObject jsonRoot = new JSONObject(result);
			JSONArray jsonArray = jsonRoot.getJSONArray("list");
			map = new HashMap<Integer, String>();
			for(int i = 0; i < jsonArray.length(); i++) {
				JSONObject item = jsonArray.getJSONObject(i);
				map.put(item.getInt("teams_id"), item.getString("teams_name"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return map;
	}

	public static void setKitColors(SessionData sessionData,
									int hJerseyColor, int hShortsColor,
									int gJerseyColor, int gShortsColor) throws IOException {
		// Each color is masked to its low 24 bits and sent as six uppercase hex digits, e.g.
		// 0xFF00FF00 becomes "00FF00" and 255 becomes "0000FF". color1 to color4 are home jersey,
		// home shorts, guest jersey and guest shorts, the order parseTeam reads them.
		CydatraClient2.executeRequest(sessionData, "/load/team/save_forma.php", HttpMethod.Post,
				new KeyValuePair("color1", String.format("%06X", (0xFFFFFF & hJerseyColor))),
				new KeyValuePair("color2", String.format("%06X", (0xFFFFFF & hShortsColor))),
				new KeyValuePair("color3", String.format("%06X", (0xFFFFFF & gJerseyColor))),
				new KeyValuePair("color4", String.format("%06X", (0xFFFFFF & gShortsColor)))
		);
	}
	
	public String getCity() {
		return mCity;
	}
	public int getCost() {
		return mCost;
	}

	public Country getCountry() {
		return mCountry;
	}

	public int getJerseyColorGuest() {
		return mJerseyColorGuest;
	}

	public int getJerseyColorHome() {
		return mJerseyColorHome;
	}

	public ManagerTitle getManager() {
		return mManager;
	}

	public int getMoney() {
		return mMoney;
	}

	public List<Player> getPlayers() {
		return mPlayers;
	}

	public int getRating() {
		return mRating;
	}

	public int getShortsColorGuest() {
		return mShortsColorGuest;
	}

	public int getShortsColorHome() {
		return mShortsColorHome;
	}

	public String getStadium() {
		return mStadium;
	}

	public int getStadiumCapacity() {
		return mStadiumCapacity;
	}

	public int getStadiumMaxCapacity() {
		return mStadiumMaxCapacity;
	}

	public int getStartingSeason() {
		return mStartingSeason;
	}

	/**
	 * Replaces the roster reference without copying; later averages and lookups use the new list.
	 */
	public void setPlayers(List<Player> players) {
		mPlayers = players;
	}
}
