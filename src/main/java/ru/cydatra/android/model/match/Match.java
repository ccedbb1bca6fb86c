/*
 * Represents a game between two teams and loads lists and trees of such games from the server.
 * Each loader fetches text through CydatraClient2, splits it or parses it as HTML, and builds
 * Match objects through the string constructor, which turns date and score text into a Date and
 * two ints, with -1 meaning unknown. Playoff and country-cup data go through parsePlayoff. It
 * groups each round's games by team pair into MatchesBinaryNode objects and links them to the
 * previous round's nodes through shared teams. It then pads and pairs any leftover nodes until a
 * single root remains. The SimpleDateFormat fields are static, so every object shares the same
 * instances.
 */
package ru.cydatra.android.model.match;

import android.util.Log;

import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

import ru.cydatra.android.CydatraApplication;
import ru.cydatra.android.model.ModelUtils;
import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.federation.Federation;
import ru.cydatra.android.model.network.CydatraClient2;
import ru.cydatra.android.model.network.HttpMethod;
import ru.cydatra.android.model.network.KeyValuePair;
import ru.cydatra.android.model.team.Nat;
import ru.cydatra.android.model.team.TeamTitle;
import ru.cydatra.android.model.tournament.GameType;
import ru.cydatra.android.model.tournament.GameTypeHelper;
import ru.cydatra.android.model.tournament.playoff.MatchesBinaryNode;

public class Match implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Season number as given by the caller or the server rows; loadSupercup takes it from the
     * first table column.
     */
    protected int mSeason;
    /**
     * Day within the season; the supercup loader always passes 0, and groupMatches sorts by this
     * value.
     */
    protected int mDay;
    protected Date mDate;
    protected String mName;
    protected TeamTitle mTeam1;
    protected TeamTitle mTeam2;
    /**
     * Both scores are -1 (SCORE_UNKNOWN_YET) while no result is known; getResult and getWinner
     * rely on that value.
     */
    protected int mTeam1Score;
    protected int mTeam2Score;
    /**
     * Report identifier, -1 when the source gives no report link or gives "?".
     */
    protected int mReportId;
    protected Nat mReportNat;
    /**
     * Holds MODE_GAMES or MODE_SPARRING; every loader in this class creates real matches with
     * MODE_GAMES.
     */
    protected int mMode;

    public static final int MODE_GAMES = 0;
    public static final int MODE_SPARRING = 1;

    public static final int SCORE_UNKNOWN_YET = -1;

    /**
     * Input dates come in short form, for example "5.3.21". Output dates print zero-padded as
     * "05.03." followed by a four-digit year, and times print as 24-hour "HH:mm".
     */
    public static final SimpleDateFormat dateFormatIn = new SimpleDateFormat("d.M.yy");
    public static final SimpleDateFormat dateFormatOut = new SimpleDateFormat("dd.MM.yyyy");
    public static final SimpleDateFormat timeFormatOut = new SimpleDateFormat("HH:mm");
    public static final SimpleDateFormat dateFormatTraining = new SimpleDateFormat("HH:mm dd.MM.yyyy");

    public Match(int season, int day, Date date, String name, TeamTitle team1, TeamTitle team2,
            int team1Score, int team2Score, int reportId, Nat reportNat, int mode) {
        mSeason = season;
        mDay = day;
        mDate = date;
        mName = name;
        mTeam1 = team1;
        mTeam2 = team2;
        mTeam1Score = team1Score;
        mTeam2Score = team2Score;
        mReportId = reportId;
        mReportNat = reportNat;
        mMode = mode;
    }

    public Match(int season, int day, String date, String name, TeamTitle team1, TeamTitle team2,
            String score, int reportId, Nat reportNat, int mode) {
        // These -1 defaults are overwritten below by parseScore, which also yields -1 for unknown
        // scores.
        mTeam1Score = -1;
        mTeam2Score = -1;
        mSeason = season;
        mDay = day;
        // A null date, or text that fails to parse with dateFormatIn, leaves mDate null;
        // getDateString and getTimeString then return an empty string.
        if (date != null) {
            Date input = null;
            try {
                input = dateFormatIn.parse(date);
            } catch (ParseException e) {}
            mDate = input;
        }
        mName = name;
        mTeam1 = team1;
        mTeam2 = team2;
        int[] result = parseScore(score);
        mTeam1Score = result[0];
        mTeam2Score = result[1];
        mReportId = reportId;
        mReportNat = reportNat;
        mMode = mode;
    }

    /**
     * Returns {-1, -1} for null or for any of the three placeholder strings. Otherwise it splits
     * on ':', so "3:1" gives {3, 1}, and text without a colon stays {-1, -1}. Non-numeric parts
     * make Integer.parseInt throw NumberFormatException, which is not caught here.
     */
    public static int[] parseScore(String scoreString) {
        int score1 = -1;
        int score2 = -1;
        if (scoreString != null && !scoreString.equals("*:*") && !scoreString.equals("-:-") && !scoreString.equals("?:?")) {
            String[] result = scoreString.split(":");
            if (result.length > 1) {
                score1 = Integer.parseInt(result[0]);
                score2 = Integer.parseInt(result[1]);
            }
        }

        return new int[] {score1, score2};
    }

    public String getDateString() {
        return mDate != null ? dateFormatOut.format(mDate) : "";
    }

    public String getTimeString() {
        return mDate != null ? timeFormatOut.format(mDate) : "";
    }

    /**
     * If either score is -1 the result prints as "*:*", the same placeholder that parseScore reads
     * back as unknown.
     */
    public String getResult() {
        return mTeam1Score != -1 && mTeam2Score != -1 ? mTeam1Score + ":" + mTeam2Score : "*:*";
    }

    /**
     * Expects the page to hold up to three tables, one per supercup. The first row of each table
     * is a header and is skipped. In the remaining rows, column 0 is the season, 1 the date, 3 and
     * 5 the team links, and 4 the score cell, whose first child is the report link.
     */
    public static Match[][] loadSupercup(SessionData sessionData) throws IOException {
        final Match[][] result = new Match[3][];
        String data = CydatraClient2.executeRequest(sessionData, "/load/inter/load_supercup.php", HttpMethod.Get);
        // The whitelist keeps only table structure and link hrefs, so the later tag lookups see
        // plain rows and cells.
        Document doc = Jsoup.parse(Jsoup.clean(data, Whitelist.simpleText().addTags("table", "tr", "td").addAttributes("a", "href")));
        Elements cups = doc.getElementsByTag("table");
        for (int i = 0; i < cups.size(); i++) {
            String cupName;
            // Fixed display names chosen by table position: index 0, index 1, and every later
            // table.
            if (i == 0) cupName = "\u0421\u0443\u043f\u0435\u0440\u043a\u0443\u0431\u043e\u043a \u041b\u0435\u0433\u0438\u043e\u043d\u0430";
            else if (i == 1) cupName = "\u0421\u0443\u043f\u0435\u0440\u043a\u0443\u0431\u043e\u043a \u0415\u0432\u0440\u043e\u043f\u044b";
            else cupName = "\u0421\u0443\u043f\u0435\u0440\u043a\u0443\u0431\u043e\u043a \u041e\u0441\u0442\u0430\u043b\u044c\u043d\u043e\u0433\u043e \u043c\u0438\u0440\u0430";
            Elements trs = cups.get(i).getElementsByTag("tr");
            // The array is sized one smaller than the row count because the header row is dropped.
            Match[] matches = new Match[trs.size() - 1];
            for (int j = 1; j < trs.size(); j++) {
                Elements tds = trs.get(j).getElementsByTag("td");
                int season = Integer.parseInt(tds.get(0).text());
                String date = tds.get(1).text();
                TeamTitle team1 = ModelUtils.getTeamFromElement(tds.get(3).child(0));
                TeamTitle team2 = ModelUtils.getTeamFromElement(tds.get(5).child(0));
                String score = tds.get(4).text();
                String reportUrl = tds.get(4).child(0).attr("href");
                int reportId;
                Nat reportNat;
                if (ModelUtils.isEmpty(reportUrl)) {
                    reportId = -1;
                    reportNat = null;
                } else {
                    // The link is reduced to "id-nationIndex". For example,
                    // "/games/id-123-2/report.htm" becomes "123-2", giving report id 123 and
                    // Nat.values()[2].
                    reportUrl = reportUrl.replace("/games/id-", "").replace("/report.htm", "");
                    String[] split = reportUrl.split("-");
                    reportId = Integer.parseInt(split[0]);
                    reportNat = Nat.values()[Integer.parseInt(split[1])];
                }
                matches[j - 1] = new Match(season, 0, date, cupName, team1, team2, score, reportId, reportNat, Match.MODE_GAMES);
            }
            result[i] = matches;
        }

        return result;
    }

    /**
     * Besides the returned groups, this method appends one name per group to matchNames. It uses
     * the name from the group's last line, or "" for a group with no lines. It returns null when
     * the response has fewer than three "<br>"-separated lines.
     */
    public static Match[][] loadQualify(SessionData sessionData, GameType gameType, int season, ArrayList<String> matchNames) throws IOException {
        String data = CydatraClient2.executeRequest(sessionData, "/api/qualify.php", HttpMethod.Get,
                new KeyValuePair("id", GameTypeHelper.getTid(gameType)), new KeyValuePair("season", String.valueOf(season)),
                new KeyValuePair("language", CydatraApplication.getLanguage()));

        String[] lines = data.split("<br>");
        if (lines.length < 3) return null;
        ArrayList<TeamTitle> teams = new ArrayList<>();
        ArrayList<Match[]> result = new ArrayList<>();
        Nat nat = Nat.values()[Integer.parseInt(lines[0].substring(4))];
        int i = 2;
        while (i < lines.length) {
            ArrayList<Match> matches = new ArrayList<>();
            String matchName = "";
            while (i < lines.length && !lines[i].startsWith("#####")) {
                // The regex "\\\\" matches a single backslash. A row's fields are: name, day,
                // date, team1 id, team1 name, team2 id, team2 name, score, report id or "?".
                String[] parts = lines[i].split("\\\\");
                String name = parts[0];
                matchName = name;
                int day = Integer.valueOf(parts[1]);
                String date = parts[2];
                TeamTitle team1 = new TeamTitle(Integer.valueOf(parts[3]), parts[4]);
                TeamTitle team2 = new TeamTitle(Integer.valueOf(parts[5]), parts[6]);
                // An equal team already seen is replaced by its first instance. Later identity
                // comparisons (==) then treat the same team in different rows as one object, which
                // findAllTeam and findAllNode rely on.
                int index = teams.indexOf(team1);
                if (index != -1) {
                    team1 = teams.get(index);
                } else {
                    teams.add(team1);
                }
                index = teams.indexOf(team2);
                if (index != -1) {
                    team2 = teams.get(index);
                } else {
                    teams.add(team2);
                }
                String score = parts[7];
                int reportId = -1;
                if (!parts[8].equals("?")) {
                    reportId = Integer.valueOf(parts[8]);
                }

                matches.add(new Match(season, day, date, name, team1, team2, score, reportId, nat, Match.MODE_GAMES));
                ++i;
            }
            final Match[] group = new Match[matches.size()];
            matches.toArray(group);
            result.add(group);
            matchNames.add(matchName);
            // Skips the "#####" separator line that ended the inner loop.
            ++i;
        }

        final Match[][] matches = new Match[result.size()][];
        result.toArray(matches);
        return matches;
    }

    /**
     * Parses the same line format as loadQualify, treating each "#####" block as one round in
     * order. When there are at least three lines, the outer loop runs at least once, so
     * matchesList is set before it is used below.
     */
    private static MatchesBinaryNode parsePlayoff(String data, GameType gameType, int season) {
        String[] lines = data.split("<br>");
        if (lines.length < 3) return null;
        ArrayList<TeamTitle> teams = new ArrayList<>();
        ArrayList<MatchesBinaryNode> matchesList = null;
        Nat nat = Nat.values()[Integer.parseInt(lines[0].substring(4))];
        int i = 2;
        while (i < lines.length) {
            ArrayList<Match> matches = new ArrayList<>();
            while (i < lines.length && !lines[i].startsWith("#####")) {
                String[] parts = lines[i].split("\\\\");
                String name = parts[0];
                int day = Integer.valueOf(parts[1]);
                String date = parts[2];
                TeamTitle team1 = new TeamTitle(Integer.valueOf(parts[3]), parts[4]);
                TeamTitle team2 = new TeamTitle(Integer.valueOf(parts[5]), parts[6]);
                int index = teams.indexOf(team1);
                if (index != -1) {
                    team1 = teams.get(index);
                } else {
                    teams.add(team1);
                }
                index = teams.indexOf(team2);
                if (index != -1) {
                    team2 = teams.get(index);
                } else {
                    teams.add(team2);
                }
                String score = parts[7];
                int reportId = -1;
                if (!parts[8].equals("?")) {
                    reportId = Integer.valueOf(parts[8]);
                }

                matches.add(new Match(season, day, date, name, team1, team2, score, reportId, nat, Match.MODE_GAMES));
                ++i;
            }

            // groupMatches empties the round's list and returns one node per team pair, holding
            // that pair's games sorted by day.
            ArrayList<MatchesBinaryNode> currentMatchesList = groupMatches(matches);
            if (matchesList != null) {
                for (MatchesBinaryNode node : currentMatchesList) {
                    // A node from an earlier round is attached only when exactly one earlier node
                    // contains the team. The previous match of team 1 goes on the right and that
                    // of team 2 on the left.
                    final LinkedList<MatchesBinaryNode> team1Nodes = findAllNode(matchesList, node.get(0).getTeam1());
                    final LinkedList<MatchesBinaryNode> team2Nodes = findAllNode(matchesList, node.get(0).getTeam2());
                    if (team1Nodes.size() == 1) {
                        node.setRight(team1Nodes.get(0));
                    }
                    if (team2Nodes.size() == 1) {
                        node.setLeft(team2Nodes.get(0));
                    }
                }
            }

            // Only the latest round is kept, so the loop ends holding the final round's nodes.
            matchesList = currentMatchesList;
            ++i;
        }

        if (matchesList.size() == 1) return matchesList.get(0);

        // Combines leftover nodes pairwise into parent nodes built around a MatchNull placeholder
        // until one root is left. An odd count first gets an extra placeholder node so that every
        // node has a partner.
        while (matchesList.size() != 1) {
            if (matchesList.size() % 2 != 0)
                matchesList.add(new MatchesBinaryNode(new MatchNull(0)));
            // Level grows with the number of nodes being paired. For example, two nodes give
            // log2(2) + 1 = 2, the last pairing. The cup-type checks below use it to choose the
            // mode of the placeholder parent.
            final int level = (int) (Math.log(matchesList.size()) / Math.log(2)) + 1;
            ArrayList<MatchesBinaryNode> currentList = new ArrayList<>(matchesList.size() / 2);
            for (int j = 0; j < matchesList.size() / 2; j++) {
                final MatchesBinaryNode node;
                if (gameType != null && (gameType == GameType.WORLD_CUP || gameType == GameType.JUNIOR_CUP ) && level == 2)
                    node = new MatchesBinaryNode(new MatchNull(Match.MODE_GAMES));
                else if (gameType != null && gameType == GameType.HOPE_CUP && level <= 3)
                    node = new MatchesBinaryNode(new MatchNull(Match.MODE_GAMES));
                else
                    node = new MatchesBinaryNode(new MatchNull(Match.MODE_SPARRING));
                node.setLeft(matchesList.get(j * 2));
                node.setRight(matchesList.get(j * 2 + 1));
                currentList.add(node);
            }

            matchesList = currentList;
        }

        return matchesList.get(0);
    }

    public static MatchesBinaryNode loadPlayoff(SessionData sessionData, GameType gameType, int season) throws IOException {
        final String data = CydatraClient2.executeRequest(sessionData, "/api/playoff.php", HttpMethod.Get,
                new KeyValuePair("id", GameTypeHelper.getTid(gameType)), new KeyValuePair("season", String.valueOf(season)));

        return parsePlayoff(data, gameType, season);
    }

    public static MatchesBinaryNode loadCountryCups(SessionData sessionData, Federation federation, int season) throws IOException {
        final String data = CydatraClient2.executeRequest(sessionData, "/api/cup_games.php", HttpMethod.Get,
                new KeyValuePair("id", String.valueOf(federation.getId())), new KeyValuePair("season", String.valueOf(season)));
        Log.d("myLog", "Match loadCountryCups id is " + String.valueOf(federation.getId()));
        return parsePlayoff(data, null, season);
    }

    /**
     * Removes games from the given list until it is empty. Each pass takes the first game's pair
     * with findAllTeam, which always includes that game itself, so the loop always makes progress.
     */
    private static ArrayList<MatchesBinaryNode> groupMatches(ArrayList<Match> matches) {
        ArrayList<Match[]> result = new ArrayList<>();
        while (matches.size() > 0) {
            LinkedList<Match> list = findAllTeam(matches, matches.get(0));
            Collections.sort(list, new Comparator<Match>() {
                @Override
                public int compare(Match lhs, Match rhs) {
                    // Sorts in descending order of day, so the latest game of a pair comes first
                    // and node.get(0) refers to it.
                    return rhs.mDay - lhs.mDay;
                }
            });
            // Match does not override equals here, so removeAll removes these exact instances.
            matches.removeAll(list);
            result.add(list.toArray(new Match[list.size()]));
        }

        final ArrayList<MatchesBinaryNode> list = new ArrayList<>();
        for (Match[] games : result) {
            list.add(new MatchesBinaryNode(games));
        }

        return list;
    }

    private static LinkedList<Match> findAllTeam(Collection<Match> matches, Match match) {
        LinkedList<Match> list = new LinkedList<>();
        for (Match m: matches) {
            // Teams are compared by identity, in either home/away order. This works only because
            // the parsers above reuse one TeamTitle instance per team.
            if ((match.getTeam1() == m.getTeam1() && match.getTeam2() == m.getTeam2()) ||
                    (match.getTeam1() == m.getTeam2() && match.getTeam2() == m.getTeam1())) list.add(m);
        }

        return list;
    }

    private static LinkedList<MatchesBinaryNode> findAllNode(Collection<MatchesBinaryNode> nodes, TeamTitle team) {
        LinkedList<MatchesBinaryNode> list = new LinkedList<>();
        for (MatchesBinaryNode node : nodes) {
            // Only each node's first game is checked, which is enough because every game in a node
            // involves the same pair.
            if (team == node.get(0).getTeam1() || team == node.get(0).getTeam2())
                list.add(node);
        }

        return list;
    }

    public Date getDate() {
        return mDate;
    }

    public int getDay() {
        return mDay;
    }

    public int getMode() {
        return mMode;
    }

    public String getName() {
        return mName;
    }

    public int getReportId() {
        return mReportId;
    }

    public Nat getReportNat() {
        return mReportNat;
    }

    public int getSeason() {
        return mSeason;
    }

    public TeamTitle getTeam1() {
        return mTeam1;
    }

    public int getTeam1Score() {
        return mTeam1Score;
    }

    public TeamTitle getTeam2() {
        return mTeam2;
    }

    public int getTeam2Score() {
        return mTeam2Score;
    }

    /**
     * Returns null on a draw, including when both scores are -1.
     */
    public TeamTitle getWinner() {
        if (mTeam1Score > mTeam2Score) {
            return mTeam1;
        } else if (mTeam2Score > mTeam1Score) {
            return mTeam2;
        }

        return null;
    }
}
