/*
 * Holds one team's standings row of games, wins, draws, losses, points and balls scored and
 * conceded, fixed at construction; Table creates one per team from fields 2 to 8 of its team
 * record.
 */
package ru.cydatra.android.model.tournament.tables;

import java.io.Serializable;

import ru.cydatra.android.model.team.TeamTitle;

public class TeamStats implements Serializable {

    private static final long serialVersionUID = 1L;

    private int mBallsHit;
    private int mBallsMissed;
    private int mDraws;
    private int mGames;
    private int mLoses;
    private int mPoints;
    private TeamTitle mTeamTitle;
    private int mWins;

    /**
     * Parameter order matches the field order Table passes, games first and conceded balls last,
     * so reordering parameters would shift every column.
     */
    public TeamStats(TeamTitle teamTitle, int gamesPlayed, int wins, int draws, int loses, int points, int ballsHit,
            int ballsMissed) {
        mTeamTitle = teamTitle;
        mGames = gamesPlayed;
        mWins = wins;
        mDraws = draws;
        mLoses = loses;
        mPoints = points;
        mBallsHit = ballsHit;
        mBallsMissed = ballsMissed;
    }

    public int getBallsHit() {
        return mBallsHit;
    }

    public int getBallsMissed() {
        return mBallsMissed;
    }

    public int getDraws() {
        return mDraws;
    }

    public int getGames() {
        return mGames;
    }

    public int getLoses() {
        return mLoses;
    }

    /**
     * Goal difference, negative when more were conceded: 6 hit and 2 missed gives 4, while 1 and 3
     * gives -2.
     */
    public int getPlusMinus() {
        return mBallsHit - mBallsMissed;
    }

    public int getPoints() {
        return mPoints;
    }

    public TeamTitle getTeamTitle() {
        return mTeamTitle;
    }

    public int getWins() {
        return mWins;
    }
}
