/*
 * Fetches a backslash-delimited status record and copies selected fields into this object; indexes
 * 0 to 4 are not read. loadGeneration fills a new instance through update, which can be called
 * again to refresh and is synchronized so refreshes on one instance run one after another.
 */
package ru.cydatra.model.generation;

import android.util.Log;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import ru.cydatra.model.SessionData;
import ru.cydatra.model.match.Match;
import ru.cydatra.model.network.CydatraClient2;
import ru.cydatra.model.network.HttpMethod;
import ru.cydatra.model.team.Nat;
import ru.cydatra.model.team.TeamTitle;

public class Generation {
	
	protected static final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm dd.MM.yyyy");
		
	public final int PRESIDENT_STATUS_HIDDEN = 0;
	public final int PRESIDENT_STATUS_APPLICATIONS = 1;
	public final int PRESIDENT_STATUS_VOTING = 2;
	public final int PRESIDENT_STATUS_RESULTS = 3;

	private String mStatus;
	private boolean mCompositionSent;
	private boolean mShowConfirm;
	private int mPresidentStatus;
	private TeamTitle mNextTeam;
	private Match mPreviousMatch;
	
	public String getStatus() {
		return mStatus;
	}

	public boolean isCompositionSent() {
		return mCompositionSent;
	}

	public boolean isShowConfirm() {
		return mShowConfirm;
	}

	public int getPresidentStatus() {
		return mPresidentStatus;
	}
	
	public TeamTitle getNextTeam() {
		return mNextTeam;
	}
	
	public Match getPreviousMatch() {
		return mPreviousMatch;
	}
	
	
	public static final Generation loadGeneration(SessionData sessionData) throws IOException {
		Generation generation = new Generation();
		generation.update(sessionData);
		return generation;
	}
	
	public final synchronized void update(SessionData sessionData) throws IOException {
		String answer = CydatraClient2.executeRequest(sessionData, "/api/generation.php", HttpMethod.Get);
		String fields[] = answer.split("\\\\");
		
		mStatus = fields[5];
		mCompositionSent = fields[6].equals("1");
		TeamTitle previousTeam;
		// A non-numeric team id at index 7 leaves the opponent null, and the previous match can
		// still be built with it.
		try {
			previousTeam = new TeamTitle(Integer.parseInt(fields[7]), fields[8]);
		} catch (NumberFormatException ex) {
			previousTeam = null;
		}
		int previousMatchGeneration;
		try {
			previousMatchGeneration = Integer.parseInt(fields[9]);
		} catch (NumberFormatException ex) {
			previousMatchGeneration = -1;
		}
		int previousMatchId;
		try {
			previousMatchId = Integer.parseInt(fields[13]);
		} catch (NumberFormatException ex) {
			previousMatchId = -1;
		}
		
		// The previous match is built only when both its generation at 9 and its id at 13 parse;
		// otherwise it is cleared.
		if (previousMatchId != -1 && previousMatchGeneration != -1) {
			String previousMatchName = fields[10];
			Date previousMatchDate = null;
			try {
				// The pattern is hour:minute then day.month.year; on failure the raw text is
				// logged and the date stays null.
				previousMatchDate = dateFormat.parse(fields[11]);
			} catch (ParseException ex) {
				Log.e(getClass().getCanonicalName(), "fields[11]='" + fields[11] + "'");
			}
			int[] score = Match.parseScore(fields[12]);
			int previousMatchTypeId = Integer.parseInt(fields[14]);
			// The type id at index 14 is an ordinal into Nat, so a value outside its range throws
			// ArrayIndexOutOfBoundsException.
			Nat previousMatchNat = Nat.values()[previousMatchTypeId];
			Match previousMatch = new Match(sessionData.getServerState().getSeason(), previousMatchGeneration, previousMatchDate, previousMatchName, sessionData.getTeam(), previousTeam, score[0], score[1], previousMatchId, previousMatchNat, 0);
			
			mPreviousMatch = previousMatch;
		} else {
			mPreviousMatch = null;
		}
		// These fields have no fallback: a bad number throws NumberFormatException after status
		// and previous match were already replaced.
		mNextTeam = new TeamTitle(Integer.parseInt(fields[15]), fields[16]);
		mShowConfirm = fields[17].equals("1");
		mPresidentStatus = Integer.parseInt(fields[18]);
		
	}
}
