/*
 * Proposal waiting for an opponent, which the session's team can accept. applyMatch refuses the
 * team's own proposal and one addressed to another team, returning a message string without a
 * request; a TeamNull second team passes that check. Otherwise it posts the first team's id and
 * returns the raw server reply.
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
 * Ожидающий (поданный) заявка на матч
 *
 */
public class ProposalWaiting extends Proposal implements Serializable{
	private static final long serialVersionUID = 1L;

	public ProposalWaiting(TeamTitle team1, TeamTitle team2, String comment) {
		super(team1, team2, comment);		
	}
	
	public String applyMatch(SessionData sessionData) throws IOException
	{
		if (getTeam1().getId() == sessionData.getTeam().getId())
			return "Невозможно принять собственную заявку";
		else if (getTeam2() instanceof TeamNull == false && getTeam2().getId() != sessionData.getTeam().getId())
			return "Невозможно принять заявку на чужой матч";
		else
			return CydatraClient2.executeRequest(sessionData, "/load/friendly/apply_match.php", HttpMethod.Post,
					new KeyValuePair("team1", String.valueOf(getTeam1().getId())));
	}
}
