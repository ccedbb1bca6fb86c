/*
 * Loads the friendly or training match-appointment page and submits new match proposals. Each
 * loader fetches a page through CydatraClient2 and strips it with a Jsoup whitelist. It then walks
 * the resulting tree by position to fill the opponent list, the time slots, the waiting proposals
 * and the approved proposals of a new instance. The done flag records whether the page was read as
 * an already settled state; in that case only approved proposals are collected. The appoint
 * methods check the restriction arguments, post a form and return the server reply as plain text.
 */
package ru.cydatra.android.model.appointment;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

import ru.cydatra.android.CydatraApplication;
import ru.cydatra.android.model.ModelUtils;
import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.network.CydatraClient2;
import ru.cydatra.android.model.network.HttpMethod;
import ru.cydatra.android.model.network.KeyValuePair;
import ru.cydatra.android.model.team.NoTeamException;
import ru.cydatra.android.model.team.Team;
import ru.cydatra.android.model.team.TeamTitle;

public class Appointments implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Codes sent as restriction_type; both appoint methods throw IllegalArgumentException for any
     * other value.
     */
    public static final int RESTRICTION_NONE = 0;
    public static final int RESTRICTION_REAL_LEVEL = 1;
    public static final int RESTRICTION_RATING = 2;

    /**
     * Stored by the constructor: the friendly loader uses MODE_FRIENDLY and the training loader
     * uses MODE_TRAINING.
     */
    public static final int MODE_FRIENDLY = 0;
    public static final int MODE_TRAINING = 1;

    /**
     * Teams taken from the options of the friendly_team select, skipping the first two options.
     */
    private ArrayList<TeamTitle> opponents;
    /**
     * Values of the friendly_time select options; only the training loader fills this list.
     */
    private ArrayList<Integer> times;
    /**
     * Rows of the approved table, or of the first main table when the page is read as settled.
     */
    private ArrayList<Proposal> approvedProposals;
    /**
     * Holds ProposalWaiting entries for friendly mode and ProposalWaitingTraining entries for
     * training mode.
     */
    private ArrayList<ProposalWaiting> waitingForOpponent;
    private boolean done;
    private int mode;

    /**
     * All lists start empty and done starts false, so a loader that returns early yields an empty,
     * not-done result.
     */
    public Appointments(int mode) {
        this.mode = mode;
        opponents = new ArrayList<>();
        times = new ArrayList<>();
        approvedProposals = new ArrayList<>();
        waitingForOpponent = new ArrayList<>();
        done = false;
    }

    public void addOpponent(TeamTitle opponent) {
        opponents.add(opponent);
    }

    public void addTime(int time) {
        times.add(time);
    }

    public void addApprovedProposal(Proposal proposal) {
        approvedProposals.add(proposal);
    }

    public void addWaitingForOpponent(ProposalWaiting proposal) {
        waitingForOpponent.add(proposal);
    }

    /**
     * Returns an empty, not-done object when the outer block is missing. Throws
     * AppointmentsUnavailableException in the settled branch when there is no main_table, or when
     * the first table's header holds the random-list marker.
     */
    public static Appointments loadFriendlyAppointments(SessionData sessionData) throws IOException,
            AppointmentsUnavailableException {
        Appointments appointments = new Appointments(MODE_FRIENDLY);
        String response = CydatraClient2.executeRequest(sessionData, "/friendly/appoint.htm", HttpMethod.Get);

        // The whitelist keeps only what the parsing below reads: class on div and table, id on
        // select, value on option for team ids, href on links for getTeamFromElement, and onclick
        // on spans.
        String cleanResponse = Jsoup.clean(response, Whitelist.simpleText().addTags("table", "tr", "td").addAttributes("a", "href").addAttributes("div", "class")
                .addAttributes("table", "class").addAttributes("select", "id").addAttributes("option", "value").addAttributes("span", "onclick"));

        Document document = Jsoup.parse(cleanResponse);
        // The match is on the exact attribute value, so the whole class string, including its " ,
        // " separator, must be equal.
        Elements elements = document.getElementsByAttributeValue("class", "clearfix , block_center");
        if (elements.size() == 0) {
            return appointments;
        }
        elements = elements.get(0).getElementsByAttributeValue("class", "main_content");
        // If the block has no main_content descendant, get(0) throws IndexOutOfBoundsException
        // instead of yielding null.
        Element element = elements.get(0);

        elements = element != null ? element.getElementsByAttributeValue("id", "friendly_team") : null;
        // The page counts as settled when there is no opponent select or when the raw response,
        // not the cleaned one, contains either marker phrase.
        if (elements == null || elements.size() == 0 || response.contains("У Вас есть уже назначенный матч.") || response.contains("Вы уже подали заявку на товарищеский матч второго типа")) {
            appointments.setDone(true);
            elements = element.getElementsByAttributeValue("class", "main_table");
            if (elements.size() == 0) {
                throw new AppointmentsUnavailableException();
            }
            // The table's first child is the tbody that the HTML parser wraps around rows, so
            // these are the rows, and row 0 is the header.
            elements = elements.get(0).child(0).children();
            if (elements.get(0).text().contains("Рандомный список")) {
                throw new AppointmentsUnavailableException();
            }
            // In each data row, cell 0 wraps the proposing team's element. Cell 1 is read through
            // its first child when it has one, and is passed as a whole when it is empty (for
            // example a plain-text cell). Cell 2 is the comment.
            for (int i = 1; i < elements.size(); i++) {
                TeamTitle teamFrom = ModelUtils.getTeamFromElement(elements.get(i).child(0).child(0));
                TeamTitle teamTo = elements.get(i).child(1).children().size() > 0 ? ModelUtils.getTeamFromElement(elements.get(i).child(1).child(0))
                        : ModelUtils.getTeamFromElement(elements.get(i).child(1));
                String comment = elements.get(i).child(2).text();
                appointments.addApprovedProposal(new Proposal(teamFrom, teamTo, comment));
            }
        } else {
            appointments.setDone(false);
            // Options from index 2 on become opponents; a select with 5 options gives 3 teams. A
            // non-numeric value attribute throws NumberFormatException.
            elements = elements.get(0).children();
            for (int i = 2; i < elements.size(); i++) {
                Integer id = Integer.valueOf(elements.get(i).attr("value"));
                String name = elements.get(i).text();
                appointments.addOpponent(new TeamTitle(id, name));
            }

            // Table 1 is read as the waiting list only if its header matches; table 2 is read as
            // approved proposals. With fewer than two tables, only the opponents are returned.
            elements = element.getElementsByAttributeValue("class", "main_table");
            if (elements.size() < 2) {
                return appointments;
            }
            elements = elements.get(1).child(0).children();
            if (elements.get(0).text().contains("Ожидающие")) {
                for (int i = 1; i < elements.size(); i++) {
                    TeamTitle teamFrom = ModelUtils.getTeamFromElement(elements.get(i).child(0).child(0));
                    TeamTitle teamTo = elements.get(i).child(1).children().size() > 0 ? ModelUtils.getTeamFromElement(elements.get(i).child(1).child(0))
                            : ModelUtils.getTeamFromElement(elements.get(i).child(1));
                    String comment = elements.get(i).child(2).text();
                    appointments.addWaitingForOpponent(new ProposalWaiting(teamFrom, teamTo, comment));
                }
            }
            if (element.getElementsByAttributeValue("class", "main_table").size() > 2) {
                elements = element.getElementsByAttributeValue("class", "main_table").get(2).child(0).children();
                if (elements.get(0).text().contains("Утвержденные заявки")) {
                    for (int i = 1; i < elements.size(); i++) {
                        TeamTitle teamFrom = ModelUtils.getTeamFromElement(elements.get(i).child(0).child(0));
                        TeamTitle teamTo = elements.get(i).child(1).children().size() > 0 ? ModelUtils.getTeamFromElement(elements.get(i).child(1).child(0))
                                : ModelUtils.getTeamFromElement(elements.get(i).child(1));
                        String comment = elements.get(i).child(2).text();
                        appointments.addApprovedProposal(new Proposal(teamFrom, teamTo, comment));
                    }
                }
            }
        }
        return appointments;
    }

    /**
     * Same page walk as the friendly loader, with four differences. Only the first marker phrase
     * marks the page as settled. A missing opponent select throws
     * AppointmentsUnavailableException2. Time slots are read. Waiting rows also carry a time and a
     * time id taken from their onclick handler.
     */
    public static Appointments loadTrainingAppointments(SessionData sessionData) throws IOException,
            AppointmentsUnavailableException, AppointmentsUnavailableException2 {
        Appointments appointments = new Appointments(MODE_TRAINING);
        String response = CydatraClient2.executeRequest(sessionData, "/sparring/appoint_match.htm", HttpMethod.Get);

        String cleanResponse = Jsoup.clean(response, Whitelist.simpleText().addTags("table", "tr", "td").addAttributes("a", "href").addAttributes("div", "class")
                .addAttributes("table", "class").addAttributes("select", "id").addAttributes("option", "value").addAttributes("span", "onclick"));

        Document document = Jsoup.parse(cleanResponse);
        Elements elements = document.getElementsByAttributeValue("class", "clearfix , block_center");
        if (elements.size() == 0) {
            return appointments;
        }
        elements = elements.get(0).getElementsByAttributeValue("class", "main_content");
        Element element = elements.get(0);

        if (response.contains("У Вас есть уже назначенный матч.")) {
            appointments.setDone(true);
            elements = element.getElementsByAttributeValue("class", "main_table");
            if (elements.size() == 0) {
                throw new AppointmentsUnavailableException();
            }
            elements = elements.get(0).child(0).children();
            if (elements.get(0).text().contains("Рандомный список")) {
                throw new AppointmentsUnavailableException();
            }
            for (int i = 1; i < elements.size(); i++) {
                TeamTitle teamFrom = ModelUtils.getTeamFromElement(elements.get(i).child(0).child(0));
                TeamTitle teamTo = elements.get(i).child(1).children().size() > 0 ? ModelUtils.getTeamFromElement(elements.get(i).child(1).child(0))
                        : ModelUtils.getTeamFromElement(elements.get(i).child(1));
                String comment = elements.get(i).child(2).text();
                appointments.addApprovedProposal(new Proposal(teamFrom, teamTo, comment));
            }
        } else {
            appointments.setDone(false);

            if (element.getElementsByAttributeValue("id", "friendly_team").size() == 0) {
                throw new AppointmentsUnavailableException2();
            }

            // Загружаем список команд и получаем их названия
            CydatraClient2.executeRequest(sessionData, "/api/teams.php", HttpMethod.Get, new KeyValuePair("language", CydatraApplication.getLanguage()));

            // Stays null when Team.loadTeams throws NoTeamException, which leaves the option text
            // from the page as each team's name.
            Map<Integer, Team> loadedTeams = null;
            try {
                loadedTeams = Team.loadTeams(sessionData);
            } catch (NoTeamException e) {
                // Остаются названия со страницы
            }

            elements = element.getElementsByAttributeValue("id", "friendly_team").get(0).children();
            for (int i = 2; i < elements.size(); i++) {
                Integer id = Integer.valueOf(elements.get(i).attr("value"));
                String name = elements.get(i).text();

                // When the map is present, the page name is replaced by the toString of the Team
                // stored under the same id.
                if (loadedTeams != null) {
                    name = loadedTeams.get(id).toString();
                }

                appointments.addOpponent(new TeamTitle(id, name));
            }

            // Unlike the opponents, every option from index 0 is kept, parsed as an Integer. A
            // missing friendly_time select makes get(0) throw.
            elements = element.getElementsByAttributeValue("id", "friendly_time").get(0).children();
            for (int i = 0; i < elements.size(); i++) {
                appointments.addTime(Integer.valueOf(elements.get(i).attr("value")));
            }

            elements = element.getElementsByAttributeValue("class", "main_table");
            if (elements.size() < 2) {
                return appointments;
            }
            elements = elements.get(1).child(0).children();
            if (elements.get(0).text().contains("Ожидающие соперника")) {
                for (int i = 1; i < elements.size(); i++) {
                    TeamTitle teamFrom = ModelUtils.getTeamFromElement(elements.get(i).child(0).child(0));
                    TeamTitle teamTo = elements.get(i).child(1).children().size() > 0 ? ModelUtils.getTeamFromElement(elements.get(i).child(1).child(0))
                            : ModelUtils.getTeamFromElement(elements.get(i).child(1));
                    String comment = elements.get(i).child(2).text();
                    // Cell 3 holds the displayed time text, stored as-is after trimming.
                    String time = elements.get(i).child(3).text().trim();
                    // The time id is -1 when the row has no onclick element or its handler starts
                    // with "return delete_match"; ProposalWaitingTraining.applyMatch refuses ids
                    // of -1.
                    if (elements.get(i).getElementsByAttribute("onclick").size() != 0) {
                        String function = elements.get(i).getElementsByAttribute("onclick").get(0).attr("onclick");
                        if (function.startsWith("return delete_match")) {
                            appointments.addWaitingForOpponent(new ProposalWaitingTraining(teamFrom, teamTo, comment, -1, time));
                        } else {
                            // Strip the call wrapper, split on commas and take the second argument
                            // without quotes; "return apply_match(12,'5');" becomes "12,'5'", then
                            // ["12","'5'"], then time id 5.
                            function = function.replace("return apply_match(", "").replace(");", "");
                            String[] params = function.split(",");
                            int timeValue = Integer.parseInt(params[1].replace("'", ""));
                            appointments.addWaitingForOpponent(new ProposalWaitingTraining(teamFrom, teamTo, comment, timeValue, time));
                        }
                    } else {
                        appointments.addWaitingForOpponent(new ProposalWaitingTraining(teamFrom, teamTo, comment, -1, time));
                    }
                }
            }
            if (element.getElementsByAttributeValue("class", "main_table").size() > 2) {
                elements = element.getElementsByAttributeValue("class", "main_table").get(2).child(0).children();
                if (elements.get(0).text().contains("Утвержденные заявки")) {
                    for (int i = 1; i < elements.size(); i++) {
                        TeamTitle teamFrom = ModelUtils.getTeamFromElement(elements.get(i).child(0).child(0));
                        TeamTitle teamTo = elements.get(i).child(1).children().size() > 0 ? ModelUtils.getTeamFromElement(elements.get(i).child(1).child(0))
                                : ModelUtils.getTeamFromElement(elements.get(i).child(1));
                        String comment = elements.get(i).child(2).text();
                        appointments.addApprovedProposal(new Proposal(teamFrom, teamTo, comment));
                    }
                }
            }
        }
        return appointments;
    }

    /**
     * For RESTRICTION_NONE both bounds are forced to 0 before checking. When min exceeds max, an
     * error message is returned with no request sent; for example RESTRICTION_RATING with min 10
     * and max 5. Otherwise the form is posted and the reply is returned with all tags removed.
     */
    public static String appointFriendlyMatch(SessionData sessionData, int opponentId, int restrictionType, int minRestriction, int maxRestriction,
            String comment) throws IOException {
        if (restrictionType != RESTRICTION_NONE && restrictionType != RESTRICTION_REAL_LEVEL && restrictionType != RESTRICTION_RATING) {
            throw new IllegalArgumentException();
        }

        if (restrictionType == RESTRICTION_NONE) {
            minRestriction = 0;
            maxRestriction = 0;
        }

        if (minRestriction > maxRestriction) {
            return "Минимальное ограничение больше максимального!";
        }

        if (minRestriction > maxRestriction) {
            return "Ограничения не должны совпадать!";
        }

        // The opponent id goes in team2; the current team is not sent in the form.
        String response = CydatraClient2.executeRequest(sessionData, "/load/friendly/appoint_match.php", HttpMethod.Post,
                new KeyValuePair("team2", String.valueOf(opponentId)), new KeyValuePair("restriction_type", String.valueOf(restrictionType)),
                new KeyValuePair("restriction_min", String.valueOf(minRestriction)), new KeyValuePair("restriction_max", String.valueOf(maxRestriction)),
                new KeyValuePair("text", comment));
        // Whitelist.none drops every tag and keeps only the reply's text.
        return Jsoup.clean(response, Whitelist.none());
    }

    /**
     * Same checks and reply handling as appointFriendlyMatch, but posts to the online endpoint
     * with an extra time field. The time is sent unchanged; getTimes holds the values the page
     * offered.
     */
    public static String appointTrainingMatch(SessionData sessionData, int opponentId, int restrictionType, int minRestriction, int maxRestriction,
            String comment, int time) throws IOException {
        if (restrictionType != RESTRICTION_NONE && restrictionType != RESTRICTION_REAL_LEVEL && restrictionType != RESTRICTION_RATING) {
            throw new IllegalArgumentException();
        }

        if (restrictionType == RESTRICTION_NONE) {
            minRestriction = 0;
            maxRestriction = 0;
        }

        if (minRestriction > maxRestriction) {
            return "Минимальное ограничение больше максимального!";
        }

        if (minRestriction > maxRestriction) {
            return "Ограничения не должны совпадать!";
        }

        String response = CydatraClient2.executeRequest(sessionData, "/load/online/appoint_match.php", HttpMethod.Post,
                new KeyValuePair("team2", String.valueOf(opponentId)), new KeyValuePair("restriction_type", String.valueOf(restrictionType)),
                new KeyValuePair("restriction_min", String.valueOf(minRestriction)), new KeyValuePair("restriction_max", String.valueOf(maxRestriction)),
                new KeyValuePair("time", String.valueOf(time)), new KeyValuePair("text", comment));
        return Jsoup.clean(response, Whitelist.none());
    }

    /**
     * Returns the live list rather than a copy, as do the other list getters, so changes made by
     * the caller alter this object.
     */
    public ArrayList<Proposal> getApprovedProposals() {
        return approvedProposals;
    }

    public int getMode() {
        return mode;
    }

    public ArrayList<TeamTitle> getOpponents() {
        return opponents;
    }

    public ArrayList<Integer> getTimes() {
        return times;
    }

    public ArrayList<ProposalWaiting> getWaitingForOpponent() {
        return waitingForOpponent;
    }

    public boolean isDone() {
        return done;
    }

    /**
     * Called by the loaders to set the settled flag before any table is parsed.
     */
    public void setDone(boolean done) {
        this.done = done;
    }
}
