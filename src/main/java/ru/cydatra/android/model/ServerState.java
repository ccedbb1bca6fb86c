/*
 * Keeps the server's clock offset, next scheduled time, id, season and tournament text, parsed
 * from the backslash-separated reply of /api/server_state.php. loadServerState builds a new
 * instance and update refreshes one in place with the same field order. getTimeLeft then counts
 * down to mNextDate in server time. update and getTimeLeft are synchronized on the instance, so a
 * countdown does not interleave with a refresh.
 */
package ru.cydatra.android.model;

import android.util.Log;

import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import ru.cydatra.android.CydatraApplication;
import ru.cydatra.android.model.network.CydatraClient2;
import ru.cydatra.android.model.network.HttpMethod;
import ru.cydatra.android.model.network.KeyValuePair;

public class ServerState implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * The pattern has no seconds, so mDiff can be up to a minute off.
	 */
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm dd.MM.yyyy");

	private Long mDiff;// milliseconds (server time minus client time)
	private Date mNextDate;
	private String mTournament;
	private String mTournamentComment;
	private int mId = 0;
	private int mSeason = 0;

	/**
	 * Moves the client clock to server time with mDiff and subtracts it from mNextDate: 3,725,000
	 * ms left gives {1, 2, 5}. Hours do not wrap at 24, and a past date gives negative parts.
	 */
	public final synchronized long[] getTimeLeft() {
		Date now = Calendar.getInstance().getTime();
		long millis = mNextDate.getTime() - (now.getTime() + mDiff);
		long seconds = (millis / 1000) % 60;
		long minutes = (millis / 60000) % 60;
		long hours = millis / 3600000;

		return new long[] { hours, minutes, seconds };
	}

	public synchronized void update(SessionData session) throws IOException {
		String body = CydatraClient2.executeRequest(session, "/api/server_state.php", HttpMethod.Get,
				new KeyValuePair("language", CydatraApplication.getLanguage()));
		// The regex matches one literal backslash, giving server time, next date, id, season,
		// tournament and comment in that order.
		String[] parts = body.split("\\\\");
		// Parse failures are only logged, so the previous offset or date stays.
		try {
			Date servTime = dateFormat.parse(parts[0]);
			Date clientTime = Calendar.getInstance().getTime();
			mDiff = servTime.getTime() - clientTime.getTime();

		} catch (ParseException e) {
			Log.d("Parse Exception1:", e.getMessage());
		}
		try {
			mNextDate = dateFormat.parse(parts[1]);
		} catch (ParseException e) {
			Log.d("Parse Exception2:", e.getMessage());
		}
		mId = Integer.parseInt(parts[2]);
		mSeason = Integer.parseInt(parts[3]);
		mTournament = parts[4];
		mTournamentComment = parts[5].trim();
		// A lone "?" means no comment and is stored as null.
		if (mTournamentComment != null && mTournamentComment.equals("?"))
			mTournamentComment = null;
	}

	public static ServerState loadServerState(SessionData session) throws IOException {
		ServerState state = new ServerState();
		String body = CydatraClient2.executeRequest(session, "/api/server_state.php", HttpMethod.Get,
				new KeyValuePair("language", CydatraApplication.getLanguage()));
		String[] parts = body.split("\\\\");
		try {
			Date servTime = dateFormat.parse(parts[0]);
			Date clientTime = Calendar.getInstance().getTime();
			state.mDiff = servTime.getTime() - clientTime.getTime();
		} catch (ParseException e) {
		}
		// A reply with no second field is raised as a RuntimeException carrying the whole body.
		try {
			state.mNextDate = dateFormat.parse(parts[1]);
		} catch (ParseException e) {
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new RuntimeException(body);
		}
		state.mId = Integer.parseInt(parts[2]);
		state.mSeason = Integer.parseInt(parts[3]);
		state.mTournament = parts[4];
		state.mTournamentComment = parts[5].trim();
		if (state.mTournamentComment != null && state.mTournamentComment.equals("?"))
			state.mTournamentComment = null;
		return state;
	}

	public Long getDiff() {
		return mDiff;
	}

	public int getId() {
		return mId;
	}

	public Date getNextDate() {
		return mNextDate;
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

}
