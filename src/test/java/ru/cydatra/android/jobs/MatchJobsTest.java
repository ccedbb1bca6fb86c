package ru.cydatra.android.jobs;

import static org.junit.Assert.assertEquals;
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
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;


import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ru.cydatra.android.AppTest;
import ru.cydatra.android.BlurredDialog;
import ru.cydatra.android.MainActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.RosterFragment;
import ru.cydatra.android.model.player.Player;
import ru.cydatra.android.presentation.view.appointment.AppointmentActivity;
import ru.cydatra.android.presentation.view.appointment.AppointmentListActivity;
import ru.cydatra.android.presentation.view.match.MyTrainingMatchesActivity;
import ru.cydatra.android.presentation.view.match.ScheduleActivity;
import ru.cydatra.android.presentation.view.match.report.MatchReportActivity;
import ru.cydatra.android.presentation.view.match.report.MatchReportPlayersActivity;
import ru.cydatra.android.presentation.view.match.report.MatchReportSpecialPlayersActivity;
import ru.cydatra.android.presentation.view.match.report.MatchReportStatisticsActivity;
import ru.cydatra.android.presentation.view.player.PlayerActivity;
import ru.cydatra.android.presentation.view.team.TeamActivity;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.android.views.ProgressView;
import ru.cydatra.stub.server.GameServer;

/**
 * The schedule, match reports and training-match results, and the friendly and training
 * boards (accepting and proposing matches), each from the sign-in on the splash screen through the
 * roster page's buttons, against the stand-in game server.
 */
public class MatchJobsTest extends AppTest {

    @Before
    public void markRequests() {
        mark = GameServer.requests().size();
    }

    /** The request log's length when the test began: only later requests are the test's own. */
    private static int mark;

    /** The schedule button shows the team's seasons and the current season's matches. */
    @Test
    public void scheduleShowsTheSeasonsAndTheirMatches() {
        ScheduleActivity schedule = schedule();
        List<String> shown = screen(schedule);
        assertTrue(shown.toString(), shown.contains(schedule.getString(R.string.schedule_of, "Test FC").toUpperCase(Locale.getDefault())));
        assertTrue(shown.toString(), shown.contains(schedule.getString(R.string.season_format, 5).toUpperCase(Locale.getDefault())));
        assertTrue(shown.toString(), shown.contains(schedule.getString(R.string.season_format, 1).toUpperCase(Locale.getDefault())));
        assertTrue(shown.toString(), shown.contains("Rival FC") && shown.contains("2:1"));
        assertTrue(shown.toString(), shown.contains("Next FC") && shown.contains("1:0"));
        assertTrue(requested("/api/games.php", "team_id=10", "season=5"));
    }

    /** From another team's page: its menu's schedule is that team's. */
    @Test
    public void anotherTeamsMenuOpensThatTeamsSchedule() {
        signIn();
        TeamActivity rival = link("https://www.sample-game.example/team/id-11/");
        waitForText(rival, "Rival Arena");
        menu(rival, rival.getString(R.string.schedule));
        ScheduleActivity schedule = follow(rival);
        waitUntil(() -> requested("/api/games.php", "team_id=11"));
        List<String> shown = screen(schedule);
        assertTrue(shown.toString(), shown.contains(schedule.getString(R.string.schedule_of, "Rival FC").toUpperCase(Locale.getDefault())));
    }

    /** A tap on a schedule entry loads that match's report and shows both teams; a team's name opens its page. */
    @Test
    public void scheduleEntryOpensItsMatchReport() {
        ScheduleActivity schedule = schedule();
        tapRow(schedule, "Next FC");
        MatchReportActivity report = follow(schedule);
        List<String> shown = screen(report);
        assertTrue(shown.toString(), shown.contains("Кубок России") && shown.contains("Test Arena"));
        assertTrue(shown.toString(), shown.contains("TEST FC") && shown.contains("NEXT FC") && shown.contains("Ivan Petrov"));
        assertTrue(requested("/api/match_report.php", "id=557", "nat=0", "sparring=0"));
        report.findViewById(R.id.teamView2).performClick();
        TeamActivity next = follow(report);
        waitForText(next, "Next Arena");
        assertTrue(requested("/api/team.php", "id=12"));
    }

    /** The cup, group and qualification screens open a report through the legacy loader. */
    @Test
    public void legacyLoaderOpensACupMatchReport() {
        MainActivity main = signIn();
        MatchReportActivity.Companion.loadGameReportAndShowActivity(main, 558, 0, 0);
        MatchReportActivity report = follow(main);
        waitForText(report, "Rival Arena");
        assertTrue(screen(report).toString(), shows(report, "RIVAL FC") && shows(report, "Oleg Sidorov"));
        assertTrue(requested("/api/match_report.php", "id=558", "sparring=0"));
    }

    /** The report's menu item "watch match" opens the report's video address. */
    @Test
    public void watchMatchOpensTheReportsVideo() {
        MatchReportActivity report = previousMatchReport();
        menu(report, report.getString(R.string.watch_match));
        Intent video = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        // An absolute link, which a browser can open.
        assertEquals("https://www.sportsite.example/video/555", video.getDataString());
    }

    /** The line-up of a team lists its starters and substitutes; a tap opens the player. */
    @Test
    public void lineUpListsThePlayersAndOpensOne() {
        MatchReportActivity report = previousMatchReport();
        menu(report, report.getString(R.string.composition) + " Rival FC");
        MatchReportPlayersActivity lineUp = follow(report);
        List<String> shown = screen(lineUp);
        assertTrue(shown.toString(), shown.contains(lineUp.getString(R.string.composition).toUpperCase(Locale.getDefault()) + " RIVAL FC"));
        assertTrue(shown.toString(), shows(lineUp, "#7 Rival Striker"));
        tapRow(lineUp, "Rival Striker");
        Intent player = shadowOf(lineUp).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(201, ((Player) player.getSerializableExtra("player")).getId());
        scrollDown(lineUp);
        waitForText(lineUp, "Ilya Forward");
    }

    /** The statistics put each side's figures on the gauges, scaled to their sum. */
    @Test
    public void statisticsShowBothSidesOnTheGauges() {
        MatchReportActivity report = previousMatchReport();
        menu(report, report.getString(R.string.statistics));
        MatchReportStatisticsActivity statistics = follow(report);
        ProgressView goals1 = statistics.findViewById(R.id.roundProgressGoals1);
        ProgressView goals2 = statistics.findViewById(R.id.roundProgressGoals2);
        assertEquals(3.0, goals1.getMax(), 0);
        assertEquals(2.0, goals1.getProgress(), 0);
        assertEquals(1.0, goals2.getProgress(), 0);
        ProgressView hits1 = statistics.findViewById(R.id.roundProgressHits1);
        assertEquals(15.0, hits1.getMax(), 0);
        assertEquals(10.0, hits1.getProgress(), 0);
        List<String> shown = screen(statistics);
        assertTrue(shown.toString(), shown.contains(statistics.getString(R.string.hits)) && shown.contains("10 / 15"));
    }

    /** The special players list the scorers, substitutions, cards and injuries by team. */
    @Test
    public void specialPlayersListGoalsCardsAndInjuries() {
        MatchReportActivity report = previousMatchReport();
        menu(report, report.getString(R.string.special_players));
        MatchReportSpecialPlayersActivity special = follow(report);
        ExpandableListView groups = findShown(special.getWindow().getDecorView(), ExpandableListView.class);
        for (int i = 0; i < groups.getExpandableListAdapter().getGroupCount(); i++) groups.expandGroup(i);
        waitUntil(() -> true);
        List<String> shown = screen(special);
        assertTrue(shown.toString(), shown.contains(special.getString(R.string.goals).toUpperCase(Locale.getDefault())));
        assertTrue(shown.toString(), shows(special, "#7 Rival Striker") && shows(special, "Pavel Sniper"));
        scrollDown(special);
        waitForText(special, "Timur Back");
        assertTrue(screen(special).toString(), shows(special, "Nikolai Playmaker") && shows(special, "Ivan Forward"));
    }

    /** The training results list the own sparring matches; a tap opens the sparring report. */
    @Test
    public void trainingResultsListTheSparringsAndOpenTheirReport() {
        MainActivity main = signIn();
        roster(main).requireView().findViewById(R.id.btn_training_results).performClick();
        MyTrainingMatchesActivity training = follow(main);
        waitForText(training, "Next FC");
        assertTrue(screen(training).contains("1:1"));
        tapRow(training, "Next FC");
        MatchReportActivity report = follow(training);
        assertTrue(screen(report).toString(), screen(report).contains("Next Arena"));
        assertTrue(requested("/api/match_report.php", "id=777", "sparring=1"));
    }

    /** The appoint button's first choice opens the friendly board with both proposal lists. */
    @Test
    public void friendlyBoardShowsApprovedAndWaitingProposals() {
        AppointmentListActivity board = board(0);
        List<String> shown = screen(board);
        assertTrue(shown.toString(), shown.contains(board.getString(R.string.approved_proposals)));
        assertTrue(shown.toString(), shown.contains("Rival FC") && shown.contains("Next FC"));
        assertTrue(requested("/friendly/appoint.htm"));
    }

    /** The second choice opens the training board. */
    @Test
    public void trainingBoardShowsItsProposals() {
        AppointmentListActivity board = board(1);
        assertEquals(1, board.getAppointment().getMode());
        assertTrue(screen(board).toString(), screen(board).contains("Rival FC"));
        assertTrue(requested("/sparring/appoint_match.htm"));
    }

    /** A waiting proposal, confirmed, is applied for with its team, and the answer shows. */
    @Test
    public void acceptingAWaitingProposalAppliesForIt() {
        AppointmentListActivity board = board(0);
        tapRow(board, "Next FC");
        dialog(board).findViewById(R.id.button1).performClick();
        waitForText(board, "Вы приняли заявку.");
        assertTrue(requested("/load/friendly/apply_match.php", "team1=12"));
    }

    /** A friendly proposal goes out with the chosen opponent and the message. */
    @Test
    public void proposingAFriendlySendsTheOpponentAndText() {
        AppointmentActivity form = proposal(0);
        pick(form, R.id.tableRow1, "Rival FC");
        ((EditText) form.findViewById(R.id.editText1)).setText("Good game");
        int updates = count("/api/generation.php");
        form.findViewById(R.id.button1).performClick();
        waitForText(form, "Заявка на товарищеский матч подана.");
        assertTrue(requested("/load/friendly/appoint_match.php", "team2=11", "restriction_type=1", "text=Good game"));
        waitUntil(() -> count("/api/generation.php") > updates);
    }

    /** A training proposal goes out with the chosen time slot. */
    @Test
    public void proposingATrainingMatchSendsTheTime() {
        AppointmentActivity form = proposal(1);
        assertEquals("2025-06-02 19:00 GMT+03:00", ((TextView) form.findViewById(R.id.textView2)).getText().toString());
        pick(form, R.id.tableRow2, "2025-06-03 19:00 GMT+03:00");
        form.findViewById(R.id.button1).performClick();
        waitForText(form, "Заявка на спарринг подана.");
        assertTrue(requested("/load/online/appoint_match.php", "team2=-1", "time=1748966400"));
    }

    /** A report that cannot be loaded shows the app's message: the known empty link and an unknown id. */
    @Test
    public void reportThatCannotLoadShowsTheMessage() {
        signIn();
        String message = RuntimeEnvironment.getApplication().getString(R.string.dialog_unable_to_load_match);
        MatchReportActivity empty = link("https://www.game-host.example/games/id--0/report.htm");
        waitForText(empty, message);
        MatchReportActivity unknown = link("https://www.game-host.example/games/id-999-0/report.htm");
        waitForText(unknown, message);
        assertTrue(requested("/api/match_report.php", "id=999"));
    }

    /** An empty season answers no matches: the list shows its empty text and nothing opens. */
    @Test
    public void emptySeasonShowsNoMatches() {
        ScheduleActivity schedule = schedule();
        tapRow(schedule, schedule.getString(R.string.season_format, 1).toUpperCase(Locale.getDefault()));
        waitUntil(() -> requested("/api/games.php", "team_id=10", "season=1"));
        waitForText(schedule, "Произошла ошибка при загрузке");
        List<String> shown = screen(schedule);
        assertTrue(shown.toString(), !shown.contains("Rival FC") && !shown.contains("Next FC"));
        assertNull(shadowOf(schedule).getNextStartedActivity());
    }

    // ==== Routes ====

    /** Signs in through the splash form as the stand-in's account and returns the main screen. */
    static MainActivity signIn() {
        return signIn(LOGIN, PASSWORD);
    }

    /** The roster page (page 2) of the main screen, with the first-run tutorial read and closed. */
    static RosterFragment roster(MainActivity main) {
        RosterFragment roster = fragment(main, RosterFragment.class);
        closeTutorial(main);
        return roster;
    }

    static ScheduleActivity schedule() {
        MainActivity main = signIn();
        roster(main).requireView().findViewById(R.id.btn_schedule).performClick();
        ScheduleActivity schedule = follow(main);
        closeTutorial(schedule);
        waitForText(schedule, "Rival FC");
        return schedule;
    }

    /** The report of the previous match, from the roster page's button. */
    static MatchReportActivity previousMatchReport() {
        MainActivity main = signIn();
        roster(main).requireView().findViewById(R.id.btn_prev_match).performClick();
        MatchReportActivity report = follow(main);
        waitForText(report, "Test Arena");
        return report;
    }

    /** The appoint button, then the friendly (0) or training (1) choice of its dialog. */
    static AppointmentListActivity board(int choice) {
        MainActivity main = signIn();
        roster(main).requireView().findViewById(R.id.btn_appoint).performClick();
        BlurredDialog dialog = dialog(main);
        ListView choices = dialog.findViewById(R.id.listView1);
        choices.setItemChecked(choice, true);
        dialog.findViewById(R.id.button1).performClick();
        AppointmentListActivity board = follow(main);
        ExpandableListView groups = board.findViewById(R.id.expandableListView);
        for (int i = 0; i < groups.getExpandableListAdapter().getGroupCount(); i++) groups.expandGroup(i);
        waitUntil(() -> true);
        return board;
    }

    /** The board's propose button. */
    static AppointmentActivity proposal(int choice) {
        AppointmentListActivity board = board(choice);
        board.findViewById(R.id.button1).performClick();
        return follow(board);
    }

    // ==== Taps ====

    /** Opens the header's menu with a tap on its right end and taps the item with the title. */
    static void menu(Activity activity, String title) {
        View item = withText(headerMenu(findShown(activity.getWindow().getDecorView(), HeaderView.class)),
                title.toUpperCase(Locale.getDefault()));
        assertNotNull(title, item);
        item.performClick();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
    }

    /** Taps the text as a finger does: its clickable parent, or else the list row that holds it. */
    static void tapRow(Activity activity, String text) {
        waitUntil(() -> withText(activity.getWindow().getDecorView(), text) != null);
        View view = withText(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
        if (view.hasOnClickListeners()) {
            view.performClick();
        } else {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        }
        waitUntil(() -> true);
    }

    /** Scrolls the screen's list to its end. */
    static void scrollDown(Activity activity) {
        ListView list = findShown(activity.getWindow().getDecorView(), ListView.class);
        list.setSelection(list.getCount() - 1);
        waitUntil(() -> true);
    }

    /** Opens the choice dialog of the form's row and picks the entry (or keeps the current one). */
    static void pick(Activity form, int row, String entry) {
        form.findViewById(row).performClick();
        BlurredDialog dialog = dialog(form);
        if (entry != null) tapRow(form, entry);
        waitUntil(() -> dialog.getVisibility() != View.VISIBLE || findShown(form.getWindow().getDecorView(), BlurredDialog.class) == null);
    }


    // ==== What the screen shows ====

    /** The visible dialog over the activity. */
    static BlurredDialog dialog(Activity activity) {
        BlurredDialog[] found = new BlurredDialog[1];
        waitUntil(() -> (found[0] = findShown(activity.getWindow().getDecorView(), BlurredDialog.class)) != null
                && found[0].getVisibility() == View.VISIBLE);
        return found[0];
    }

    /** Waits until a visible text of the screen holds the given one. */
    static void waitForText(Activity activity, String text) {
        try {
            waitUntil(() -> shows(activity, text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown in " + screen(activity));
        }
    }

    /** Whether a visible text of the screen holds the given one. */
    static boolean shows(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text) != null;
    }

    static List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The topmost (last drawn) visible view of the type under the view. */
    static <V extends View> V findShown(View view, Class<V> type) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                V found = findShown(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static int count(String path) {
        int n = 0;
        List<String> lines = GameServer.requests();
        for (int i = mark; i < lines.size(); i++) if (lines.get(i).split("\t")[2].equals(path)) n++;
        return n;
    }

    /** Whether the stand-in got a request of the path whose parameters hold all the given ones. */
    static boolean requested(String path, String... parameters) {
        List<String> lines = GameServer.requests();
        for (int i = mark; i < lines.size(); i++) {
            String[] f = lines.get(i).split("\t");
            if (!f[2].equals(path)) continue;
            boolean all = true;
            for (String p : parameters) all &= ("&" + f[3] + "&").contains("&" + p + "&");
            if (all) return true;
        }
        return false;
    }
}
