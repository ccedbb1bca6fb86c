/*
 * Holds one player's tactical settings: two int levels, aggression and style, a set of boolean
 * flags, and markPlayerNumber. A new instance starts with every int at 0 and every flag false, and
 * setters store values without checks. Combination keeps an array of these and writes its own
 * aggression and style into entries 1 to 10 when those values change.
 */
package ru.cydatra.model.composition;

import java.io.Serializable;

public class RequestPlayerConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Starts at 0, while Combination's default aggression and style are 1. Combination only pushes
     * a value that differs from its own, so a config inside a default Combination keeps 0 until a
     * different value is set.
     */
    private int aggression = 0;
    private int style = 0;
    private boolean center;
    private boolean leftFlang;
    private boolean rightFlang;
    private boolean shortPas;
    private boolean longPas;
    private boolean longKicks;
    private boolean volley;
    private boolean goBackSet;
    private boolean goForwardSet;
    /**
     * Defaults to 0 like the other ints; the setter accepts any int, including negatives.
     */
    private int markPlayerNumber;
    private boolean holdBall;
    private boolean searchFreeZones;
    private boolean activePressing;

    public RequestPlayerConfig() {
        super();
    }

    public int getAggression() {
        return aggression;
    }

    public void setAggression(int aggression) {
        this.aggression = aggression;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public boolean isCenter() {
        return center;
    }

    public void setCenter(boolean center) {
        this.center = center;
    }

    public boolean isLeftFlang() {
        return leftFlang;
    }

    public void setLeftFlang(boolean leftFlang) {
        this.leftFlang = leftFlang;
    }

    public boolean isRightFlang() {
        return rightFlang;
    }

    public void setRightFlang(boolean rightFlang) {
        this.rightFlang = rightFlang;
    }

    public boolean isShortPas() {
        return shortPas;
    }

    public void setShortPas(boolean shortPas) {
        this.shortPas = shortPas;
    }

    public boolean isLongPas() {
        return longPas;
    }

    public void setLongPas(boolean longPas) {
        this.longPas = longPas;
    }

    public boolean isLongKicks() {
        return longKicks;
    }

    public void setLongKicks(boolean longKicks) {
        this.longKicks = longKicks;
    }

    public boolean isVolley() {
        return volley;
    }

    public void setVolley(boolean volley) {
        this.volley = volley;
    }

    public boolean isGoBackSet() {
        return goBackSet;
    }

    public void setGoBackSet(boolean goBackSet) {
        this.goBackSet = goBackSet;
    }

    public boolean isGoForwardSet() {
        return goForwardSet;
    }

    public void setGoForwardSet(boolean goForwardSet) {
        this.goForwardSet = goForwardSet;
    }

    public int getMarkPlayerNumber() {
        return markPlayerNumber;
    }

    public void setMarkPlayerNumber(int markPlayerNumber) {
        this.markPlayerNumber = markPlayerNumber;
    }

    public boolean isHoldBall() {
        return holdBall;
    }

    public void setHoldBall(boolean holdBall) {
        this.holdBall = holdBall;
    }

    public boolean isSearchFreeZones() {
        return searchFreeZones;
    }

    public void setSearchFreeZones(boolean searchFreeZones) {
        this.searchFreeZones = searchFreeZones;
    }

    public boolean isActivePressing() {
        return activePressing;
    }

    /**
     * Like every setter here, this just overwrites the flag; no flag clears another, so any mix of
     * flags can be true at once.
     */
    public void setActivePressing(boolean activePressing) {
        this.activePressing = activePressing;
    }
}
