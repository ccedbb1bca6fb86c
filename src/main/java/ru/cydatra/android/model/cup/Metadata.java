/*
 * Holds the cup's first season and tournament name, which CupInfo.parseContent fills from the JSON
 * "metadata" array, keeping only the last entry.
 */
package ru.cydatra.android.model.cup;

import java.io.Serializable;

public class Metadata implements Serializable {
	
	private int firstSeason; 
	private String tournamentName;
	
	public int getFirstSeason() {
		return firstSeason;
	}
	public String getTournamentName() {
		return tournamentName;
	}
	public void setFirstSeason(int firstSeason) {
		this.firstSeason = firstSeason;
	}
	public void setTournamentName(String tournamentName) {
		this.tournamentName = tournamentName;
	} 
	
	

}
