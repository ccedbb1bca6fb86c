/*
 * Placeholder team title for the no-team and random cases: the status code (0 or 1) is stored as
 * the id, the name is a fixed label, and any other status is rejected.
 */
package ru.cydatra.android.model.team;

import java.io.Serializable;

public class TeamNull extends TeamTitle implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public final static int STATUS_NO_TEAM = 0;
	public final static int STATUS_RANDOM = 1;
	
	public TeamNull(int status) {
		super(status, null);
		if(status == STATUS_NO_TEAM) {
            mName = "Нет команды";
		} else if(status == STATUS_RANDOM) {
            mName = "Случайный";
		} else {
			throw new IllegalArgumentException("status=" + status + " is illegal for TeamNull");
		}
	}
	
	public int getStatus() {
		return mId;
	}
	
	/**
	 * Returns the class's canonical name instead of a logo path built from the id.
	 */
	@Override
	public String getImagePath() {
		return this.getClass().getCanonicalName();
	}
}
