/*
 * Immutable record of one player in a table's scorer list: id, name, team and a goal count, all
 * set once in the constructor and only read afterwards.
 */
package ru.cydatra.model.tournament.tables;

import java.io.Serializable;

import ru.cydatra.model.team.TeamTitle;

public class Player implements Serializable
{
    private static final long serialVersionUID = 1L;
    private int mPlayerId;
    private String mPlayerName;
    /**
     * Table.parseContent puts a TeamNull here when the player's team id is not among the table's
     * teams.
     */
    private TeamTitle mTeamTitle;
    private int mGoals;
    
    
    public Player(int playerId, String playerName, TeamTitle teamTitle, int goals)
    {
        
        super();
        mPlayerId = playerId;
        mPlayerName = playerName;
        mTeamTitle = teamTitle;
        mGoals = goals;
    }
    
    public int getPlayerId()
    {
        return mPlayerId;
    }
    
    public String getPlayerName()
    {
        return mPlayerName;
    }
    
    public TeamTitle getTeamTitle()
    {
        return mTeamTitle;
    }
    
    public int getGoals()
    {
        return mGoals;
    }
}
