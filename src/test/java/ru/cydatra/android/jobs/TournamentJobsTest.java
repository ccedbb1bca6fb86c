/*
 * Walks the federation, tournament, table, cup and calendar screens from a signed-in main screen,
 * checking what each one shows and which requests reach GameServer. Tests move the main ViewPager
 * to a page (4 for federations, 5 for tournaments, 6 for the calendar), tap items through their
 * adapters, follow the activities each tap starts and then read the visible texts. Request checks
 * use the newest logged request to a path, so a later request to the same path replaces what an
 * earlier check would see. Dialogs here are any visible BlurredDialog, progress ones included, so
 * waits look for a specific text or list.
 */
package ru.cydatra.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ru.cydatra.android.AppTest;
import ru.cydatra.android.GeneralAccountFragment;
import ru.cydatra.android.BlurredDialog;
import ru.cydatra.android.MainActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.TextActivity;
import ru.cydatra.android.model.match.Match;
import ru.cydatra.android.model.tournament.GameType;
import ru.cydatra.android.model.tournament.GameYear;
import ru.cydatra.android.model.tournament.TournamentNew;
import ru.cydatra.android.model.tournament.playoff.MatchesBinaryNode;
import ru.cydatra.android.presentation.view.cup.CupsActivity;
import ru.cydatra.android.presentation.view.federation.FederationCommentsActivity;
import ru.cydatra.android.presentation.view.federation.FederationFragment;
import ru.cydatra.android.presentation.view.federation.FederationInfoActivity;
import ru.cydatra.android.presentation.view.manager.ManagerActivity;
import ru.cydatra.android.presentation.view.match.report.MatchReportActivity;
import ru.cydatra.android.presentation.view.player.PlayerActivity;
import ru.cydatra.android.presentation.view.team.ClickableListViewForMatchResults;
import ru.cydatra.android.presentation.view.team.TeamActivity;
import ru.cydatra.android.presentation.view.tournaments.NewTournamentActivity;
import ru.cydatra.android.presentation.view.tournaments.TournamentFragment;
import ru.cydatra.android.presentation.view.tournaments.TournamentInfoActivity;
import ru.cydatra.android.presentation.view.tournaments.calendar.CalendarFragment;
import ru.cydatra.android.presentation.view.tournaments.calendar.MonthFragment;
import ru.cydatra.android.presentation.view.tournaments.group.GroupTableActivity;
import ru.cydatra.android.presentation.view.tournaments.playoff.PlayoffActivity;
import ru.cydatra.android.presentation.view.tournaments.playoff.PlayoffView;
import ru.cydatra.android.presentation.view.tournaments.group.TournamentGroupActivity;
import ru.cydatra.android.presentation.view.tournaments.qualify.MatchQualifyListActivity;
import ru.cydatra.android.presentation.view.tournaments.tables.TablesActivity;
import ru.cydatra.android.presentation.view.tournaments.tables.TablesPlayerActivity;
import ru.cydatra.android.presentation.view.tournaments.tables.TablesStatsActivity;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.stub.server.GameServer;

/**
 * Federation and tournament jobs, each from the app's start (sign-in as ivan, team 10 of
 * the Russian federation, server season 5) against the stand-in game server.
 */
public class TournamentJobsTest extends AppTest {

    // ==== helpers ====

    /** Signs in as ivan through the splash form and returns the main screen. */
    static MainActivity signIn() {
        // Delegates to the two-argument signIn with the shared test credentials.
        return signIn(LOGIN, PASSWORD);
    }

    /** Swipes the main screen to its page and returns the page's fragment. */
    static <F extends Fragment> F page(MainActivity main, int position, Class<F> type) {
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(position, false);
        // setCurrentItem without smooth scrolling switches the page at once, so the fragment
        // lookup right after it finds the new page.
        return fragment(main, type);
    }

    /** Taps the item at the position of a list or grid, as the user would. */
    static void tapItem(AdapterView<?> list, int position) {
        // The item view is built fresh from the adapter with no view to recycle, so the tap works
        // even when the item is off screen. Position and id come from the same adapter.
        View item = list.getAdapter().getView(position, null, list);
        list.performItemClick(item, position, list.getAdapter().getItemId(position));
    }

    /** Signs in and taps the tournament of the tournament page. */
    static MainActivity tapTournament(TournamentNew tournament) {
        MainActivity main = signIn();
        TournamentFragment page = page(main, 5, TournamentFragment.class);
        // The tournament's ordinal is used as its grid position. This relies on the grid listing
        // TournamentNew values in declaration order, which the list test checks by count.
        tapItem(page.requireView().findViewById(R.id.gridview), tournament.ordinal());
        return main;
    }

    /** Opens the tournament's page from the tournament list. */
    static TournamentInfoActivity tournamentPage(TournamentNew tournament) {
        return follow(tapTournament(tournament));
    }

    /** The dialog shown over the screen, or null. */
    static BlurredDialog shown(Activity activity) {
        // Finds any visible BlurredDialog, progress ones included, and returns null when none is
        // shown.
        return findVisible(activity.getWindow().getDecorView(), BlurredDialog.class);
    }

    /** The dialog shown over the screen, once visible. */
    static BlurredDialog dialog(Activity activity) {
        // Returns the first visible dialog, which may still be a progress dialog; dialogWith waits
        // for a given text instead.
        waitUntil(() -> shown(activity) != null);
        return shown(activity);
    }

    /** Waits for the dialog showing the text (after any progress dialog) and returns its texts. */
    static List<String> dialogWith(Activity activity, String text) {
        try {
            // Waiting for the text rather than for any dialog lets a progress dialog come and go
            // first.
            waitUntil(() -> shown(activity) != null
                    && texts(shown(activity)).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(text + " not shown: " + screen(activity));
        }
        return texts(shown(activity));
    }


    /** Waits until the screen shows the text. */
    static void waitForText(Activity activity, String text) {
        try {
            // On timeout the error lists every text on the screen.
            waitUntil(() -> screen(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(text + " not shown: " + screen(activity));
        }
    }

    /** Picks the list entry of the dialog and confirms it. */
    static void choose(Activity activity, int index) {
        // Checks the entry at index in the dialog's list and confirms with button1. In the playoff
        // test, index 1 asks for season 4; elsewhere index 0 asks for season 5.
        BlurredDialog dialog = dialog(activity);
        ((ListView) dialog.findViewById(R.id.listView1)).setItemChecked(index, true);
        dialog.findViewById(R.id.button1).performClick();
    }

    static List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The last logged request to the path. */
    static String request(String path) {
        List<String> log = GameServer.requests();
        // Scans the log from the newest entry back and matches the path between tab separators, so
        // a different path that only starts with it does not count. The whole log line is returned
        // so callers can run contains checks on its parameters.
        for (int i = log.size() - 1; i >= 0; i--) if (log.get(i).contains("\t" + path + "\t")) return log.get(i);
        // With no request to the path the test fails and lists the whole log.
        throw new AssertionError("no request to " + path + " in " + log);
    }

    /** Taps the header's menu button and the menu entry, as the user would. */
    static void menu(HeaderView header, int title) {
        // The title resource is uppercased because header menu entries are shown in capitals.
        String text = header.getContext().getString(title).toUpperCase();
        // headerMenu returns the opened menu's container, and each child is one entry.
        ViewGroup items = (ViewGroup) headerMenu(header);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (texts(items.getChildAt(i)).contains(text)) {
                items.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(text + " not in " + texts(items));
    }

    static String string(int id, Object... args) {
        // Formats an application string resource with the given arguments.
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    // ==== federations ====

    @Test
    public void browseFederations() {
        MainActivity main = signIn();
        FederationFragment page = page(main, 4, FederationFragment.class);
        // The federation page's root view is itself the grid.
        AdapterView<?> grid = (AdapterView<?>) page.requireView();
        assertEquals(2, grid.getAdapter().getCount());
        // The row is built from the adapter directly, so this check does not depend on layout.
        assertTrue(texts(grid.getAdapter().getView(0, null, grid)).contains("Федерация России"));
        tapItem(grid, 0);
        FederationInfoActivity info = follow(main);
        waitForText(info, "Federation Arena");
        List<String> texts = screen(info);
        // The name is shown uppercased on the info page but as stored in the grid.
        assertTrue(texts.toString(), texts.contains("Федерация России".toUpperCase()));
        assertTrue(texts.toString(), texts.contains("Ivan Petrov"));
        assertTrue(texts.toString(), texts.contains("Oleg Sidorov"));
    }

    /** Opens the federation at the position of the federation page. */
    static FederationInfoActivity federation(int position) {
        MainActivity main = signIn();
        tapItem((AdapterView<?>) page(main, 4, FederationFragment.class).requireView(), position);
        FederationInfoActivity info = follow(main);
        // btn_cup appearing shows that the info layout is in place, so callers can click its
        // buttons right away.
        waitUntil(() -> info.findViewById(R.id.btn_cup) != null);
        return info;
    }

    @Test
    public void federationPageOpensPresidentTableAndCup() {
        FederationInfoActivity info = federation(0);
        info.findViewById(R.id.table_row_national_coach).performClick();
        ManagerActivity coach = follow(info);
        // Each button opens its screen from the same info activity. The request checks tie
        // position 0 to federation 135 and its national coach to manager 43.
        assertTrue(request("/api/manager.php").contains("id=43"));
        info.findViewById(R.id.btn_championship).performClick();
        TablesActivity table = follow(info);
        assertTrue(request("/api/tournament_tables.php").contains("federation_id=135"));
        closeTutorial(table);
        waitForText(table, "OTHER FC");
        info.findViewById(R.id.btn_cup).performClick();
        CupsActivity cup = follow(info);
        assertTrue(request("/api/cup_games.php").contains("federationId=135"));
        closeTutorial(cup);
        waitForText(cup, "NEXT FC");
    }

    @Test
    public void emptyTableAnswerShowsTheTableError() {
        // Position 1 is federation 2, whose table answer is empty.
        FederationInfoActivity info = federation(1);
        info.findViewById(R.id.btn_championship).performClick();
        // The empty answer produces the table error dialog instead of the tables screen, so no
        // activity is started.
        dialogWith(info, string(R.string.table_error_message));
        assertTrue(request("/api/tournament_tables.php").contains("federation_id=2"));
        assertEquals(null, shadowOf(info).peekNextStartedActivity());
    }

    @Test
    public void readGuestbook() {
        FederationInfoActivity info = federation(0);
        info.findViewById(R.id.btn_guestbook).performClick();
        FederationCommentsActivity book = follow(info);
        assertTrue(request("/load/federation/guest/view.php").contains("t_id=135"));
        waitUntil(() -> screen(book).contains("Good luck this season."));
        assertTrue(screen(book).contains("Hello federation!"));
    }

    @Test
    public void postToGuestbook() {
        FederationInfoActivity info = federation(0);
        info.findViewById(R.id.btn_guestbook).performClick();
        FederationCommentsActivity book = follow(info);
        ((EditText) book.findViewById(R.id.editText1)).setText("Greetings from Test FC");
        // Sending restarts the guestbook screen, so follow returns a new activity that reloads the
        // entries.
        book.findViewById(R.id.button1).performClick();
        FederationCommentsActivity reloaded = follow(book);
        String sent = request("/load/federation/guest/add.php");
        // The post carries the text in text_guest and the federation id in part.
        assertTrue(sent, sent.contains("text_guest=Greetings from Test FC") && sent.contains("part=135"));
        waitUntil(() -> screen(reloaded).contains("Hello federation!"));
    }

    // ==== tournaments ====

    @Test
    public void tournamentListShowsEveryTournament() {
        MainActivity main = signIn();
        AdapterView<?> grid = page(main, 5, TournamentFragment.class).requireView().findViewById(R.id.gridview);
        // There is one grid cell per TournamentNew value; tapTournament depends on this when it
        // taps by ordinal.
        assertEquals(TournamentNew.values().length, grid.getAdapter().getCount());
        assertTrue(texts(grid.getAdapter().getView(0, null, grid)).contains(string(R.string.tournament_lc)));
        // Position 8 holds the federation cup.
        assertTrue(texts(grid.getAdapter().getView(8, null, grid)).contains(string(R.string.tournaments_federation_cup)));
    }

    @Test
    public void tournamentPageOffersItsSections() {
        TournamentInfoActivity info = tournamentPage(TournamentNew.ChampionsLeague);
        waitUntil(() -> screen(info).contains(string(R.string.tournament_lc)));
        List<String> texts = screen(info);
        assertTrue(texts.toString(), texts.contains(string(R.string.regulations)));
        assertTrue(texts.toString(), texts.contains(string(R.string.playoff)));
        assertTrue(texts.toString(), texts.contains(string(R.string.group_stage)));
        assertTrue(texts.toString(), texts.contains(string(R.string.qualification)));
    }

    @Test
    public void regulationsOpen() {
        TournamentInfoActivity info = tournamentPage(TournamentNew.ChampionsLeague);
        // On the tournament page, textView2 to textView5 open the regulations, playoff, group
        // stage and qualification, as the following tests use them.
        info.findViewById(R.id.textView2).performClick();
        TextActivity text = follow(info);
        assertTrue(screen(text).contains(string(R.string.regulations_lc)));
    }

    @Test
    public void playoffBySeason() {
        TournamentInfoActivity info = tournamentPage(TournamentNew.ChampionsLeague);
        info.findViewById(R.id.textView3).performClick();
        // The season list runs newest first: index 1 asks for season 4, one before the server's
        // season 5.
        choose(info, 1);
        NewTournamentActivity tree = follow(info);
        String asked = request("/api/tournament_playoff.php");
        assertTrue(asked, asked.contains("season=4"));
        closeTutorial(tree);
        waitForText(tree, "OTHER FC");
        // The header names the tournament and the chosen season, uppercased.
        assertTrue(screen(tree).contains(string(R.string.cup_table_header, string(R.string.tournament_lc), 4).toUpperCase()));
    }

    @Test
    public void playoffOfATournamentNotYetPlayedLoadsNothing() {
        // The continent league starts after the server's season, so the season list is empty.
        TournamentInfoActivity info = tournamentPage(TournamentNew.ContinentLeague);
        info.findViewById(R.id.textView3).performClick();
        // With an empty season list, button1 confirms nothing and no activity is started.
        dialog(info).findViewById(R.id.button1).performClick();
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void playoffTreeScreenShowsTheTree() throws Exception {
        MainActivity main = signIn();
        // loadPlayoff is called directly on the test thread with the main screen's session,
        // building the tree that the playoff screen receives.
        MatchesBinaryNode root = Match.loadPlayoff(main.getSessionData(), GameType.CHAMPIONS_LEAGUE, 5);
        assertTrue(request("/api/playoff.php").contains("season=5"));
        // The tree is handed over as an intent extra under DATA_KEY_PLAYOFF.
        Intent intent = new Intent(main, PlayoffActivity.class).putExtra(PlayoffActivity.DATA_KEY_PLAYOFF, root);
        PlayoffActivity playoff = Robolectric.buildActivity(PlayoffActivity.class, intent).setup().get();
        PlayoffView tree = find(playoff.getWindow().getDecorView(), PlayoffView.class);
        // The first match at the root level lists the signed-in team as team 1.
        assertEquals("Test FC", tree.getRoot().get(0).getTeam1().getName());
    }

    @Test
    public void groupStageRoundsAndMatches() {
        TournamentInfoActivity info = tournamentPage(TournamentNew.ChampionsLeague);
        info.findViewById(R.id.textView4).performClick();
        choose(info, 0);
        GroupTableActivity groups = follow(info);
        // The group table opens on round 2 of season 5. imageView1 pages back one round, which
        // must request round 1.
        waitForText(groups, string(R.string.tornament_table3, 5, 2));
        groups.findViewById(R.id.imageView1).performClick();
        waitForText(groups, string(R.string.tornament_table3, 5, 1));
        assertTrue(request("/api/group_table.php").contains("round=1"));
        // The group_playoff entry of the header menu opens the group matches for the same season.
        menu(groups.findViewById(R.id.headerView), R.string.group_playoff);
        TournamentGroupActivity matches = follow(groups);
        assertTrue(request("/api/group.php").contains("season=5"));
        waitForText(matches, "OTHER FC");
    }

    @Test
    public void qualificationMatchesAreListed() {
        TournamentInfoActivity info = tournamentPage(TournamentNew.ChampionsLeague);
        info.findViewById(R.id.textView5).performClick();
        choose(info, 0);
        MatchQualifyListActivity qualify = follow(info);
        assertTrue(request("/api/qualify.php").contains("season=5"));
        waitForText(qualify, "Rival FC");
    }

    @Test
    public void supercupIsShown() {
        TournamentInfoActivity supercup = follow(tapTournament(TournamentNew.LegionSupercup));
        // request fails the test if the supercup data was never asked for; its returned line is
        // not needed.
        request("/load/inter/load_supercup.php");
        waitForText(supercup, "Next FC");
        assertTrue(screen(supercup).contains("Test FC"));
    }

    // ==== tables, cup, calendar ====

    @Test
    public void leagueTableRoundsStatsAndScorers() {
        TablesActivity table = follow(tapTournament(TournamentNew.FederationTournament));
        closeTutorial(table);
        waitForText(table, "OTHER FC");
        // The table above the results is no match: a tap on it does nothing. Each name stands
        // beside its team's emblem, team 1 on the left.
        ListView results = table.findViewById(R.id.listView1);
        tapItem(results, 0);
        Match first = (Match) results.getItemAtPosition(1);
        assertEquals(first.getTeam1().getName(), ((TextView) results.getAdapter().getView(1, null, results).findViewById(R.id.textView2)).getText().toString());
        // imageView2 pages forward one round, which must request round 4 and then show that
        // round's 1:2 result.
        table.findViewById(R.id.imageView2).performClick();
        waitUntil(() -> request("/api/tournament_tables.php").contains("round=4"));
        waitForText(table, "1:2");
        // The stats and players screens are both opened from the table's header menu, and each is
        // started by the table activity.
        menu(table.findViewById(R.id.headerView), R.string.tour_statistics);
        TablesStatsActivity stats = follow(table);
        assertTrue(screen(stats).contains(string(R.string.table_spectators)));
        menu(table.findViewById(R.id.headerView), R.string.tour_players);
        TablesPlayerActivity players = follow(table);
        waitForText(players, "IVAN FORWARD");
        ListView scorers = players.findViewById(R.id.listView2);
        // Position 0 of the scorers list is its title, so the first scorer sits at position 1 and
        // opens player 101.
        assertEquals(string(R.string.tour_bombardiers), ((TextView) scorers.getAdapter().getView(0, null, scorers)).getText().toString());
        tapItem(scorers, 1);
        PlayerActivity scorer = follow(players);
        assertTrue(request("/api/playerinfo.php").contains("id=101"));
    }

    @Test
    public void leagueTableFromTheTeamMenu() {
        MainActivity main = signIn();
        // Page 1 is the account page; its btn2 opens the own team.
        page(main, 1, GeneralAccountFragment.class).requireView().findViewById(R.id.btn2).performClick();
        TeamActivity team = follow(main);
        closeTutorial(team);
        // Only a visible header with a measured width can be used, so the wait covers the team
        // screen's layout.
        waitUntil(() -> visibleHeader(team.getWindow().getDecorView()) != null);
        menu(visibleHeader(team.getWindow().getDecorView()), R.string.table);
        TablesActivity table = follow(team);
        assertTrue(request("/api/tournament_tables.php").contains("team_id=10"));
        closeTutorial(table);
        // The title combines the team name, season 5 and round 3.
        waitForText(table, string(R.string.tornament_table, "Test FC", 5, 3));
    }

    /** The shown grid of the calendar's month (0-based). */
    static GridView month(CalendarFragment calendar, int month) {
        // Only month pages whose view exists are considered, and each page's month is read from
        // its serialized arguments. Null means the wanted page is not created yet.
        for (Fragment f : calendar.getChildFragmentManager().getFragments()) {
            if (f instanceof MonthFragment && f.getView() != null && ((GameYear.GameMonth) f.requireArguments()
                    .getSerializable(MonthFragment.Companion.getEXTRA_MONTH())).getMonth() == month) return (GridView) f.getView();
        }
        return null;
    }

    static HeaderView visibleHeader(View view) {
        // A header counts only when it is visible and has a width above zero, so a header that is
        // present but not laid out is skipped. Invisible branches are not searched.
        if (view instanceof HeaderView && view.getVisibility() == View.VISIBLE && view.getWidth() > 0) return (HeaderView) view;
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                HeaderView found = visibleHeader(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void nationalCupBySeason() {
        CupsActivity cup = follow(tapTournament(TournamentNew.FederationCup));
        // The cup opens on the server's season 5.
        assertTrue(request("/api/cup_games.php").contains("season=5"));
        closeTutorial(cup);
        waitForText(cup, "NEXT FC");
        // The match list is clicked as a whole, which opens the match report for match 557.
        find(cup.getWindow().getDecorView(), ClickableListViewForMatchResults.class).performClick();
        MatchReportActivity report = follow(cup);
        assertTrue(request("/api/match_report.php").contains("id=557"));
        // imageView1 pages to the previous season.
        cup.findViewById(R.id.imageView1).performClick();
        waitUntil(() -> request("/api/cup_games.php").contains("season=4"));
        // season 4 is the cup's first season: no earlier one to page to
        waitUntil(() -> cup.findViewById(R.id.imageView1).getVisibility() == View.GONE);
        waitForText(cup, "OTHER FC");
    }

    @Test
    public void cupSeasonWithoutDataShowsNoGames() {
        FederationInfoActivity info = federation(1);
        info.findViewById(R.id.btn_cup).performClick();
        CupsActivity cup = follow(info);
        assertTrue(request("/api/cup_games.php").contains("federationId=2"));
        closeTutorial(cup);
        // The column label shows that the screen is drawn, yet no team rows are.
        waitForText(cup, string(R.string.cup_team_home));
        assertFalse(screen(cup).toString(), screen(cup).contains("TEST FC"));
        // Cup requests are counted before the tap, so the later equality proves that paging back
        // asks the server for nothing.
        long asked = GameServer.requests().stream().filter(l -> l.contains("/api/cup_games.php")).count();
        cup.findViewById(R.id.imageView1).performClick();
        waitUntil(() -> cup.findViewById(R.id.imageView1).getVisibility() == View.GONE);
        assertEquals(asked, GameServer.requests().stream().filter(l -> l.contains("/api/cup_games.php")).count());
    }

    @Test
    public void calendarDayOpensItsDialog() {
        MainActivity main = signIn();
        CalendarFragment page = page(main, 6, CalendarFragment.class);
        ((ViewPager) page.requireView().findViewById(R.id.view_pager)).setCurrentItem(5, false);
        try {
            // On timeout the error lists the child fragments and the pager position.
            waitUntil(() -> month(page, 5) != null);
        } catch (AssertionError e) {
            throw new AssertionError("June not shown: " + page.getChildFragmentManager().getFragments()
                    + ((ViewPager) page.requireView().findViewById(R.id.view_pager)).getCurrentItem());
        }
        GridView june = month(page, 5);
        View day = null;
        // Cells are scanned from position 7 on for the first one with a click listener, which
        // marks a day with a game.
        for (int p = 7; day == null && p < june.getAdapter().getCount(); p++) {
            View cell = june.getAdapter().getView(p, null, june);
            if (cell.hasOnClickListeners()) day = cell;
        }
        assertNotNull("no game day in June", day);
        day.performClick();
        List<String> texts = dialogWith(main, "Дома");
        // Either match day 11 or 12 of season 5 is accepted for the first clickable June day.
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.match_day_season, 11, 5))
                || texts.contains(main.getString(R.string.match_day_season, 12, 5)));
    }
}
