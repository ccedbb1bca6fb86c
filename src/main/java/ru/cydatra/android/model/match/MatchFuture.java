/*
 * Describes an upcoming game of the user's team and reads the list of such games from the
 * team-composition page. loadFutureGames fetches that page and, if it lists games, loads an
 * id-to-name map of teams so opponent names can be replaced. It then walks the composition form's
 * table rows and turns each row's cells into one MatchFuture through the string-date constructor.
 * The resulting objects only carry values for getters; nothing changes them after construction.
 */
package ru.cydatra.android.model.match;

import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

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
import ru.cydatra.android.model.team.NoTeamException;
import ru.cydatra.android.model.team.Team;
import ru.cydatra.android.model.team.TeamNull;
import ru.cydatra.android.model.team.TeamTitle;
import ru.cydatra.android.model.tournament.GameType;
import ru.cydatra.android.model.tournament.GameTypeHelper;

public class MatchFuture implements Serializable {
    private static final long serialVersionUID = 1L;

    private int mSeason;
    private int mDay;
    private Date mDate;
    private String mName;
    private TeamTitle mOpponent;
    private String mWhere;
    /**
     * Value of the form's hidden "random" input, or -1 when the row has none.
     */
    private int mRandom;
    /**
     * True when the row shows the "made" image, meaning the team composition was already sent.
     */
    private boolean mCompositionSent;
    private int mMatchId;
    private GameType mGameTid;

    protected static final SimpleDateFormat dateFormatIn = new SimpleDateFormat("d.M.yy");
    protected static final SimpleDateFormat dateFormatOut = new SimpleDateFormat("dd.MM.yyyy");

    public MatchFuture(int season, int day, Date date, String name, TeamTitle opponent,
            String where, int random, int matchId, GameType gameType, boolean compositionSent) {
        mSeason = season;
        mDay = day;
        mDate = date;
        mName = name;
        mOpponent = opponent;
        mRandom = random;
        mWhere = where;
        mMatchId = matchId;
        mGameTid = gameType;
        mCompositionSent = compositionSent;
    }

    /**
     * A null date, or text that does not parse with dateFormatIn, leaves mDate null, and
     * getDateString then returns "".
     */
    public MatchFuture(int season, int day, String date, String name, TeamTitle opponent,
            String where, int random, int matchId, GameType gameType, boolean compositionSent) {
        mSeason = season;
        mDay = day;
        if (date != null) {
            Date input = null;
            try {
                input = dateFormatIn.parse(date);
            } catch (ParseException e) {}
            mDate = input;
        }
        mName = name;
        mOpponent = opponent;
        mRandom = random;
        mWhere = where;
        mMatchId = matchId;
        mGameTid = gameType;
        mCompositionSent = compositionSent;
    }

    public String getDateString() {
        return mDate != null ? dateFormatOut.format(mDate) : "";
    }

    public static ArrayList<MatchFuture> loadFutureGames(SessionData sessionData) throws IOException {
        ArrayList<MatchFuture> matches = new ArrayList<>();
        String data = CydatraClient2.executeRequest(sessionData, "/team/send_composition.htm", HttpMethod.Get, new KeyValuePair("language", CydatraApplication.getLanguage()));
        // Rows are read only when the page is non-empty and lacks the fixed message text checked
        // here; otherwise the method returns an empty list.
        if (!ModelUtils.isEmpty(data) && !data.contains("У Вас нет назначенных игр.")) {
            CydatraClient2.executeRequest(sessionData, "/api/teams.php", HttpMethod.Get, new KeyValuePair("language", CydatraApplication.getLanguage()));
            Map<?, ?> teams = null;
            try {
                // If the user has no team, NoTeamException leaves teams null, and opponents keep
                // the names shown on the page.
                teams = Team.loadTeams(sessionData);
            } catch (NoTeamException e) {}
            Document doc = Jsoup.parse(Jsoup.clean(data, Whitelist.simpleText().addTags("table", "div", "span").addAttributes("form", "action").addAttributes("img", "src").addAttributes("a", "href").addAttributes("span", "name", "value", "title").addAttributes("input", "name", "value")));
            Elements form = doc.getElementsByAttributeValue("action", "/team/send_composition.htm");
            // Without the composition form, the result is an empty list rather than an error.
            if (form.size() == 0) return matches;
            Elements tbody = form.get(0).child(0).children();
            // The first two rows of the form's table and its last row are skipped, so only the
            // game rows in between are read.
            for (int i = 2; i < tbody.size() - 1; i++) {
                Elements tds = tbody.get(i).children();
                // The first cell holds "season-day"; for example, "12-5" gives season 12 and day
                // 5.
                String[] game = tds.get(0).text().split("-");
                int season = Integer.valueOf(game[0]);
                int day = Integer.valueOf(game[1]);
                String date = tds.get(1).text();
                String matchName = tds.get(3).text();
                String cupName = tds.get(3).getElementsByTag("div").get(0).text();
                // The cell text includes the cup name from its inner div, so that name is removed
                // to leave only the match name.
                matchName = matchName.replace(cupName, "").trim();
                String where = tds.get(4).attr("title");
                TeamTitle opponent;
                // An empty opponent cell becomes a TeamNull(1) placeholder.
                if (tds.get(5).children().size() > 0) {
                    opponent = ModelUtils.getTeamFromElement(tds.get(5).child(0));
                    if (teams != null) {
                        String s = teams.get(opponent.getId()).toString();
                        opponent = new TeamTitle(opponent.getId(), s);
                    }
                } else {
                    opponent = new TeamNull(1);
                }
                boolean compositionSent = tds.get(8).getElementsByTag("img").get(0).attr("src").equals("/images/made.gif");
                Elements randomElements = tds.get(9).getElementsByAttributeValue("name", "random");
                int random = randomElements.size() != 0 ? Integer.valueOf(randomElements.get(0).attr("value")) : -1;
                // Unlike random, the hidden "match" input is required; if it is missing, get(0)
                // throws.
                int matchId = Integer.valueOf(tds.get(9).getElementsByAttributeValue("name", "match").get(0).attr("value"));
                // The game type is looked up from the cup name, not from the match name.
                GameType gameType = GameTypeHelper.forName(cupName);
                matches.add(new MatchFuture(season, day, date, matchName, opponent, where, random, matchId, gameType, compositionSent));
            }
        }
        return matches;
    }

    public Date getDate() {
        return mDate;
    }

    public int getDay() {
        return mDay;
    }

    public GameType getGameTid() {
        return mGameTid;
    }

    public int getMatchId() {
        return mMatchId;
    }

    public String getName() {
        return mName;
    }

    public TeamTitle getOpponent() {
        return mOpponent;
    }

    public int getRandom() {
        return mRandom;
    }

    public int getSeason() {
        return mSeason;
    }

    public String getWhere() {
        return mWhere;
    }

    public boolean isCompositionSent() {
        return mCompositionSent;
    }
}
