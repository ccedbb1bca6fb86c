/*
 * Describes one tactic setup: attack and defense positions, per-player configs, minute, a
 * minBallDif to maxBallDif window, goals hit and missed, a pause flag, and team-wide schema,
 * aggression and style. Arrays are stored and returned by reference, so a caller that changes an
 * array changes the combination. Team-wide aggression and style, when changed, are copied into
 * config entries 1 to 10.
 */
package ru.cydatra.model.composition.combination;

import java.io.Serializable;

import ru.cydatra.model.Point;
import ru.cydatra.model.composition.RequestPlayerConfig;

public class Combination implements Serializable {

    /**
     * Defaults used by the no-argument constructor.
     */
    public static final int DEFAULT_SCHEMA = 442;
    public static final int DEFAULT_AGGRESSION = 1;
    public static final int DEFAULT_STYLE = 1;

    private static final long serialVersionUID = 1L;

    private Point[] positionsAttack;
    private Point[] positionsDefense;
    private RequestPlayerConfig[] configs;
    private int minute;
    private int minBallDif;
    private int maxBallDif;
    private int goalsHit;
    private int goalsMissed;
    private boolean pause;
    private int schema;
    private int aggression;
    private int style;

    public Point[] getPositionsAttack() {
        return positionsAttack;
    }

    public void setPositionsAttack(Point[] positionsAttack) {
        this.positionsAttack = positionsAttack;
    }

    public Point[] getPositionsDefense() {
        return positionsDefense;
    }

    public void setPositionsDefense(Point[] positionsDefense) {
        this.positionsDefense = positionsDefense;
    }

    public RequestPlayerConfig[] getConfigs() {
        return configs;
    }

    public void setConfigs(RequestPlayerConfig[] configs) {
        this.configs = configs;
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

    public boolean isPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    public int getSchema() {
        return schema;
    }

    public int getAggression() {
        return aggression;
    }

    public int getStyle() {
        return style;
    }

    public void setSchema(int schema) {
        this.schema = schema;
    }

    /**
     * Only a changed value is propagated: with the default aggression of 1, setAggression(1)
     * touches nothing, while setAggression(2) writes 2 into configs[1] through configs[10]. Index
     * 0 is skipped, and configs must hold at least 11 non-null entries before a different value is
     * passed.
     */
    public void setAggression(int agr) {
        if (agr != aggression) {
            aggression = agr;
            for (int k = 1; k < 11; k++)
                configs[k].setAggression(agr);
        }
    }

    /**
     * Same rule as setAggression: an unchanged style returns at once, and a new one is copied into
     * configs[1] through configs[10].
     */
    public void setStyle(int sty) {
        if (sty != style) {
            style = sty;
            for (int k = 1; k < 11; k++)
                configs[k].setStyle(sty);
        }
    }

    public Combination() {
        // Defaults: no arrays, minute 45, ball-difference window -20 to 20, no goals, not paused.
        // The arrays stay null until set, so setConfigs must come before setAggression or setStyle
        // receives a new value.
        this(null, null, null, 45, -20, 20, 0, 0, false, DEFAULT_SCHEMA, DEFAULT_AGGRESSION, DEFAULT_STYLE);
    }

    public Combination(Point[] positionsAttack, Point[] positionsDefense, RequestPlayerConfig[] configs, int minute, int minBallDif, int maxBallDif, int goalsHit, int goalsMissed, boolean pause, int schema, int aggression, int style) {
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
}
