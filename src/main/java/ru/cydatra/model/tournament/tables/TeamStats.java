/*
 * Immutable per-team row of a standings table, built by Table.parseContent from one team record
 * and only read afterwards. The constructor stores the counts as given, without checking that
 * wins, draws and losses add up to games.
 */
package ru.cydatra.model.tournament.tables;

import java.io.Serializable;

import ru.cydatra.model.team.TeamTitle;

public class TeamStats implements Serializable
{
    private static final long serialVersionUID = 1L;
    private TeamTitle mTeamTitle;
    private int mGames;
    private int mWins;
    private int mDraws;
    private int mLoses;
    private int mPoints;
    private int mBallsHit;
    private int mBallsMissed;
    
    public TeamStats(TeamTitle teamTitle, int games, int wins, int draws, int loses, int points, int ballsHit, int ballsMissed)
    {
        super();
        mTeamTitle = teamTitle;
        mGames = games;
        mWins = wins;
        mDraws = draws;
        mLoses = loses;
        mPoints = points;
        mBallsHit = ballsHit;
        mBallsMissed = ballsMissed;
    }
    
    public int getGames()
    {
        return mGames;
    }
    
    public TeamTitle getTeamTitle()
    {
        return mTeamTitle;
    }
    
    public int getWins()
    {
        return mWins;
    }
    
    public int getLoses()
    {
        return mLoses;
    }
    
    public int getPoints()
    {
        return mPoints;
    }
    
    public int getDraws()
    {
        return mDraws;
    }
    
    public int getBallsMissed()
    {
        return mBallsMissed;
    }
    
    public int getBallsHit()
    {
        return mBallsHit;
    }
    
    /**
     * Balls hit minus balls missed, negative when more are missed: 20 hit and 15 missed gives 5,
     * while 10 hit and 14 missed gives -4.
     */
    public int getPlusMinus()
    {
        return mBallsHit - mBallsMissed;
    }
}
