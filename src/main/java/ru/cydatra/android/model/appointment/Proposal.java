/*
 * Serializable record of a match proposal holding the proposing team, the target team and a
 * comment, all fixed at construction. The loaders take team1 from the first table cell and team2
 * from the second.
 */
package ru.cydatra.android.model.appointment;

import java.io.Serializable;

import ru.cydatra.android.model.team.TeamTitle;

public class Proposal implements Serializable {
    private static final long serialVersionUID = 1L;

    private TeamTitle mTeam1;
    private TeamTitle mTeam2;
    private String mComment;

    public Proposal(TeamTitle team1, TeamTitle team2, String comment) {
        mTeam1 = team1;
        mTeam2 = team2;
        mComment = comment;
    }

    public String getComment() {
        return mComment;
    }

    public TeamTitle getTeam1() {
        return mTeam1;
    }

    public TeamTitle getTeam2() {
        return mTeam2;
    }
}
