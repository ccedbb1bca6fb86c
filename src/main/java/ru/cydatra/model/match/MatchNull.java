/*
 * Match placeholder with every inherited field zero or null, plus a status code such as
 * STATUS_NO_MATCH or STATUS_UNKNOWN_YET, stored unchecked.
 */
package ru.cydatra.model.match;

import java.io.Serializable;

public class MatchNull extends Match implements Serializable {

	private static final long serialVersionUID = 1L;
	public static final int STATUS_NO_MATCH = 0;
	public static final int STATUS_UNKNOWN_YET = 1;
	private int mStatus;

	public MatchNull(int status) {
		super(0, 0, null, null, null, null, null, 0, null, 0);
		mStatus = status;
	}

	public int getStatus() {
		return mStatus;
	}

}
