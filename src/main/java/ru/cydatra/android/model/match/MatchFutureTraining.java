/*
 * Scrapes the session's scheduled training games from an HTML form page and turns each table row
 * into a MatchFutureTraining. loadFutureTrainingGames fetches and whitelists the page, finds the
 * composition form and reads fixed cell positions in each row: season and day, date, name, venue,
 * opponent, a composition-sent flag, and the hidden random, time and match inputs. The shared
 * dateFormat parses the date cell, and getName later appends the clock time using dateFormatTime.
 */
package ru.cydatra.android.model.match;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

import ru.cydatra.android.CydatraApplication;
import ru.cydatra.android.model.ModelUtils;
import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.network.CydatraClient2;
import ru.cydatra.android.model.network.HttpMethod;
import ru.cydatra.android.model.network.KeyValuePair;
import ru.cydatra.android.model.team.TeamNull;
import ru.cydatra.android.model.team.TeamTitle;
import ru.cydatra.android.model.tournament.GameType;

public class MatchFutureTraining extends MatchFuture {

    private static final long serialVersionUID = 1L;

    /**
     * Raw value of the row's hidden time input; getName does not use it.
     */
    private int mTime;

    public MatchFutureTraining(final int season, final int day, final Date date, final String name,
            final TeamTitle opponent, final String where, final boolean compositionSent, final int random,
            final int matchId, final int time) {
        super(season, day, date, name, opponent, where, random, matchId, GameType.TRAINING_GAME, compositionSent);
        mTime = time;
    }

    public static ArrayList<MatchFutureTraining> loadFutureTrainingGames(final SessionData data) throws IOException {
        final ArrayList<MatchFutureTraining> matches = new ArrayList<MatchFutureTraining>();
        // Cleaning keeps only simple text, tables, divs, spans and the listed attributes, such as
        // the form action, img src and input name and value that the rows are read from.
        Document document = Jsoup.parse(Jsoup.clean(CydatraClient2.executeRequest(data, "/sparring/send_composition.htm", HttpMethod.Get,
                new KeyValuePair("language", CydatraApplication.getLanguage())), Whitelist.simpleText().addTags("table", "div", "span")
                .addAttributes("form", "action").addAttributes("img", "src").addAttributes("a", "href")
                .addAttributes("span", "name", "value", "title").addAttributes("input", "name", "value")));
        if (document.getElementsByAttributeValue("action", "/sparring/send_composition.htm").size() == 0) {
            // there are no games scheduled
            return matches;
        }
        // The loop skips the first and last row, so a form table with 5 rows yields matches from
        // rows 1 to 3.
        final Elements tableRows = document.getElementsByAttributeValue("action", "/sparring/send_composition.htm").get(0).child(0)
                .children();
        for (int i = 1; i < tableRows.size() - 1; i++) {
            final Elements trInfo = tableRows.get(i).children();
            // The first cell holds the season and day as "season-day", e.g. "2-1" gives 2 and 1.
            final String[] seasonAndDay = trInfo.get(0).text().split("-");
            final int season = Integer.valueOf(seasonAndDay[0]);
            final int day = Integer.valueOf(seasonAndDay[1]);
            String date = trInfo.get(1).text();
            Date dateMatch = null;
            // On a parse failure the exception is swallowed and dateMatch stays null, so getName
            // returns the plain parent name.
            try {
                dateMatch = dateFormat.parse(date);
            } catch (final ParseException e) {
            }
            // The cell text includes the text of its inner div, which is removed before trimming.
            final String name = trInfo.get(3).text().replace(trInfo.get(3).getElementsByTag("div").get(0).text(), "").trim();
            final String where = trInfo.get(4).attr("title");
            // An empty opponent cell yields a TeamNull.
            final TeamTitle team = trInfo.get(5).children().size() > 0 ? ModelUtils.getTeamFromElement(trInfo.get(5).child(0))
                    : new TeamNull(1);
            // True only when the first image in the cell has exactly that src.
            final boolean compositionSent = trInfo.get(8).getElementsByTag("img").get(0).attr("src").equals("/images/made.gif");
            // Input names carry the row index, so row 2 reads random2 and time2; a missing random
            // input gives -1, but a missing time or match input throws.
            final Elements randomInputs = trInfo.get(9).getElementsByAttributeValue("name", "random" + i);
            final int random = randomInputs.size() > 0 ? Integer.valueOf(randomInputs.get(0).attr("value")) : -1;
            final int time = Integer.valueOf(trInfo.get(9).getElementsByAttributeValue("name", "time" + i).get(0).attr("value"));
            final int matchId = Integer.valueOf(trInfo.get(9).getElementsByAttributeValue("name", "match").get(0).attr("value"));
            matches.add(new MatchFutureTraining(season, day, dateMatch, name, team, where, compositionSent,
                    random, matchId, time));
        }
        return matches;
    }

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm dd.MM.yyyy");
    public static final SimpleDateFormat dateFormatTime = new SimpleDateFormat("HH:mm");

    @Override
    public String getName() {
        // A date at 18:30 turns a parent name "Cup" into "Cup 18:30", and a null date leaves the
        // name unchanged.
        return getDate() != null ? super.getName() + " " + dateFormatTime.format(getDate()) : super.getName();
    }

    public int getTime() {
        return mTime;
    }
}
