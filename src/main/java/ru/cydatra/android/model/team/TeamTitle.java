package ru.cydatra.android.model.team;

import java.io.Serializable;

public class TeamTitle implements Serializable {
	private static final long serialVersionUID = 1L;
	
	protected int mId;
	protected String mName;
	
	public TeamTitle(int id, String name) {
		mId = id;
		mName = name;
	}
	
	public String getImagePath() {
		return getImagePathForTeamId(mId);
	}
	
	public static String getImagePathForTeamId(int i) {
        return "https://www.football-site.example/images/logo/team/"+i+".png";
	}
	
	@Override
	public boolean equals(Object o) {
		// Equality is by id only, so a TeamNull and a team with id 0 or 1 compare equal. hashCode
		// is overridden to match.
		return o instanceof TeamTitle && ((TeamTitle)o).getId() == getId();
	}
	
	@Override
	public int hashCode() {
		return getId();
	}
	
	public int getId() {
		return mId;
	}

	public String getName() {
		return mName;
	}

	public void setmId(int mId) {
		this.mId = mId;
	}

	public void setmName(String mName) {
		this.mName = mName;
	}
}
