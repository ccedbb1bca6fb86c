/*
 * Represents a team built from one backslash-separated record returned by /api/team.php, plus
 * aggregate statistics over its players. parseTeam decodes the record and then loads each listed
 * player with a separate Player.loadPlayer request, so building a team costs one request per
 * player. The loadTeam overloads differ in caching: one fetches the session's own team and stores
 * it, one checks the cache by id first, and one never touches the cache. The average and count
 * getters recompute from mPlayers on every call, and updatePlayer swaps a refreshed player into
 * that same list.
 */
package ru.cydatra.model.team;

import android.text.TextUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import ru.cydatra.model.Cache;
import ru.cydatra.model.ModelUtils;
import ru.cydatra.model.SessionData;
import ru.cydatra.model.country.Country;
import ru.cydatra.model.manager.ManagerNull;
import ru.cydatra.model.manager.ManagerTitle;
import ru.cydatra.model.network.CydatraClient2;
import ru.cydatra.model.network.HttpMethod;
import ru.cydatra.model.network.KeyValuePair;
import ru.cydatra.model.player.Player;
import ru.cydatra.model.player.Position;
import ru.cydatra.model.player.WrongPlayerIDException;

/**
 * Класс, представляющий информацию о команде
 *
 */
public class Team extends TeamTitle implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Never null after parsing: a blank or -1 manager id gives a ManagerNull with STATUS_EMPTY,
     * and -2 gives one with STATUS_IN_SEARCH.
     */
    private ManagerTitle mManager;
    private String mCity;
    private String mStadium;
    private int mMoney;
    private int mCost;
    private int mRating;
    private int mStadiumCapacity;
    /**
     * Parsed from a value that may arrive as a decimal, truncated toward zero.
     */
    private int mStadiumMaxCapacity;
    /**
     * The same list is returned by getPlayers and changed in place by updatePlayer, so callers
     * share it with this Team.
     */
    private ArrayList<Player> mPlayers;
    private Country mCountry;

    /**
     * Also accepts a decimal value from the server, truncated to an int.
     */
    private int mStartingSeason;

    /**
     * Kit colors are RGB values parsed from hex text, 0 when the field is blank; no alpha bits are
     * set.
     */
    private int mJerseyColorHome;
    private int mShortsColorHome;
    private int mJerseyColorGuest;
    private int mShortsColorGuest;

    /**
     * Private, so instances come only from parseTeam.
     */
    private Team(int id, String name, ManagerTitle manager, String city, String stadium, int money,
                 int cost, int rating, int stadiumCapacity, int stadiumMaxCapacity,
                 Country country, ArrayList<Player> players, int startingSeason,
                 int jerseyColorHome, int shortsColorHome,
                 int jerseyColorGuest, int shortsColorGuest) {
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

    /**** начало методов получения данных ***/

    /**
     * @return данные о главном тренере команды
     */
    public ManagerTitle getManager() {
        return mManager;
    }

    /**
     * @return название города, в котором расположена команда
     */
    public String getCity() {
        return mCity;
    }

    /**
     * @return название стадиона, на котором играет команда
     */
    public String getStadium() {
        return mStadium;
    }

    /**
     * @return количество денег, имеющихся у команды
     */
    public int getMoney() {
        return mMoney;
    }

    /**
     * @return стоимость команды
     */
    public int getCost() {
        return mCost;
    }

    /**
     * @return рейтинг команды
     */
    public int getRating() {
        return mRating;
    }

    /**
     * @return вместимость стадиона, на котором играет команда
     */
    public int getStadiumCapacity() {
        return mStadiumCapacity;
    }

    /**
     * @return сезон, в который команда была основана
     */
    public int getStartingSeason() {
        return mStartingSeason;
    }

    /**
     * @return максимально возможная вместимость стадиона
     */
    public int getStadiumMaxCapacity() {
        return mStadiumMaxCapacity;
    }

    public int getJerseyColorGuest() {
        return mJerseyColorGuest;
    }

    public int getJerseyColorHome() {
        return mJerseyColorHome;
    }

    public int getShortsColorGuest() {
        return mShortsColorGuest;
    }

    public int getShortsColorHome() {
        return mShortsColorHome;
    }

    /**
     * @return средний реальный уровень команды
     */
    public float getAverageRealLevel() {
        float realLevelSum = 0;
        for (Player p : mPlayers)
            realLevelSum += p.getRealLevel();

        // Rounds to two decimals: a sum of 230.5 over 5 players is 46.1, times 100 gives 4610, and
        // dividing back gives 46.1. With no players the division gives NaN, which Math.round turns
        // into 0, so the result is 0.
        return Math.round(realLevelSum / (float) mPlayers.size() * 100f) / 100f;
    }

    /**
     * @return средний реальный уровень лучших 11 футболистов
     */
    public float getAverageRealLevel11() {
        Comparator<Player> comparator = new Comparator<Player>() {

            @Override
            public int compare(Player o1, Player o2) {
                // Orders players by real level, highest first, so the first eleven after sorting
                // are the strongest.
                return o1.getRealLevel() > o2.getRealLevel() ? -1 : o1.getRealLevel() == o2.getRealLevel() ? 0 : 1;
            }
        };

        // Sorts a copy so the order of mPlayers is left unchanged.
        ArrayList<Player> newPlayers = new ArrayList<Player>(mPlayers);
        Collections.sort(newPlayers, comparator);

        float realLevelSum = 0;
        // Needs at least 11 players; with fewer, get throws IndexOutOfBoundsException.
        for (int i = 0; i < 11; ++i) {
            realLevelSum += newPlayers.get(i).getRealLevel();
        }

        return Math.round(realLevelSum / 11f * 100f) / 100f;
    }

    /**
     * @return средний талант в команде
     */
    public float getAverageTalent() {
        int talentSum = 0;
        for (Player p : mPlayers)
            talentSum += p.getTalent();

        // The float casts avoid integer division: talents summing to 101 over 4 players give
        // 25.25, not 25. An empty team gives 0 because NaN rounds to 0.
        return Math.round((float) talentSum / (float) mPlayers.size() * 100f) / 100f;
    }

    /**
     * @return средний возраст в команде
     */
    public float getAverageAge() {
        int ageSum = 0;
        for (Player p : mPlayers)
            ageSum += p.getAge();

        // Same two-decimal rounding and empty-team result of 0 as the other averages.
        return Math.round((float) ageSum / (float) mPlayers.size() * 100f) / 100f;
    }

    /**
     * @return количество футболистов в команде
     */
    public int getNumberOfPlayers() {
        return mPlayers.size();
    }

    /**
     * @return количество вратарей в команде
     */
    public int getNumberOfGoalkeepers() {
        // Only the GK position is counted.
        int count = 0;
        for (Player player : mPlayers)
            if (player.getPosition() == Position.GK)
                count++;
        return count;
    }

    /**
     * @return количество защитников в команде
     */
    public int getNumberOfDefendors() {
        // Defenders are the LD, CD and RD positions.
        int count = 0;
        for (Player player : mPlayers)
            if (player.getPosition() == Position.LD || player.getPosition() == Position.CD

                    || player.getPosition() == Position.RD)
                count++;
        return count;
    }

    /**
     * @return количество полузащитников в команде
     */
    public int getNumberOfMidfielders() {
        // Midfielders are the LM, CM and RM positions.
        int count = 0;
        for (Player player : mPlayers)
            if (player.getPosition() == Position.LM || player.getPosition() == Position.CM
                    || player.getPosition() == Position.RM)
                count++;
        return count;
    }

    /**
     * @return количество нападающих в команде
     */
    public int getNumberOfForwards() {
        // Only the FW position is counted.
        int count = 0;
        for (Player player : mPlayers)
            if (player.getPosition() == Position.FW)
                count++;
        return count;
    }

    /**
     * @return страна, к которой относится команда
     */
    public Country getCountry() {
        return mCountry;
    }

    /**
     * @return список всех игроков команды
     */
    public ArrayList<Player> getPlayers() {
        return mPlayers;
    }

    /**
     * Ищет игрока с указанным id. Если таковой не найден, выбрасывает
     * исключение
     *
     * @param id id искомого игрока
     * @return экземпляр игрока
     * @throws WrongPlayerIDException если id не принадлежит команде
     */
    public Player findPlayer(int id) throws WrongPlayerIDException {
        // Linear scan that returns the first player with this id; unlike indexOfPlayer, it does
        // not skip null entries.
        for (Player p : mPlayers)
            if (p.getId() == id)
                return p;
        throw new WrongPlayerIDException();
    }

    /**
     * @return общая зарплата всей команды
     */
    public int getOverallSalary() {
        int salary = 0;
        for (Player p : mPlayers)
            salary += p.getSalary();

        return salary;
    }

    /**
     * @param id проверяемый id
     * @return true, если указанный id принадлежит игроку из этой команды
     */
    public boolean hasPlayer(int id) {
        // Reuses findPlayer and maps its exception to false.
        try {
            findPlayer(id);
            return true;
        } catch (WrongPlayerIDException e) {
            return false;
        }
    }

    public int indexOfPlayer(Player p) {
        // Matches by id rather than by object identity and skips null entries; returns -1 when
        // nothing matches, and p itself must be non-null.
        for (int i = 0; i < mPlayers.size(); ++i)
            if (mPlayers.get(i) != null && mPlayers.get(i).getId() == p.getId())
                return i;

        return -1;
    }

    /**** конец методов получения данных ***/

    /**
     * Берет команду на управление
     *
     * @param sessionData данные о текущей сессии
     * @return текст ответа от сервера
     * @throws IOException при проблемах вв/вы
     */
    public String takeTeam(SessionData sessionData) throws IOException {
        // Posts this team's id; the raw reply is returned without HTML cleaning.
        return CydatraClient2.executeRequest(sessionData, "/load/legion/choose_free_club.php",
                HttpMethod.Post, new KeyValuePair("team", String.valueOf(mId)));
    }

    private static Team parseTeam(SessionData sessionData, String content) throws NoTeamException, IOException {
        // An empty reply or a bare "0" means there is no team.
        if (ModelUtils.isEmpty(content) || content.equals("0"))
            throw new NoTeamException();

        // Limit -1 keeps trailing empty strings, so blank color or player fields at the end still
        // occupy indexes 13 to 17; without it those fields would be dropped and indexing them
        // would throw.
        String[] fields = content.split("\\\\", -1);

        int id = Integer.parseInt(fields[0]);
        String name = fields[1];
        // Country is decoded by ordinal, so the Country enum order must match the server's codes.
        Country country = Country.values()[Integer.parseInt(fields[2])];
        ManagerTitle manager;
        // The manager name in fields[4] is read only for a real manager id; a blank field and the
        // codes -1 and -2 give placeholder managers instead.
        if (ModelUtils.isEmpty(fields[3])) {
            manager = new ManagerNull(ManagerNull.STATUS_EMPTY);
        } else {
            int managerId = Integer.parseInt(fields[3]);
            if (managerId == -1)
                manager = new ManagerNull(ManagerNull.STATUS_EMPTY);
            else if (managerId == -2)
                manager = new ManagerNull(ManagerNull.STATUS_IN_SEARCH);
            else
                manager = new ManagerTitle(managerId, fields[4]);
        }

        String city = fields[5];
        String stadium = fields[6];
        int stadiumCapacity = Integer.parseInt(fields[7]);
        int stadiumMaxCapacity;
        // A value like "15000.0" fails integer parsing and is read as a float, giving 15000; a
        // fraction such as 15000.9 is truncated to 15000.
        try {
            stadiumMaxCapacity = Integer.parseInt(fields[8]);
        } catch (NumberFormatException e) {
            // хотя возвращаемое целочисленное значение на самом деле
            // является вещественным, разбираем его как целочисленное
            stadiumMaxCapacity = (int) Float.parseFloat(fields[8]);
        }
        int money = Integer.parseInt(fields[9]);
        int cost = Integer.parseInt(fields[10]);
        int rating = Integer.parseInt(fields[11]);
        int startingSeason;
        try {
            // Same integer-then-float fallback as the stadium's maximum capacity.
            startingSeason = Integer.parseInt(fields[12]);
        } catch (NumberFormatException e) {
            // хотя возвращаемое целочисленное значение на самом деле
            // является вещественным, разбираем его как целочисленное
            startingSeason = (int) Float.parseFloat(fields[12]);
        }

        int jerseyColorHome, shortsColorHome, jerseyColorGuest, shortsColorGuest;
        // Colors are hex digits without a prefix: "FF0000" parses to 16711680, and a blank field
        // becomes 0.
        if (ModelUtils.isEmpty(fields[13]))
            jerseyColorHome = 0;
        else
            jerseyColorHome = Integer.parseInt(fields[13], 16);
        if (ModelUtils.isEmpty(fields[14]))
            shortsColorHome = 0;
        else
            shortsColorHome = Integer.parseInt(fields[14], 16);
        if (ModelUtils.isEmpty(fields[15]))
            jerseyColorGuest = 0;
        else
            jerseyColorGuest = Integer.parseInt(fields[15], 16);
        if (ModelUtils.isEmpty(fields[16]))
            shortsColorGuest = 0;
        else
            shortsColorGuest = Integer.parseInt(fields[16], 16);

        ArrayList<Player> players = new ArrayList<Player>();
        // Player ids are separated by semicolons. Blank entries are skipped and a non-numeric id
        // throws NumberFormatException. A player whose id loadPlayer rejects is left out with no
        // error.
        String[] playerIds = fields[17].split(";");
        for (String playerId : playerIds) {
            if (ModelUtils.isEmpty(playerId))
                continue;
            int pid = Integer.parseInt(playerId);
            try {
                // One request per player, so this loop makes most of the requests needed to load a
                // team.
                players.add(Player.loadPlayer(sessionData, pid));
            } catch (WrongPlayerIDException e) {
            }
        }

        Team t = new Team(id, name, manager, city, stadium, money, cost, rating,
                stadiumCapacity, stadiumMaxCapacity, country, players, startingSeason,
                jerseyColorHome, shortsColorHome, jerseyColorGuest, shortsColorGuest);
        return t;
    }

    public static ArrayList<Team> loadFreeTeams(SessionData sessionData, Cache<Team> cache, int page)
            throws IOException {
        // The page number is sent as the start parameter.
        String content = CydatraClient2.executeRequest(sessionData, "/api/free_teams.php", HttpMethod.Get,
                new KeyValuePair("start", String.valueOf(page)));

        ArrayList<Team> teams;

        // An empty reply or "0" gives an empty list rather than an exception.
        if (TextUtils.isEmpty(content) || content.equals("0")) {
            teams = new ArrayList<Team>();
        } else {
            // Team ids are separated by backslashes; each team is loaded through the cache, so a
            // team already cached needs no request.
            String[] teamIds = content.split("\\\\");
            teams = new ArrayList<Team>(teamIds.length);
            for (String teamId : teamIds)
                try {
                    // A non-numeric id or a team that cannot be loaded is logged and skipped, so
                    // the list can be shorter than the number of ids; an IOException still aborts
                    // the whole call.
                    Team team = loadTeam(sessionData, cache, Integer.parseInt(teamId));
                    teams.add(team);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (NoTeamException e) {
                    e.printStackTrace();
                }
        }

        return teams;
    }

    /**
     * Replaces the first player with this id by a freshly loaded copy inside the shared list. It
     * does nothing if the id is absent, and a WrongPlayerIDException from the reload propagates.
     */
    public void updatePlayer(SessionData sessionData, int playerId) throws IOException, WrongPlayerIDException {
        for (int i = 0; i < this.getPlayers().size(); ++i)
            if (this.getPlayers().get(i).getId() == playerId) {
                this.getPlayers().set(i, Player.loadPlayer(sessionData, playerId));
                break;
            }
    }

    /**
     * Without an id the server returns the session's own team, which is cached under the id parsed
     * from the reply.
     */
    public static Team loadTeam(SessionData sessionData, Cache<Team> cache) throws NoTeamException, IOException {
        String content = CydatraClient2.executeRequest(sessionData, "/api/team.php", HttpMethod.Get);
        // Trimming makes a whitespace-only reply count as empty and keeps surrounding whitespace
        // out of the first and last fields.
        content = content.trim();
        if (ModelUtils.isEmpty(content))
            throw new NoTeamException();
        Team t = parseTeam(sessionData, content);
        cache.put(t.getId(), t);
        return t;
    }

    public static Team loadTeam(SessionData sessionData, Cache<Team> cache, int id)
            throws NoTeamException, IOException {
        // A cached team is returned as is, without a request, so server changes are not seen until
        // the cache entry is replaced.
        Team t = cache.get(id);
        if (t == null) {
            String content = CydatraClient2.executeRequest(sessionData, "/api/team.php", HttpMethod.Get,
                    new KeyValuePair("id", String.valueOf(id)));
            // A failed parse is not cached, because NoTeamException propagates before put.
            t = parseTeam(sessionData, content);
            cache.put(id, t);
        }
        return t;
    }

    /**
     * Always fetches from the server and never reads or writes a cache.
     */
    public static Team loadTeam(SessionData sessionData, int id) throws NoTeamException, IOException {
        String content = CydatraClient2.executeRequest(sessionData, "/api/team.php", HttpMethod.Get,
                new KeyValuePair("id", String.valueOf(id)));
        return parseTeam(sessionData, content);
    }

    /**
     * Each color is masked to its low 24 bits and sent as six uppercase hex digits: 0xFF00FF00
     * becomes "00FF00" and 255 becomes "0000FF".
     */
    public static void setKitColors(SessionData sessionData, int color1, int color2, int color3, int color4)
            throws IOException {
        CydatraClient2.executeRequest(sessionData, "/load/team/save_forma.php", HttpMethod.Post,
                new KeyValuePair("color1", String.format("%06X", 0xFFFFFF & color1)),
                new KeyValuePair("color2", String.format("%06X", 0xFFFFFF & color2)),
                new KeyValuePair("color3", String.format("%06X", 0xFFFFFF & color3)),
                new KeyValuePair("color4", String.format("%06X", 0xFFFFFF & color4)));
    }

}
