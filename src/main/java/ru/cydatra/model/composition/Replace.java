/*
 * Holds one replacement rule as plain values: minute, a minBallDif to maxBallDif window, goalsHit,
 * goalsMissed, a yellowCard flag, minFiza and the pFromIndex and pToIndex pair. All values come
 * through the single constructor. Every field except the two indexes can later be changed through
 * setters.
 */
package ru.cydatra.model.composition;

import java.io.Serializable;

public class Replace implements Serializable {

    private static final long serialVersionUID = 1L;

    private int minute;
    private int minBallDif;
    private int maxBallDif;
    private int goalsHit;
    private int goalsMissed;
    private boolean yellowCard;
    private int minFiza;
    /**
     * The -1 initial values never show, since the only constructor assigns both indexes from its
     * arguments.
     */
    private int pFromIndex = -1;
    private int pToIndex = -1;

    /**
     * Takes every value as given, with no range checks, so a minBallDif above maxBallDif or
     * negative indexes are stored unchanged.
     */
    public Replace(int minute, int minBallDif, int maxBallDif, int goalsHit, int goalsMissed, boolean yellowCard, int minFiza, int pFromIndex, int pToIndex) {
        super();
        this.minute = minute;
        this.minBallDif = minBallDif;
        this.maxBallDif = maxBallDif;
        this.goalsHit = goalsHit;
        this.goalsMissed = goalsMissed;
        this.yellowCard = yellowCard;
        this.minFiza = minFiza;
        this.pFromIndex = pFromIndex;
        this.pToIndex = pToIndex;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getMinBallDif() {
        return minBallDif;
    }

    public void setMinBallDif(int minBallDif) {
        this.minBallDif = minBallDif;
    }

    public int getMaxBallDif() {
        return maxBallDif;
    }

    public void setMaxBallDif(int maxBallDif) {
        this.maxBallDif = maxBallDif;
    }

    public int getGoalsHit() {
        return goalsHit;
    }

    public void setGoalsHit(int goalsHit) {
        this.goalsHit = goalsHit;
    }

    public int getGoalsMissed() {
        return goalsMissed;
    }

    public void setGoalsMissed(int goalsMissed) {
        this.goalsMissed = goalsMissed;
    }

    public boolean isYellowCard() {
        return yellowCard;
    }

    public void setYellowCard(boolean yellowCard) {
        this.yellowCard = yellowCard;
    }

    public int getMinFiza() {
        return minFiza;
    }

    public void setMinFiza(int minFiza) {
        this.minFiza = minFiza;
    }

    /**
     * The indexes have getters only, so the index pair is fixed for the object's lifetime.
     */
    public int getpFromIndex() {
        return pFromIndex;
    }

    public int getpToIndex() {
        return pToIndex;
    }
}
