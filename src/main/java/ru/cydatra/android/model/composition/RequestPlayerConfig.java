/*
 * A mutable, serializable set of one player's settings: two integer levels (aggression and style),
 * a markPlayerNumber, and independent boolean flags, each with its own getter and setter.
 * Combination holds an array of these and pushes its team-wide aggression and style into entries 1
 * to 10.
 */
package ru.cydatra.android.model.composition;

import java.io.Serializable;

/**
 * serialVersionUID is fixed at 1, so renaming or removing a field does not reject stored objects;
 * a renamed field reads back with its default value.
 */
public class RequestPlayerConfig implements Serializable {
	/**
	 * Класс, описывающий конфигурацию игрока (дозапрос)
	 */
	
	private static final long serialVersionUID = 1L;
	//агрессия
	private int aggression = 0;
	//стиль игры
	private int style = 0;
	//Держит мяч
	private boolean holdBall;
	//Быстрые передачи
	private boolean shortPas;
	//Ищет свободное место
	private boolean searchFreeZones;
	//Когда можно бьет издали
	private boolean longKicks;
	//Длинные передачи на партнера
	private boolean longPas;
	//Дальше от своих ворот
	private boolean goForwardSet;
	//Ближе к своим воротам
	private boolean goBackSet;
	//Прессинг
	private boolean activePressing;
	//Опекать игрока номер
	private int markPlayerNumber;
	//Выход в центр
	private boolean center;
	//Левый фланг
	private boolean leftFlang;
	//Правый фланг
	private boolean rightFlang;
	//Когда можно бьет с лета
	private boolean volley;
	/**
	 * Starts at 0, while Combination's DEFAULT_AGGRESSION is 1. Combination overwrites this only
	 * when its own aggression changes, so a fresh config can keep 0.
	 */
	public int getAggression() {
		return aggression;
	}
	/**
	 * Defaults to 0, and the class does not check it against any roster.
	 */
	public int getMarkPlayerNumber() {
		return markPlayerNumber;
	}
	public int getStyle() {
		return style;
	}
	public boolean isActivePressing() {
		return activePressing;
	}
	public boolean isCenter() {
		return center;
	}
	/**
	 * goBackSet and goForwardSet are separate flags, and nothing here stops both from being true.
	 */
	public boolean isGoBackSet() {
		return goBackSet;
	}
	public boolean isGoForwardSet() {
		return goForwardSet;
	}
	public boolean isHoldBall() {
		return holdBall;
	}
	/**
	 * leftFlang, rightFlang and center are likewise independent, so any mix of them can be set.
	 */
	public boolean isLeftFlang() {
		return leftFlang;
	}
	public boolean isLongKicks() {
		return longKicks;
	}
	public boolean isLongPas() {
		return longPas;
	}
	public boolean isRightFlang() {
		return rightFlang;
	}
	public boolean isSearchFreeZones() {
		return searchFreeZones;
	}
	public boolean isShortPas() {
		return shortPas;
	}
	public boolean isVolley() {
		return volley;
	}
	public void setActivePressing(boolean activePressing) {
		this.activePressing = activePressing;
	}
	public void setAggression(int aggression) {
		this.aggression = aggression;
	}
	public void setCenter(boolean center) {
		this.center = center;
	}
	public void setGoBackSet(boolean goBackSet) {
		this.goBackSet = goBackSet;
	}
	public void setGoForwardSet(boolean goForwardSet) {
		this.goForwardSet = goForwardSet;
	}
	public void setHoldBall(boolean holdBall) {
		this.holdBall = holdBall;
	}
	public void setLeftFlang(boolean leftFlang) {
		this.leftFlang = leftFlang;
	}
	public void setLongKicks(boolean longKicks) {
		this.longKicks = longKicks;
	}
	public void setLongPas(boolean longPas) {
		this.longPas = longPas;
	}
	public void setMarkPlayerNumber(int markPlayerNumber) {
		this.markPlayerNumber = markPlayerNumber;
	}
	public void setRightFlang(boolean rightFlang) {
		this.rightFlang = rightFlang;
	}
	public void setSearchFreeZones(boolean searchFreeZones) {
		this.searchFreeZones = searchFreeZones;
	}
	public void setShortPas(boolean shortPas) {
		this.shortPas = shortPas;
	}
	/**
	 * Accepts any int; no range is checked here.
	 */
	public void setStyle(int style) {
		this.style = style;
	}
	public void setVolley(boolean volley) {
		this.volley = volley;
	}
}
