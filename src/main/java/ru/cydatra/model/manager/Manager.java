/*
 * Holds a full manager profile built from a backslash-separated text record returned by the
 * manager API, plus static calls that fetch such profiles and update one profile field.
 * loadManager requests the record and parseManager splits it into 22 positional fields to build
 * the object. For every invited manager id, parseManager calls loadManager again, so one load can
 * start further requests for ids not yet in the cache. The Cache passed through these calls lets
 * repeated ids reuse managers already in it. After construction an instance only exposes getters.
 */
package ru.cydatra.model.manager;

import java.io.IOException;
import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import ru.cydatra.model.Cache;
import ru.cydatra.model.SessionData;
import ru.cydatra.model.country.Country;
import ru.cydatra.model.network.CydatraClient2;
import ru.cydatra.model.network.HttpMethod;
import ru.cydatra.model.network.KeyValuePair;
import ru.cydatra.model.team.TeamNull;
import ru.cydatra.model.team.TeamTitle;

/**
 * Extends ManagerTitle, which receives the id and nickname through super; every other profile
 * value lives in the fields below.
 */
public class Manager extends ManagerTitle implements Serializable {

    private static final long serialVersionUID = 1L;

    private String mName;
    private String mSurname;
    /**
     * The three date fields keep the raw server strings; nothing here parses them.
     */
    private String mBirthsdayDate;
    private String mRegistrationDate;
    private String mLastSeenDate;
    /**
     * Country.NULL when the server sends "?" instead of a country number.
     */
    private Country mCountry;
    private String mCity;
    private String mIcq;
    private String mSkype;
    private String mDoing;
    private String mInterests;
    private String mAbout;
    private String mSignature;
    private int mReplaces;
    /**
     * Managers resolved from the ";"-separated id list; empty when the server sends "?".
     */
    private List<Manager> mInvitations;
    private boolean mBanned;
    private boolean mVip;
    /**
     * A TeamNull with STATUS_NO_TEAM when the manager has no team.
     */
    private TeamTitle mTeam;
    /**
     * Null when the server sends "?", otherwise the raw money string.
     */
    private String mFinances;

    /**
     * Arguments are stored as given, and the invitations list is kept by reference, so the
     * caller's list and getInvitations return the same object.
     */
    public Manager(int id, String nickname, 
            String name, String surname, String birthsdayDate, String registrationDate,
            String lastSeenDate, Country country, String city, String icq, String skype, String doing,
            String interests, String about, String signature, int replaces, List<Manager> invitations,
            boolean banned, boolean vip, TeamTitle teamTitle, String finances) {
        super(id, nickname);
        mName = name;
        mSurname = surname;
        mBirthsdayDate = birthsdayDate;
        mRegistrationDate = registrationDate;
        mLastSeenDate = lastSeenDate;
        mCountry = country;
        mCity = city;
        mIcq = icq;
        mSkype = skype;
        mDoing = doing;
        mInterests = interests;
        mAbout = about;
        mSignature = signature;
        mReplaces = replaces;
        mInvitations = invitations;
        mBanned = banned;
        mVip = vip;
        mTeam = teamTitle;
        mFinances = finances;
    }

    // # id \\ ник \\ имя \\ фамилия \\ день рождения \\ дата регистрации \\ дата последнего появления \\ id страны (или ?) \\ город (может быть пустой) \\ icq (может быть пустой) \\ skype (может быть пустой) \\ чем занимаюсь (может быть пустой) \\ интересы (может быть пустой) \\ подпись менеджера \\ о себе (может быть пустой) \\ количество замен за все время \\ приглашенные менеджеры (или ?) \\ забанен? (1 - да, 0 - нет) \\ деньги (или ?) \\ id команды (или -1) \\ ник команды (или ?) \\ вип (1 - да, 0 - нет)

    public String getName() {
        return mName;
    }

    public String getSurname() {
        return mSurname;
    }

    public String getBirthsdayDate() {
        return mBirthsdayDate;
    }

    public String getRegistrationDate() {
        return mRegistrationDate;
    }

    public String getLastSeenDate() {
        return mLastSeenDate;
    }

    public Country getCountry() {
        return mCountry;
    }

    public String getCity() {
        return mCity;
    }

    public String getIcq() {
        return mIcq;
    }

    public String getSkype() {
        return mSkype;
    }

    public String getDoing() {
        return mDoing;
    }

    public String getInterests() {
        return mInterests;
    }

    public String getAbout() {
        return mAbout;
    }

    public String getSignature() {
        return mSignature;
    }

    public int getReplaces() {
        return mReplaces;
    }

    public List<Manager> getInvitations() {
        return mInvitations;
    }

    public boolean isBanned() {
        return mBanned;
    }

    public boolean isVip() {
        return mVip;
    }

    /**
     * Returns mFinances, which is null when the record had "?" in the money field.
     */
    public String getMoney() {
        return mFinances;
    }

    public TeamTitle getTeam() {
        return mTeam;
    }

    /**
     * Built from the inherited id, for example id 42 gives /images/logo/user/42.jpg.
     */
    public String getImagePath() {
        return "/images/logo/user/" + mId +".jpg";
    }

    /**
     * The regex "\\\\" splits on a single backslash. The record must have at least 22 fields in
     * the order given by the comment above, except that index 13 is the signature and index 14 is
     * "about". Non-numeric id, country, replaces or team fields throw NumberFormatException.
     */
    private static Manager parseManager(SessionData sessionData, Cache<Manager> cache, String content) throws NumberFormatException, IOException {
        String[] fields = content.split("\\\\");
        int id = Integer.parseInt(fields[0]);
        String nickname = fields[1];
        // Only the first name is trimmed; all other strings are kept exactly as sent.
        String name = fields[2].trim();
        String surname = fields[3];
        String birthsdayDate = fields[4];
        String registrationDate = fields[5];
        String lastSeenDate = fields[6];
        Country country;
        if (fields[7].equals("?")) {
            country = Country.NULL;
        } else {
            // The number is used as an ordinal, so "3" becomes Country.values()[3]; a number past
            // the last constant throws.
            country = Country.values()[Integer.parseInt(fields[7])];
        }
        String city = fields[8];
        String icq = fields[9];
        String skype = fields[10];
        String doing = fields[11];
        String interests = fields[12];
        String signature = fields[13];
        String about = fields[14];
        int replaces = Integer.parseInt(fields[15]);

        // invitations managers
        LinkedList<Manager> invitations = new LinkedList<>();
        String [] managerIds = fields[16].split(";");
        // Splitting "?" on ";" still yields one element, "?", so the explicit "?" check is what
        // stops parseInt("?") from failing.
        if (!fields[16].equals("?") && managerIds.length>0) {
            for (String managerId : managerIds) {
                // Recursive load: each invited id is read from the cache or fetched and parsed in
                // turn, which may load that manager's own invitations too.
                Manager m = Manager.loadManager(sessionData, cache, Integer.parseInt(managerId));
                invitations.add(m);
            }
        }

        // Only the exact string "1" means banned; any other value means not banned.
        boolean banned = fields[17].equals("1");

        String finances;
        if (fields[18].equals("?")) {
            finances = null;
        } else {
            finances = fields[18];
        }

        // team
        TeamTitle teamTitle;
        int teamId = Integer.parseInt(fields[19]);
        // Either marker is enough to treat the manager as teamless, so a real team id with a "?"
        // nickname also gives TeamNull.
        if (teamId == -1 || fields[20].equals("?")) {
            teamTitle = new TeamNull(TeamNull.STATUS_NO_TEAM);
        } else {
            teamTitle = new TeamTitle(teamId, fields[20]);
        }

        // Same rule as banned: only "1" marks a VIP.
        boolean vip = fields[21].equals("1");

        Manager manager = new Manager(id, nickname, name, surname, birthsdayDate, registrationDate,
                lastSeenDate, country, city, icq, skype, doing, interests, about, signature, replaces,
                invitations, banned, vip, teamTitle, finances);
        return manager;
    }

    /**
     * Редактирование поля информации о менеджере.
     * @param sessionData SessionData
     * @param element имя изменяемого поля.
     * @param value новое значение.
     * @throws IOException
     */
    public static void editManagerField(SessionData sessionData, String element, String value) throws IOException {
        // Posts the field name and new value; the response text is not read.
        CydatraClient2.executeRequest(sessionData,
                "/load/user/update_profile_field.php",
                HttpMethod.Post,
                new KeyValuePair("field", element),
                new KeyValuePair("value", value
        ));
    }

    /**
     * Requests the record with no id parameter, then stores the parsed manager in the cache under
     * its parsed id.
     */
    public static Manager loadManager(SessionData sessionData, Cache<Manager> cache) throws IOException {
        String content = CydatraClient2.executeRequest(sessionData,
                "/api/manager.php", HttpMethod.Get);
        Manager m = parseManager(sessionData, cache, content);
        cache.put(m.getId(), m);
        return m;
    }

    public static Manager loadManager(SessionData sessionData, Cache<Manager> cache, int id) throws IOException {
        // Cache hit returns at once with no request; on a miss the id is sent as a query parameter
        // and the record is parsed.
        Manager m = cache.get(id);
        if (m == null) {
            String content = CydatraClient2.executeRequest(sessionData,
                    "/api/manager.php", HttpMethod.Get,
                    new KeyValuePair("id", String.valueOf(id)));
            m = parseManager(sessionData, cache, content);
        }
        return m;
    }

}
