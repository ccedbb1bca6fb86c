/*
 * Fixed, setter-less record of a player's id, name, team and count; Table builds one per scorer or
 * assist record, taking the count from field index 4 and a TeamNull when the team id is unknown.
 */
package ru.cydatra.android.model.tournament.tables;

import java.io.Serializable;

import ru.cydatra.android.model.team.TeamTitle;

public class Player implements Serializable {

    private static final long serialVersionUID = 1L;

    private int mGoals;
    private int mPlayerId;
    private String mPlayerName;
    private TeamTitle mTeamTitle;

    public Player(int playerId, String playerName, TeamTitle team, int goals) {
        mPlayerId = playerId;
        mPlayerName = playerName;
        mTeamTitle = team;
        mGoals = goals;
    }

    public int getGoals() {
        return mGoals;
    }

    public int getPlayerId() {
        return mPlayerId;
    }

    public String getPlayerName() {
        return mPlayerName;
    }

    public TeamTitle getTeamTitle() {
        return mTeamTitle;
    }
}
