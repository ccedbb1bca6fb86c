/*
 * Training-match variant of a waiting proposal that also keeps the displayed time text and the
 * numeric time id parsed from the row's accept handler. Acceptance posts the time id with the team
 * id to the online endpoint, and a time id of -1 blocks acceptance before any request is made.
 */
package ru.cydatra.android.model.appointment;

import java.io.IOException;
import java.io.Serializable;

import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.network.CydatraClient2;
import ru.cydatra.android.model.network.HttpMethod;
import ru.cydatra.android.model.network.KeyValuePair;
import ru.cydatra.android.model.team.TeamNull;
import ru.cydatra.android.model.team.TeamTitle;

public class ProposalWaitingTraining extends ProposalWaiting implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Trimmed time text from the row's fourth cell, for display only.
     */
    private String mTime;
    /**
     * Second argument of the row's apply_match handler, or -1 when the row has no such handler.
     */
    private int mTimeId;

    public ProposalWaitingTraining(TeamTitle team1, TeamTitle team2, String comment, int timeId, String time) {
        super(team1, team2, comment);
        mTime = time;
        mTimeId = timeId;
    }

    /**
     * Checks the time id first, so rows built with -1 are refused whatever the teams are. Then it
     * applies the same team checks as ProposalWaiting and posts team1's id and the time id; for
     * example, team1 7 and time id 5 are sent as team1=7 and time=5.
     */
    @Override
    public String applyMatch(SessionData sessionData) throws IOException {
        if (mTimeId == -1) {
            return "Невозможно принять заявку";
        }
        if (getTeam1().getId() == sessionData.getTeam().getId()) {
            return "Невозможно принять собственную заявку";
        }
        if (!(getTeam2() instanceof TeamNull)) {
            if (getTeam2().getId() != sessionData.getTeam().getId()) {
                return "Невозможно принять заявку на чужой матч";
            }
        }
        String response = CydatraClient2.executeRequest(sessionData, "/load/online/apply_match.php", HttpMethod.Post, new KeyValuePair("team1",
                String.valueOf(this.getTeam1().getId())), new KeyValuePair("time", String.valueOf(mTimeId)));
        return response;
    }

    /**
     * Text as shown on the page; the numeric value used for acceptance is getTimeId.
     */
    public String getTime() {
        return mTime;
    }

    public int getTimeId() {
        return mTimeId;
    }
}
