/*
 * Mutable holder that pairs a tour number with a tournament name. The two start as zero and null
 * until the setters are called.
 */
package ru.cydatra.android.model.team;

public class TableMetadata {

	private int tour;
	private String tournamentName;

	public int getTour() {
		return tour;
	}

	public String getTournamentName() {
		return tournamentName;
	}

	public void setTour(int tour) {
		this.tour = tour;
	}

	public void setTournamentName(String tournamentName) {
		this.tournamentName = tournamentName;
	}

}
