/*
 * Serializable holder for a tournament's name and its earliest season, read by CupsActivity for
 * the sub-header text and the lower limit of season stepping.
 */
package ru.cydatra.android.cup;

import java.io.Serializable;

public class Metadata implements Serializable {

    private String tournamentName;

    private int firstSeason;

    public int getFirstSeason() {
        return firstSeason;
    }

    public void setFirstSeason(int firstSeason) {
        this.firstSeason = firstSeason;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }
}
