/*
 * Stores the settings of one in-match substitution: the minute, minBallDif and maxBallDif, goal
 * counts, a yellow-card flag, minFiza, and pFromIndex and pToIndex. All values come in through the
 * constructor, and every field except pFromIndex and pToIndex can be changed later by a setter.
 */
package ru.cydatra.android.model.composition;

import java.io.Serializable;

public class Replace implements Serializable {
	/**
	 * Класс, инкапсулирующий возможность производства замены во время матча
	 */
	private static final long serialVersionUID = 1L;
	private int pFromIndex;
	private int pToIndex;
	private int minute;
	private int minBallDif;
	private int maxBallDif;
	/**
	 * Parameters map by position, not name: hit goes to goalsHit, miss to goalsMissed, yellow to
	 * yellowCard, fiza to minFiza, from to pFromIndex and to to pToIndex. No range checks are
	 * made, so a minBallDif above maxBallDif is stored as given.
	 */
	public Replace(int minute, int minBallDif, int maxBallDif, int hit, int miss, boolean yellow, int fiza, int from, int to) {
		this.minute = minute;
		this.minBallDif = minBallDif;
		this.maxBallDif = maxBallDif;
		goalsHit = hit;
		goalsMissed = miss;
		yellowCard = yellow;
		minFiza = fiza;
		pFromIndex = from;
		pToIndex = to;
	}
	
	private int goalsHit;
	private int goalsMissed;
	private boolean yellowCard;
	private int minFiza;
	
	public int getGoalsHit() {
		return goalsHit;
	}
	public int getGoalsMissed() {
		return goalsMissed;
	}
	public int getMaxBallDif() {
		return maxBallDif;
	}
	public int getMinBallDif() {
		return minBallDif;
	}
	public int getMinFiza() {
		return minFiza;
	}
	public int getMinute() {
		return minute;
	}
	/**
	 * pFromIndex and pToIndex have no setters, so they keep their constructed values.
	 */
	public int getpFromIndex() {
		return pFromIndex;
	}
	public int getpToIndex() {
		return pToIndex;
	}
	public boolean isYellowCard() {
		return yellowCard;
	}
	public void setGoalsHit(int goalsHit) {
		this.goalsHit = goalsHit;
	}
	public void setGoalsMissed(int goalsMissed) {
		this.goalsMissed = goalsMissed;
	}
	public void setMaxBallDif(int maxBallDif) {
		this.maxBallDif = maxBallDif;
	}
	public void setMinBallDif(int minBallDif) {
		this.minBallDif = minBallDif;
	}
	public void setMinFiza(int minFiza) {
		this.minFiza = minFiza;
	}
	public void setMinute(int minute) {
		this.minute = minute;
	}
	public void setYellowCard(boolean yellowCard) {
		this.yellowCard = yellowCard;
	}
}
