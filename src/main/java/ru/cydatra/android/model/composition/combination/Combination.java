/*
 * Describes one tactical combination: attack and defense positions, per-player RequestPlayerConfig
 * entries, a minute, minBallDif and maxBallDif, goal counts, a pause flag, a schema number, and
 * team-wide aggression and style. Most members only store values. setAggression and setStyle also
 * copy a new value into configs[1] through configs[10], so the configs array must be set before
 * either is called with a changed value.
 */
package ru.cydatra.android.model.composition.combination;

import java.io.Serializable;

import ru.cydatra.android.model.Point;
import ru.cydatra.android.model.composition.RequestPlayerConfig;

public class Combination implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public final static int DEFAULT_SCHEMA = 442;
	public final static int DEFAULT_AGGRESSION = 1;
	public final static int DEFAULT_STYLE = 1;
	
	private int minute;
	private int minBallDif;
	private int maxBallDif;
	private int goalsHit;
	private int goalsMissed;
	private int aggression;
	private int style;
	
	private Point[] positionsAttack;
	private Point[] positionsDefense;
	private RequestPlayerConfig[] configs;
	private boolean pause;
	private int schema;
	
	/**
	 * Defaults are null position and config arrays, minute 45, minBallDif -20, maxBallDif 20, no
	 * goals, no pause, and the DEFAULT_ constants. While configs is null, a setAggression or
	 * setStyle call that changes the value throws NullPointerException.
	 */
	public Combination () {
		this(null, null, null, 45, -20, 20, 0, 0, false, DEFAULT_SCHEMA, DEFAULT_AGGRESSION, DEFAULT_STYLE);	
	}
	
	public Combination(Point[] positionsAttack, Point[] positionsDefense,
			RequestPlayerConfig[] configs, int minute, int minBallDif, int maxBallDif,
			int goalsHit, int goalsMissed, boolean pause, int schema, int aggression, int style) {
		this.positionsAttack = positionsAttack;
		this.positionsDefense = positionsDefense;
		this.configs = configs;
		this.minute = minute;
		this.minBallDif = minBallDif;		
		this.maxBallDif = maxBallDif;
		this.goalsHit = goalsHit;
		this.goalsMissed = goalsMissed;
		this.pause = pause;
		this.schema = schema;
		this.aggression = aggression;
		this.style = style;
	}

	//передает агрессию конфигурациям игроков с 1 по 10 (нулевая не меняется)
	public void setAggression(int aggr) {
		// Only a changed value is propagated. With aggression 1, setAggression(3) sets configs[1]
		// to configs[10] to 3, while setAggression(1) leaves every config untouched. configs must
		// have at least 11 entries, non-null at indices 1 to 10.
		if (aggr != aggression) {
			aggression = aggr;
			for (int i = 1; i < 11; i++) {
				configs[i].setAggression(aggression);
			}
		}
	}
	
	//передает стиль конфигурациям игроков с 1 по 10 (нулевая не меняется)
	public void setStyle(int st) {
		// Follows the same change-only rule and array precondition as setAggression.
		if (st != style) {
			style = st;
			for (int i = 1; i < 11; i++) {
				configs[i].setStyle(style);
			}
		}
	}
	
	public int getAggression() {
		return aggression;
	}
	/**
	 * Returns the internal array itself, so changes the caller makes to it change this
	 * combination.
	 */
	public RequestPlayerConfig[] getConfigs() {
		return configs;
	}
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
	public int getMinute() {
		return minute;
	}
	public Point[] getPositionsAttack() {
		return positionsAttack;
	}
	public Point[] getPositionsDefense() {
		return positionsDefense;
	}
	public int getSchema() {
		return schema;
	}

	public int getStyle() {
		return style;
	}
	
	public boolean isPause() {
		return pause;
	}
	/**
	 * Replaces the array without pushing the current aggression or style into it.
	 */
	public void setConfigs(RequestPlayerConfig[] configs) {
		this.configs = configs;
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
	public void setMinute(int minute) {
		this.minute = minute;
	}
	public void setPause(boolean pause) {
		this.pause = pause;
	}
	public void setPositionsAttack(Point[] positionsAttack) {
		this.positionsAttack = positionsAttack;
	}
	public void setPositionsDefense(Point[] positionsDefense) {
		this.positionsDefense = positionsDefense;
	}
	public void setSchema(int schema) {
		this.schema = schema;
	}
	
}
