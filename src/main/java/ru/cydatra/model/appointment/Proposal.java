/*
 * Holds one match proposal parsed from an appointment table: the first team, the second team and
 * the comment cell text. Approved and waiting proposals both use it, and it has no setters.
 */
package ru.cydatra.model.appointment;

import java.io.Serializable;

import ru.cydatra.model.team.TeamTitle;

/**
 * Назначенный матч
 *
 */
public class Proposal implements Serializable {
	private static final long serialVersionUID = 1L;
	private TeamTitle mTeam1;
	private TeamTitle mTeam2;
	private String mComment;
	
	public Proposal(TeamTitle team1, TeamTitle team2, String comment)
	{
		mTeam1 = team1;
		mTeam2 = team2;
		mComment = comment;
	}
	
	public TeamTitle getTeam1()
	{
		return mTeam1;
	}
	
	public TeamTitle getTeam2()
	{
		return mTeam2;
	}
	
	public String getComment()
	{
		return mComment;
	}
}
