/*
 * Holds one cup game as a serializable record: its round, season, game day and date, the two
 * teams' ids and names, each side's goals and a game id. CupInfo.parseContent fills every field
 * from the JSON key of the same name. CupTableView reads the fields back to draw one table row per
 * game.
 */
package ru.cydatra.android.cup;

import java.io.Serializable;

public class CupGames implements Serializable{
	
	/**
	 * Kept as text and shown as-is in the table's first column.
	 */
	private String round;
	private int season;
	private int gameday;
	/**
	 * Stored as the raw string from the JSON, with no parsing.
	 */
	private String date;
	private int gameHomeTeamId;
	private String gameHomeTeamName;
	private int gameAwayTeamId;	
	private String gameAwayTeamName;	
	/**
	 * The table compares this with the away goals to choose the winner label.
	 */
	private int gameHomeGoals;
	private int gameAwayGoals;
	/**
	 * Read with getLong from the JSON. The table narrows it to int when building the score cell.
	 */
	private long gameId;
	public String getRound() {
		return round;
	}
	public void setRound(String round) {
		this.round = round;
	}
	public int getSeason() {
		return season;
	}
	public void setSeason(int season) {
		this.season = season;
	}
	public int getGameday() {
		return gameday;
	}
	public void setGameday(int gameday) {
		this.gameday = gameday;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public int getGameHomeTeamId() {
		return gameHomeTeamId;
	}
	public void setGameHomeTeamId(int gameHomeTeamId) {
		this.gameHomeTeamId = gameHomeTeamId;
	}
	public String getGameHomeTeamName() {
		return gameHomeTeamName;
	}
	public void setGameHomeTeamName(String gameHomeTeamName) {
		this.gameHomeTeamName = gameHomeTeamName;
	}
	public int getGameAwayTeamId() {
		return gameAwayTeamId;
	}
	public void setGameAwayTeamId(int gameAwayTeamId) {
		this.gameAwayTeamId = gameAwayTeamId;
	}
	public String getGameAwayTeamName() {
		return gameAwayTeamName;
	}
	public void setGameAwayTeamName(String gameAwayTeamName) {
		this.gameAwayTeamName = gameAwayTeamName;
	}
	public int getGameHomeGoals() {
		return gameHomeGoals;
	}
	public void setGameHomeGoals(int gameHomeGoals) {
		this.gameHomeGoals = gameHomeGoals;
	}
	public int getGameAwayGoals() {
		return gameAwayGoals;
	}
	public void setGameAwayGoals(int gameAwayGoals) {
		this.gameAwayGoals = gameAwayGoals;
	}
	public long getGameId() {
		return gameId;
	}
	public void setGameId(long gameId) {
		this.gameId = gameId;
	}

	
}
