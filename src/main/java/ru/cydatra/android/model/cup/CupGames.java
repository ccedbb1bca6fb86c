/*
 * Holds one cup match as parsed from the server's JSON list: season, round and gameday, the date
 * as received text, both teams' ids and names, their goals, and a long match id.
 * CupInfo.parseContent fills every field through the setters, and the class is Serializable like
 * the CupInfo that holds it.
 */
package ru.cydatra.android.model.cup;

import java.io.Serializable;

public class CupGames implements Serializable {

	/**
	 * Kept as the raw string from the JSON "date" field; no date parsing is done here.
	 */
	private String date; 
	private int gameAwayGoals;
	private int gameAwayTeamId; 
	private String gameAwayTeamName;
	private int gameHomeGoals;
	private int gameHomeTeamId; 
	private String gameHomeTeamName; 
	/**
	 * A long, unlike the int team ids, because parseContent reads it with getLong.
	 */
	private long gameId; 
	private int gameday;
	/**
	 * Round is text, while season and gameday are ints read with getInt.
	 */
	private String round; 
	private int season; 
				
	public String getDate() {
		return date;
	}

	public int getGameAwayGoals() {
		return gameAwayGoals;
	}

	public int getGameAwayTeamId() {
		return gameAwayTeamId;
	}

	public String getGameAwayTeamName() {
		return gameAwayTeamName;
	}

	public int getGameHomeGoals() {
		return gameHomeGoals;
	}

	public int getGameHomeTeamId() {
		return gameHomeTeamId;
	}

	public String getGameHomeTeamName() {
		return gameHomeTeamName;
	}

	public long getGameId() {
		return gameId;
	}

	public int getGameday() {
		return gameday;
	}

	public String getRound() {
		return round;
	}

	public int getSeason() {
		return season;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setGameAwayGoals(int gameAwayGoals) {
		this.gameAwayGoals = gameAwayGoals;
	}

	public void setGameAwayTeamId(int gameAwayTeamId) {
		this.gameAwayTeamId = gameAwayTeamId;
	}

	public void setGameAwayTeamName(String gameAwayTeamName) {
		this.gameAwayTeamName = gameAwayTeamName;
	}

	public void setGameHomeGoals(int gameHomeGoals) {
		this.gameHomeGoals = gameHomeGoals;
	}

	public void setGameHomeTeamId(int gameHomeTeamId) {
		this.gameHomeTeamId = gameHomeTeamId;
	}

	public void setGameHomeTeamName(String gameHomeTeamName) {
		this.gameHomeTeamName = gameHomeTeamName;
	}

	public void setGameId(long gameId) {
		this.gameId = gameId;
	}

	public void setGameday(int gameday) {
		this.gameday = gameday;
	}

	public void setRound(String round) {
		this.round = round;
	}

	public void setSeason(int season) {
		this.season = season;
	}
 
}
