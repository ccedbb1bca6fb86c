/*
 * Waiting training proposal that also keeps the displayed time and the time id parsed from the
 * row's apply handler. Its applyMatch first refuses a time id of -1, which the loader gives to the
 * user's own proposals and to rows without a handler. It then applies the same team checks as
 * ProposalWaiting and posts the first team's id and the time id to the online endpoint.
 */
package ru.cydatra.model.appointment;

import java.io.IOException;
import java.io.Serializable;

import ru.cydatra.model.SessionData;
import ru.cydatra.model.network.CydatraClient2;
import ru.cydatra.model.network.HttpMethod;
import ru.cydatra.model.network.KeyValuePair;
import ru.cydatra.model.team.TeamNull;
import ru.cydatra.model.team.TeamTitle;

/**
 * Ожидающий (поданный) заявка на товарищеский матч
 *
 */
public class ProposalWaitingTraining extends ProposalWaiting implements Serializable{
	private static final long serialVersionUID = 1L;
	private String mTime;
	private int mTimeId;

	public ProposalWaitingTraining(TeamTitle team1, TeamTitle team2, String comment, int timeId, String time) {
		super(team1, team2, comment);		
		mTime = time;
		mTimeId = timeId;
	}
	
	public int getTimeId()
	{
		return mTimeId;
	}
	
	public String getTime()
	{
		return mTime;
	}
	
	@Override
	public String applyMatch(SessionData sessionData) throws IOException
	{
		if (mTimeId == -1)
			return "Невозможно принять заявку";
		else if (getTeam1().getId() == sessionData.getTeam().getId())
			return "Невозможно принять собственную заявку";
		else if (getTeam2() instanceof TeamNull == false && getTeam2().getId() != sessionData.getTeam().getId())
			return "Невозможно принять заявку на чужой матч";
		else
			return CydatraClient2.executeRequest(sessionData, "/load/online/apply_match.php", HttpMethod.Post,
					new KeyValuePair("team1", String.valueOf(getTeam1().getId())),
					new KeyValuePair("time", String.valueOf(mTimeId)));
	}
}
