/*
 * Friendly-match proposal that is still waiting for an opponent, with the action that accepts it.
 * applyMatch first makes local checks against the session's team and then posts the proposing
 * team's id. It returns either a refusal message or the raw server reply.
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

public class ProposalWaiting extends Proposal implements Serializable {
    private static final long serialVersionUID = 1L;

    public ProposalWaiting(TeamTitle team1, TeamTitle team2, String comment) {
        super(team1, team2, comment);
    }

    /**
     * Refuses the session team's own proposal. A TeamNull team2 marks an open proposal that any
     * team may accept; otherwise team2 must be the session team. Only team1's id is posted; for
     * example, team1 id 7 is sent as team1=7.
     */
    public String applyMatch(SessionData sessionData) throws IOException {
        if (getTeam1().getId() == sessionData.getTeam().getId()) {
            return "Невозможно принять собственную заявку";
        }
        if (!(getTeam2() instanceof TeamNull)) {
            if (getTeam2().getId() != sessionData.getTeam().getId()) {
                return "Невозможно принять заявку на чужой матч";
            }
        }
        String response = CydatraClient2.executeRequest(sessionData, "/load/friendly/apply_match.php", HttpMethod.Post, new KeyValuePair("team1",
                String.valueOf(getTeam1().getId())));
        return response;
    }
}
