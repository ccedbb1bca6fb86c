/*
 * Plain serializable record of one game between two opponents: a stage label, each side's id, name
 * and goal count, plus game id, season, day and date, with one getter and setter per field and no
 * checks or derived values.
 */
package ru.cydatra.android.presentation.view.tournaments;

import java.io.Serializable;

/**
 * Implements Serializable so instances can travel in Bundle or Intent extras; any field added
 * later must itself be serializable or marked transient.
 */
public class TournamentGames implements Serializable {
	
	private String tournamentStage;
	
	private int firstOpponentId;
	
	private String firstOpponentName;
	
	private int secondOpponentId;
	
	private String secondOpponentName;
	
	/**
	 * Goal counts default to 0 and the setters accept any int, including negatives, so nothing
	 * here tells an unplayed game from a 0–0 result.
	 */
	private int firstOpponentGoals;
	
	private int secondOpponentGoals;
	
	/**
	 * Stored as a long, unlike the int opponent ids.
	 */
	private long gameId;

	private int gameSeason;
	
	private int gameDay;
	
	/**
	 * Kept as an unparsed String whose format is whatever the caller set.
	 */
	private String gameDate;

	public String getTournamentStage() {
		return tournamentStage;
	}

	public void setTournamentStage(String tournamentStage) {
		this.tournamentStage = tournamentStage;
	}

	public int getFirstOpponentId() {
		return firstOpponentId;
	}

	public void setFirstOpponentId(int firstOpponentId) {
		this.firstOpponentId = firstOpponentId;
	}

	public String getFirstOpponentName() {
		return firstOpponentName;
	}

	public void setFirstOpponentName(String firstOpponentName) {
		this.firstOpponentName = firstOpponentName;
	}

	public int getSecondOpponentId() {
		return secondOpponentId;
	}

	public void setSecondOpponentId(int secondOpponentId) {
		this.secondOpponentId = secondOpponentId;
	}

	public String getSecondOpponentName() {
		return secondOpponentName;
	}

	public void setSecondOpponentName(String secondOpponentName) {
		this.secondOpponentName = secondOpponentName;
	}

	public int getFirstOpponentGoals() {
		return firstOpponentGoals;
	}

	public void setFirstOpponentGoals(int firstOpponentGoals) {
		this.firstOpponentGoals = firstOpponentGoals;
	}

	public int getSecondOpponentGoals() {
		return secondOpponentGoals;
	}

	public void setSecondOpponentGoals(int secondOpponentGoals) {
		this.secondOpponentGoals = secondOpponentGoals;
	}

	public long getGameId() {
		return gameId;
	}

	public void setGameId(long gameId) {
		this.gameId = gameId;
	}

	public int getGameSeason() {
		return gameSeason;
	}

	public void setGameSeason(int gameSeason) {
		this.gameSeason = gameSeason;
	}

	public int getGameDay() {
		return gameDay;
	}

	public void setGameDay(int gameDay) {
		this.gameDay = gameDay;
	}

	public String getGameDate() {
		return gameDate;
	}

	public void setGameDate(String gameDate) {
		this.gameDate = gameDate;
	}

}
