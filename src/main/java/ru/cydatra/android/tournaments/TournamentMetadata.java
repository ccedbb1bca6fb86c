/*
 * Serializable holder for a tournament's name and a `nat` value; `TournamentTableView` passes the
 * `nat` to each result cell it creates.
 */
package ru.cydatra.android.tournaments;

import java.io.Serializable;

public class TournamentMetadata implements Serializable {
	private int nat;
	private String tournamentName;
	
	public int getNat() {
		return nat;
	}
	public void setNat(int nat) {
		this.nat = nat;
	}
	public String getTournamentName() {
		return tournamentName;
	}
	public void setTournamentName(String tournamentName) {
		this.tournamentName = tournamentName;
	}
}
