/*
 * Holds a snapshot of server state fetched from /api/server_state.php. The response is split on
 * backslashes into six fields: server time, next date, id, season, tournament and tournament
 * comment. The gap between the server clock and the device clock is stored so getTimeLeft can
 * count down to the next date in server time. update refreshes an existing instance and
 * loadServerState builds a new one; both parse the response the same way.
 */
package ru.cydatra.model;

import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import ru.cydatra.model.network.CydatraClient2;
import ru.cydatra.model.network.HttpMethod;

public class ServerState implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * One static formatter, shared by every instance, parses both timestamps using the device's
	 * default time zone.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm dd.MM.yyyy");

	private int mId;
	private int mSeason;
	private String mTournament;
	private String mTournamentComment;
	private Date mNextDate;
	/**
	 * Server time minus device time in milliseconds. It stays null until a server time has been
	 * parsed, and getTimeLeft needs both this field and mNextDate to be set.
	 */
	private Long mDiff;

	public Date getNextDate() {
		return mNextDate;
	}

	public Long getDiff() {
		return mDiff;
	}

	public int getId() {
		return mId;
	}

	public int getSeason() {
		return mSeason;
	}

	public String getTournament() {
		return mTournament;
	}

	public String getTournamentComment() {
		return mTournamentComment;
	}

	public final synchronized long[] getTimeLeft() {
		// Example: a diff of 3,725,000 ms gives sec = 3725 % 60 = 5, min = 62 % 60 = 2 and hours =
		// 1, so the result is {1,2,5}. Once the next date has passed, all three parts become
		// negative.
		long diff = mNextDate.getTime() - (Calendar.getInstance().getTime().getTime() + mDiff);
		long sec = diff / 1000 % 60;
		long min = diff / (60 * 1000) % 60;
		long hours = diff / (3600 * 1000);
		return new long[]{hours, min, sec};
	}

	public synchronized void update(SessionData data) throws IOException {
		String text = CydatraClient2.executeRequest(data, "/api/server_state.php", HttpMethod.Get);
		// The Java literal "\\\\" is the regex \\, which matches one literal backslash.
		String[] strings = text.split("\\\\");
		try {
			Date now = dateFormat.parse(strings[0]);
			Date ldate = Calendar.getInstance().getTime();
			mDiff = now.getTime() - ldate.getTime();
		} catch (ParseException e) {}

		try {
			mNextDate = dateFormat.parse(strings[1]);
		} catch (ParseException e) {
		}
		// A response with fewer than six fields throws ArrayIndexOutOfBoundsException, and a field
		// that is not a number throws NumberFormatException.
		mId = Integer.parseInt(strings[2]);
		mSeason = Integer.parseInt(strings[3]);
		mTournament = strings[4];
		mTournamentComment = strings[5].trim();
		// A "?" from the server means there is no comment, and it is stored as null.
		if (mTournamentComment != null && mTournamentComment.equals("?"))
			mTournamentComment = null;
	}

	public static ServerState loadServerState(SessionData data) throws IOException {
		ServerState ss = new ServerState();
		String text = CydatraClient2.executeRequest(data, "/api/server_state.php", HttpMethod.Get);
		String[] strings = text.split("\\\\");
		try {
			Date now = dateFormat.parse(strings[0]);
			Date ldate = Calendar.getInstance().getTime();
			ss.mDiff = now.getTime() - ldate.getTime();
		} catch (ParseException e) {}

		try {
			ss.mNextDate = dateFormat.parse(strings[1]);
		} catch (ParseException e) {
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new RuntimeException(text);
		}
		ss.mId = Integer.parseInt(strings[2]);
		ss.mSeason = Integer.parseInt(strings[3]);
		ss.mTournament = strings[4];

		ss.mTournamentComment = strings[5].trim();
		if (ss.mTournamentComment != null && ss.mTournamentComment.equals("?"))
			ss.mTournamentComment = null;
		return ss;
	}
}
