/*
 * Mutable holder for a tournament name and a tour number; until the setters run, the name is null
 * and the tour is 0.
 */
package ru.cydatra.model.team;

public class TableMetadata {

    private String tournamentName;
    private int tour;

    public String getTournamentName() {
        return tournamentName;
    }

    public int getTour() {
        return tour;
    }

    public void setTournamentName(String _tournamentName) {
        this.tournamentName = _tournamentName;
    }

    public void setTour(int _tour) {
        this.tour = _tour;
    }
}
