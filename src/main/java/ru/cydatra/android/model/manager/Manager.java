/*
 * Full profile of one manager, extending the id-and-nickname pair of ManagerTitle with personal
 * data, country, team, invitations and flags. Both loadManager overloads fetch the profile text
 * and pass it to parseManager, which reads fields by position from a backslash-separated reply.
 * Invitation ids in the reply are resolved by calling loadManager again, so loading one profile
 * can trigger more requests. A Cache keyed by manager id is checked before fetching a given
 * manager, and the overload without an id stores what it loads. editManagerField sends one field
 * change and does not touch loaded objects.
 */
package ru.cydatra.android.model.manager;

import java.io.IOException;
import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import ru.cydatra.android.model.Cache;
import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.country.Country;
import ru.cydatra.android.model.network.CydatraClient2;
import ru.cydatra.android.model.network.HttpMethod;
import ru.cydatra.android.model.network.KeyValuePair;
import ru.cydatra.android.model.team.TeamNull;
import ru.cydatra.android.model.team.TeamTitle;

public class Manager extends ManagerTitle implements Serializable {
	/** serial version uid */
	private static final long serialVersionUID = 1L;
	/**
	 * Dates are kept as the server's raw text, not parsed.
	 */
	private String mName, mSurname, mBirthsdayDate;
	private String mRegistrationDate, mLastSeenDate;
	private Country mCountry;
	private String mCity, mIcq, mSkype, mDoing, mInterests,
			mAbout, mSignature;
	private int mReplaces;
	/**
	 * An empty list, never null, when parsed from a reply with no invitations.
	 */
	private List<Manager> mInvitations;
	/**
	 * A TeamNull(0) placeholder when the manager has no team.
	 */
	private TeamTitle mTeam;
	private boolean mBanned, mVip;
	/**
	 * Null when the server sent "?", otherwise the raw text; getMoney returns it.
	 */
	private String mFinances;

	public Manager(int id, String nickname, String mName, String mSurname,
			String mBirthsdayDate, String mRegistrationDate,
			String mLastSeenDate, Country mCountry, String mCity,
			String mIcq, String mSkype, String mDoing, String mInterests,
			String mAbout, String mSignature, int mReplaces,
			List<Manager> mInvitations, boolean mBanned, boolean mVip,
			TeamTitle mTeam, String mFinances) {
		super(id, nickname);
		this.mName = mName;
		this.mSurname = mSurname;
		this.mBirthsdayDate = mBirthsdayDate;
		this.mRegistrationDate = mRegistrationDate;
		this.mLastSeenDate = mLastSeenDate;
		this.mCountry = mCountry;
		this.mCity = mCity;
		this.mIcq = mIcq;
		this.mSkype = mSkype;
		this.mDoing = mDoing;
		this.mInterests = mInterests;
		this.mAbout = mAbout;
		this.mSignature = mSignature;
		this.mReplaces = mReplaces;
		this.mInvitations = mInvitations;
		this.mBanned = mBanned;
		this.mVip = mVip;
		this.mTeam = mTeam;
		this.mFinances = mFinances;
	}

	/**
	 * Relative path only, with no server base, e.g. id 42 gives /images/logo/user/42.jpg.
	 */
	public String getImagePath() {
		return "/images/logo/user/" + getId() + ".jpg";
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Manager{mName='");
		builder.append(mName);
		builder.append("', mSurname='");
		builder.append(mSurname);
		builder.append("', mBirthsdayDate='");
		builder.append(mBirthsdayDate);
		builder.append("', mRegistrationDate='");
		builder.append(mRegistrationDate);
		builder.append("', mLastSeenDate='");
		builder.append(mLastSeenDate);
		builder.append("', mCountry=");
		builder.append(mCountry);
		builder.append(", mCity='");
		builder.append(mCity);
		builder.append("', mIcq='");
		builder.append(mIcq);
		builder.append("', mSkype='");
		builder.append(mSkype);
		builder.append("', mDoing='");
		builder.append(mDoing);
		builder.append("', mInterests='");
		builder.append(mInterests);
		builder.append("', mAbout='");
		builder.append(mAbout);
		builder.append("', mSignature='");
		builder.append(mSignature);
		builder.append("', mReplaces=");
		builder.append(mReplaces);
		builder.append(", mInvitations=");
		builder.append(mInvitations);
		builder.append(", mBanned=");
		builder.append(mBanned);
		builder.append(", mVip=");
		builder.append(mVip);
		builder.append(", mTeam=");
		builder.append(mTeam);
		builder.append(", mFinances='");
		builder.append(mFinances);
		builder.append("'}");
		return builder.toString();
	}

	// ==== Utils ====
	private static Manager parseManager(final SessionData sessionData,
			final Cache<Manager> cache, String jsonString) throws NumberFormatException,
			IOException {
		//In JAVA, you need to write four backslashes (\\\\) to mean a single literal backslash.
		String[] managerFields = jsonString.split("\\\\");
		
		
		// Needs at least 22 fields; "?" marks a missing country, invitation list, money value or
		// team name. A bad number throws NumberFormatException to the caller.
		Manager res;
		int managerId = Integer.parseInt(managerFields[0]);
		String login = managerFields[1];
		// Only the first name is trimmed; the other text fields are kept as sent.
		String mName = managerFields[2].trim();
		String mSurname = managerFields[3];
		String mBirthsdayDate = managerFields[4];
		String mRegistrationDate = managerFields[5];
		String mLastSeenDate = managerFields[6];
		Country country;
		// Otherwise the value indexes Country in declaration order; an out-of-range value throws.
		if (managerFields[7].equals("?")) {
			country = Country.NULL;
		} else {
			country = Country.values()[Integer.parseInt(managerFields[7])];

		}
		String mCity = managerFields[8];
		String mIcq = managerFields[9];
		String mSkype = managerFields[10];
		String mDoing = managerFields[11];
		String mInterests = managerFields[12];
		String mSignature = managerFields[13];
		String mAbout = managerFields[14];
		int mReplaces = Integer.parseInt(managerFields[15]);
		List<Manager> mInvitations;
		LinkedList<Manager> managerList = new LinkedList<Manager>();
		// Ids are separated by ";". Each one goes through loadManager, which reuses a cached entry
		// or fetches and parses it. Parsing it resolves that manager's own invitations in turn.
		String[] invitationId = managerFields[16].split(";");
		if (managerFields[16].equals("?") || invitationId.length == 0) {
			mInvitations = managerList;
		} else {
			for (String str : invitationId) {
				Manager mn = loadManager( sessionData, cache, Integer.parseInt(str));

				managerList.add(mn);
			}
			mInvitations = managerList;
		}
		boolean mBanned = managerFields[17].equals("1");

		String mMoney;
		if (managerFields[18].equals("?")) {
			mMoney = null;
		} else {
			mMoney = managerFields[18];

		}
		int teamId = Integer.parseInt( managerFields[19] );
		TeamTitle teamTitle ;
		// A team is built only when the id is not -1 and a name is present.
		if ( teamId != -1 && ! managerFields[20].equals("?"))
		{
			teamTitle  = new TeamTitle(teamId, managerFields[20]);
		} else {
			teamTitle = new TeamNull(0);
		}
		
		boolean mVip = managerFields[21].equals("1");

		res = new Manager(managerId, login, mName, mSurname, mBirthsdayDate,
				mRegistrationDate, mLastSeenDate, country, mCity, mIcq,
				mSkype, mDoing, mInterests, mAbout, mSignature, mReplaces,
				mInvitations, mBanned, mVip, teamTitle, mMoney);
		return res;
	}

	// ==== Actions ====
	
	public static void editManagerField( final SessionData data, String fieldName , String value ) throws IOException 
	{
		
		// The reply is ignored; an IOException propagates, and Manager objects already loaded or
		// cached keep their old values.
		CydatraClient2.executeRequest(data, 
				"/load/user/update_profile_field.php", 
				HttpMethod.Post, 
				new KeyValuePair( "field" , fieldName), 
				new KeyValuePair( "value" , value));
	}
	
	// ==== Loading ====

	public static Manager loadManager(final SessionData sessionData, final Cache<Manager> managerCache) throws IOException {
		
		// No id parameter is sent; the parsed profile is then stored in managerCache under its own
		// id.
		String managerJsonString = CydatraClient2.executeRequest(sessionData, "/api/manager.php", HttpMethod.Get);

		Manager manager = parseManager(sessionData, managerCache, managerJsonString);
		
		managerCache.put( manager.getId(), manager );

		return manager;
	}
	
	public static Manager loadManager(final SessionData sessionData, final Cache<Manager> managerCache, int managerId) throws IOException {
		// A cache hit returns with no request. On a miss the profile is fetched by id and
		// returned, but this overload does not put it into the cache.
		Manager manager = managerCache.get( managerId );
		
		if ( manager == null)
		{
			String managerJsonString = CydatraClient2.executeRequest(sessionData, "/api/manager.php", HttpMethod.Get,
					new KeyValuePair("id", String.valueOf( managerId)));		
			
			manager = parseManager(sessionData, managerCache, managerJsonString);
		}
		
		
		return manager;	
	}

	public String getAbout() {
		return mAbout;
	}

	public String getBirthsdayDate() {
		return mBirthsdayDate;
	}

	public String getCity() {
		return mCity;
	}

	public Country getCountry() {
		return mCountry;
	}

	public String getDoing() {
		return mDoing;
	}

	public String getIcq() {
		return mIcq;
	}

	public String getInterests() {
		return mInterests;
	}

	public List<Manager> getInvitations() {
		return mInvitations;
	}

	public String getLastSeenDate() {
		return mLastSeenDate;
	}

	public String getMoney() {
		return mFinances;
	}

	public String getName() {
		return mName;
	}

	public String getRegistrationDate() {
		return mRegistrationDate;
	}

	public int getReplaces() {
		return mReplaces;
	}

	public String getSignature() {
		return mSignature;
	}

	public String getSkype() {
		return mSkype;
	}

	public String getSurname() {
		return mSurname;
	}

	public TeamTitle getTeam() {
		return mTeam;
	}

	public boolean isBanned() {
		return mBanned;
	}

	public boolean isVip() {
		return mVip;
	}
}
