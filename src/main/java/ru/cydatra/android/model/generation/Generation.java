/*
 * Keeps the current team's state between matches as sent by the server: a status string, whether
 * the lineup was sent, the last match played, the next opponent, a confirmation flag and the
 * president-election stage. loadGeneration creates an empty instance and fills it through update,
 * which reads one backslash-separated reply by fixed positions. updateFrom copies another
 * instance's fields, so an object already held elsewhere can take new data. Only update is
 * synchronized; the setters and updateFrom are not.
 */
package ru.cydatra.android.model.generation;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.match.Match;
import ru.cydatra.android.model.network.CydatraClient2;
import ru.cydatra.android.model.network.HttpMethod;
import ru.cydatra.android.model.team.Nat;
import ru.cydatra.android.model.team.TeamTitle;

import timber.log.Timber;

public class Generation {
	
	/**
	 * Values of mPresidentStatus, matching the field's own comment.
	 */
	public final int PRESIDENT_STATUS_HIDDEN = 0;
	public final int PRESIDENT_STATUS_APPLICATIONS = 1;
	public final int PRESIDENT_STATUS_VOTING = 2;
	public final int PRESIDENT_STATUS_RESULTS = 3;
	
	private String mStatus;
	private boolean mCompositionSent;
	private Match mPreviousMatch;
	private TeamTitle mNextTeam;
	private boolean mShowConfirm;
	/**
	 * 0 - hide
	 * 1 - list
	 * 2 - vote
	 * 3 - results
	 */
	private int mPresidentStatus;
	
	
	
	/**
	 * Format of the previous match time: hour:minute, then day.month.year.
	 */
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm dd.MM.yyyy");

	public static final Generation loadGeneration( final SessionData sessionData ) throws IOException
	{
		Generation generation = new Generation();
		generation.update(sessionData);
		return generation;
	}
	
	public final synchronized void update( final SessionData sessionData ) throws IOException {
		String jsonString = CydatraClient2.executeRequest(sessionData, "/api/generation.php", HttpMethod.Get);
		// Positions 0 to 4 are not read; fewer than 19 fields throws
		// ArrayIndexOutOfBoundsException.
		String[] messages = jsonString.split("\\\\");				
		
		mStatus = messages[5]; 
		
		mCompositionSent = messages[6].equals("1");
		
		TeamTitle previousTeam = null;
		Date previousMatchDate = null;
		
		
		// A non-numeric opponent id leaves previousTeam null, but the match is still built if its
		// day and id parse.
		try {
			previousTeam = new TeamTitle(Integer.parseInt(messages[7]), messages[8]);
		} catch (NumberFormatException e) {}
		
		// -1 marks a value that did not parse, so a field holding -1 also counts as missing.
		int previousMatchDay = -1; 
		try {
			previousMatchDay = Integer.parseInt(messages[9]);
		} catch (NumberFormatException ex ) {}
		
		int previousMatchId = -1;
		try {
			 previousMatchId = Integer.parseInt(messages[13]);
		} catch (NumberFormatException ex ) {}		
		
		// A previous match exists only when both its day and id parse; otherwise it is cleared to
		// null.
		if ( previousMatchDay == -1 || previousMatchId == -1 )
		{
			mPreviousMatch = null;
		} else {
			String previousTournamentName = messages[10];
			
			try {
				// An unreadable date is logged and leaves the date null; the match is built
				// anyway.
				previousMatchDate = dateFormat.parse(messages[11]);
			} catch (ParseException ex) {
				Timber.e("fields[11]='" + messages[11] + "'");
			}		
			
			int score[] =  Match.parseScore( messages[12] );
			
	
			// Position 14 indexes Nat in declaration order; an out-of-range value throws.
			Nat nat = Nat.values()[Integer.parseInt(messages[14])];
			
			// The session's own team is one side and previousTeam the other; the season comes from
			// the session's server state.
			mPreviousMatch = new Match(sessionData.getServerState().getSeason(), previousMatchDay, previousMatchDate, previousTournamentName, sessionData.getTeam(), previousTeam, 
					score[0], score[1], previousMatchId, nat, Match.MODE_GAMES);
		}
		
		
		// Unlike the previous opponent, this parse has no fallback. A bad id throws after mStatus,
		// mCompositionSent and mPreviousMatch already hold new values.
		mNextTeam = new TeamTitle(Integer.parseInt(messages[15]),  messages[16]);
		mShowConfirm = messages[17].equals("1");
		mPresidentStatus = Integer.parseInt(messages[18]);
	}
	
	

	/**
	 * Shallow copy: the Match and TeamTitle objects become shared between both instances.
	 */
	public void updateFrom(Generation value) {		
		mStatus = value.mStatus;
		mCompositionSent = value.mCompositionSent;
		mPreviousMatch = value.mPreviousMatch;
		mNextTeam = value.mNextTeam;
		mShowConfirm = value.mShowConfirm;
		mPresidentStatus = value.mPresidentStatus;
	}

	public TeamTitle getNextTeam() {
		return mNextTeam;
	}

	public int getPresidentStatus() {
		return mPresidentStatus;
	}

	public Match getPreviousMatch() {
		return mPreviousMatch;
	}

	public String getStatus() {
		return mStatus;
	}

	public boolean isCompositionSent() {
		return mCompositionSent;
	}

	public boolean isShowConfirm() {
		return mShowConfirm;
	}

	public void setCompositionSent(boolean compositionSent) {
		this.mCompositionSent = compositionSent;
	}

	public void setNextTeam(TeamTitle nextTeam) {
		this.mNextTeam = nextTeam;
	}

	public void setPresidentStatus(int presidentStatus) {
		this.mPresidentStatus = presidentStatus;
	}

	public void setPreviousMatch(Match previousMatch) {
		this.mPreviousMatch = previousMatch;
	}

	public void setShowConfirm(boolean showConfirm) {
		this.mShowConfirm = showConfirm;
	}

	public void setStatus(String status) {
		this.mStatus = status;
	}	
}
