/*
 * Drives the app through its real screens, starting at the splash sign-in, to check team-related
 * flows: listing and taking free teams, viewing the manager's own team and other teams, the club
 * dashboard and manager profiles. Each test builds a fresh splash activity with enter or signUp
 * and follows the activities that each click starts. It then checks the visible texts and the
 * request log that count and requested read from GameServer. Dialogs, menus and clickable rows are
 * found by walking the live view tree, so every check depends on what is actually on screen. The
 * menu helper must open the header menu before tap can pick an entry from the latest popup window.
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
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ru.cydatra.android.AppTest;
import ru.cydatra.android.BlurredDialog;
import ru.cydatra.android.MainActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.RosterFragment;
import ru.cydatra.android.presentation.view.auth.SplashActivity;
import ru.cydatra.android.presentation.view.manager.ManagerActivity;
import ru.cydatra.android.presentation.view.manager.ManagerView;
import ru.cydatra.android.presentation.view.player.PlayerActivity;
import ru.cydatra.android.presentation.view.player.PlayerCompareActivity;
import ru.cydatra.android.presentation.view.team.SelectTeamFragment;
import ru.cydatra.android.presentation.view.team.TeamActivity;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.stub.server.GameServer;

/**
 * Team jobs (free teams, taking a team, own and other teams, player comparison, club dashboard) and
 * manager profiles, each from the app's start against the stand-in game server.
 */
public class TeamJobsTest extends AppTest {
    /**
     * Counts the sign-ups this class has made in the current JVM. signUp increments it before
     * building each login, so two calls in one run never share a login.
     */
    private static int signUps;

    // ==== free teams ====

    @Test
    public void guestSeesFreeTeamsWithoutTakeButtons() {
        // A null login makes enter tap the guest button, so the free-team list is shown without a
        // manager.
        MainActivity main = enter(null, null);
        SelectTeamFragment page = fragment(main, SelectTeamFragment.class);
        // Waits for the two rows of the free-team list. rows counts only the recycler's attached
        // children, so this also waits for the list to be drawn.
        waitUntil(() -> rows(page).size() == 2);
        List<String> texts = texts(page.requireView());
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.free_teams_welcome)));
        // Team names appear uppercased in the rows, while the stadium line has the form name -
        // number.
        assertTrue(texts.toString(), texts.contains("FREE FC") && texts.contains("SPARE FC"));
        assertTrue(texts.toString(), texts.contains("Free Arena - 4000"));
        // A guest has no manager: the rows offer no take button.
        assertFalse(texts.contains(main.getString(R.string.take_team)));
        // Guest requests are logged with the account field "-", so this proves the list was
        // fetched without a session.
        assertTrue(count("/api/free_teams.php", "start=0", "-") > 0);
        // The unknown id 99 of the list is skipped.
        assertTrue(count("/api/team.php", "id=99", "-") > 0);
        // A row opens the team; a free team's manager (none) opens nothing.
        rows(page).get(0).performClick();
        // follow returns the activity that the main screen started for the tapped row, here the
        // free team's page.
        TeamActivity free = follow(main);
        shows(free.getWindow().getDecorView(), "Free Arena");
        free.findViewById(R.id.tv_team_manager).performClick();
        // An always-true wait gives queued click work a chance to run before the check that no
        // activity was started.
        waitUntil(() -> true);
        assertNull(shadowOf(free).getNextStartedActivity());
    }

    // ==== take a free team ====

    @Test
    public void newManagerTakesFreeTeamAndGetsItsDashboard() {
        // A new login starts without a team, which this test needs because taking a team changes
        // that manager's state on the server.
        String login = signUp();
        MainActivity main = enter(login, PASSWORD);
        SelectTeamFragment page = fragment(main, SelectTeamFragment.class);
        waitUntil(() -> rows(page).size() == 2);
        // A signed-in manager without a team gets the prompt text instead of the guest welcome.
        assertTrue(texts(page.requireView()).contains(main.getString(R.string.free_teams_welcome_prompt)));
        // button1 inside a row is its take button; row 0 is team 20, as the request check below
        // shows.
        rows(page).get(0).findViewById(R.id.button1).performClick();
        BlurredDialog confirm = dialog(main);
        // The confirm prompt formats the team name as stored, not uppercased as in the row.
        assertTrue(texts(confirm).contains(String.format(main.getString(R.string.free_teams_confirm_prompt), "Free FC")));
        confirm.getButtonPositive().performClick();
        // Exactly one take request for team 20 from this login must reach the server before the
        // acceptance dialog is read.
        waitUntil(() -> count("/api/take_free_club.php", "teamId=20", login) == 1);
        BlurredDialog done = dialog(main);
        assertTrue(texts(done).toString(), texts(done).contains("Вы приняли команду Free FC"));
        done.getButtonPositive().performClick();
        // The session restarts from the splash screen, which signs in again with the saved login.
        SplashActivity splash = follow(main);
        // The restart opens the splash screen, which signs in again by itself and opens a new main
        // screen. That screen now carries the taken team and shows the roster page.
        MainActivity again = follow(splash);
        RosterFragment roster = fragment(again, RosterFragment.class);
        assertNotNull(roster);
        assertEquals("Free FC", again.getTeam().getName());
    }

    @Test
    public void takeTeamCancelledOrRefusedKeepsTheSession() {
        String login = signUp();
        MainActivity main = enter(login, PASSWORD);
        SelectTeamFragment page = fragment(main, SelectTeamFragment.class);
        waitUntil(() -> rows(page).size() == 2);
        // "No" sends nothing.
        rows(page).get(1).findViewById(R.id.button1).performClick();
        // Row 1 is team 21. The negative button closes the confirm without a request, which the
        // final total of 2 confirms.
        dialog(main).getButtonNegative().performClick();
        // Taken, then the message closed with Back: the session is not restarted.
        rows(page).get(0).findViewById(R.id.button1).performClick();
        dialog(main).getButtonPositive().performClick();
        waitUntil(() -> count("/api/take_free_club.php", "teamId=20", login) == 1);
        assertTrue(texts(dialog(main)).contains("Вы приняли команду Free FC"));
        // Back closes the acceptance message instead of its positive button, so the restart that
        // the positive button triggers in the previous test does not happen.
        main.onBackPressed();
        // A second team is refused: only the server's message, no restart.
        rows(page).get(1).findViewById(R.id.button1).performClick();
        dialog(main).getButtonPositive().performClick();
        waitUntil(() -> count("/api/take_free_club.php", "teamId=21", login) == 1);
        BlurredDialog refused = dialog(main);
        assertTrue(texts(refused).toString(), texts(refused).contains("У вас уже есть команда"));
        // Unlike the acceptance message, closing the refusal starts no activity.
        refused.getButtonPositive().performClick();
        waitUntil(() -> true);
        assertNull(shadowOf(main).getNextStartedActivity());
        // An empty parameter matches every take request, so this total counts both confirmed takes
        // and shows that the cancelled one sent nothing.
        assertEquals(2, count("/api/take_free_club.php", "", login));
    }

    // ==== own team ====

    @Test
    public void ownTeamFromAccountPageWithRosterMenuAndPlayer() {
        MainActivity main = enter(LOGIN, PASSWORD);
        // The account page is looked up by class; btn2 on it opens the manager's own team.
        Fragment account = fragment(main, ru.cydatra.android.GeneralAccountFragment.class);
        account.requireView().findViewById(R.id.btn2).performClick();
        TeamActivity team = follow(main);
        View screen = team.getWindow().getDecorView();
        // The tutorial is closed first so that the roster below it can be read.
        closeTutorial(team);
        shows(screen, "#9 Ivan Forward");
        List<String> texts = texts(screen);
        assertTrue(texts.toString(), texts.contains("Test FC") && texts.contains("Test Arena") && texts.contains("Moscow"));
        // The roster's players are reloaded on resume.
        assertTrue(requested("/api/playerinfo.php", "id=108"));
        // Bound again, as on each resume, the row still shows one icon per status: the contract.
        find(screen, RecyclerView.class).getAdapter().notifyDataSetChanged();
        // Rebinding every row through the adapter mirrors what a resume does, and the wait lets
        // the new binding settle.
        waitUntil(() -> true);
        // withText gives the view that shows the player's name. Its ancestors are then climbed
        // until one holds the status strip, which assumes the row layout contains that strip.
        View row = withText(screen, "#9 Ivan Forward");
        while (row.findViewById(R.id.linearLayoutStatuses) == null) row = (View) row.getParent();
        assertEquals(1, ((ViewGroup) row.findViewById(R.id.linearLayoutStatuses)).getChildCount());
        List<String> menu = menu(team);
        // The own team's header menu has nine entries; another team's has five, as the other-team
        // test asserts.
        assertEquals(9, menu.size());
        assertTrue(menu.contains(team.getString(R.string.sponsors).toUpperCase(Locale.getDefault())));
        tap(team, team.getString(R.string.structure));
        // The structure entry starts its screen asynchronously, so the test peeks until an intent
        // is queued and only then takes it.
        waitUntil(() -> shadowOf(team).peekNextStartedActivity() != null);
        assertEquals("ru.cydatra.android.presentation.view.structure.StructureActivity",
                shadowOf(team).getNextStartedActivity().getComponent().getClassName());
        click(screen, "#9 Ivan Forward");
        Intent player = shadowOf(team).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
    }

    // ==== another team ====

    @Test
    public void otherTeamFromAManagersTeamName() {
        enter(LOGIN, PASSWORD);
        // link opens the app from a manager profile URL and returns the screen it starts.
        ManagerActivity oleg = link("https://www.sample-game.example/user/id-43/");
        View profile = oleg.getWindow().getDecorView();
        shows(profile, "RIVAL FC");
        // The team title holds an id only: the legacy loader fetches the team before opening it.
        oleg.findViewById(R.id.tv_manager_team).performClick();
        // follow waits through the team fetch and returns the team screen that it opens.
        TeamActivity rival = follow(oleg);
        View screen = rival.getWindow().getDecorView();
        shows(screen, "Rival Arena");
        assertTrue(texts(screen).contains("Kazan"));
        assertTrue(requested("/api/team.php", "id=11"));
        // A foreign team's header menu has five entries, fewer than the own team's nine.
        assertEquals(5, menu(rival).size());
    }

    @Test
    public void teamLinkLoadsTheTeamAndUnknownIdClosesWithAnError() {
        enter(LOGIN, PASSWORD);
        TeamActivity team = link("https://www.sample-game.example/team/id-11/");
        View screen = team.getWindow().getDecorView();
        shows(screen, "Rival Arena");
        // An id the server does not know makes the team screen show an error dialog. Its positive
        // button finishes the screen, which the wait checks.
        TeamActivity unknown = link("https://www.sample-game.example/team/id-99/");
        dialog(unknown).getButtonPositive().performClick();
        waitUntil(unknown::isFinishing);
    }

    // ==== compare players ====

    @Test
    public void compareOwnPlayersFromAnotherTeamsMenu() {
        enter(LOGIN, PASSWORD);
        TeamActivity rival = link("https://www.sample-game.example/team/id-11/");
        shows(rival.getWindow().getDecorView(), "Rival Arena");
        // menu opens the header popup first, and tap then reads entries from the latest popup
        // window, so these two calls must come in this order.
        menu(rival);
        tap(rival, rival.getString(R.string.player_comparison));
        PlayerCompareActivity compare = follow(rival);
        View screen = compare.getWindow().getDecorView();
        shows(screen, "#9 [FW] Ivan Forward");
        List<String> texts = texts(screen);
        // The comparison lists the signed-in manager's own players and is titled with his team's
        // name, although it was opened from another team.
        assertTrue(texts.toString(), texts.contains(compare.getString(R.string.player_comparison) + " Test FC"));
        assertTrue(texts.toString(), texts.contains("Н"));
    }

    // ==== club dashboard ====

    @Test
    public void dashboardShowsDayStatusAndCountdownAndOpensItsScreens() {
        MainActivity main = enter(LOGIN, PASSWORD);
        RosterFragment roster = fragment(main, RosterFragment.class);
        View view = roster.requireView();
        // The countdown must actually be running: the wait holds until its text matches two-digit
        // hours, minutes and seconds, for example 01:02:03.
        waitUntil(() -> ((android.widget.TextView) view.findViewById(R.id.text_timer)).getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        List<String> texts = texts(view);
        assertTrue(texts.toString(), texts.contains("ch, day 1") && texts.contains("Приём заявок"));
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.prev_match, "Rival FC")));
        view.findViewById(R.id.btn_schedule).performClick();
        assertStarted(main, "ru.cydatra.android.presentation.view.match.ScheduleActivity");
        view.findViewById(R.id.btn_training_results).performClick();
        assertStarted(main, "ru.cydatra.android.presentation.view.match.MyTrainingMatchesActivity");
        view.findViewById(R.id.btn_prev_match).performClick();
        assertStarted(main, "ru.cydatra.android.presentation.view.match.report.MatchReportActivity");
        view.findViewById(R.id.btn_appoint).performClick();
        // The appoint button asks for confirmation first; only the positive answer starts the
        // appointment list.
        dialog(main).getButtonPositive().performClick();
        assertStarted(main, "ru.cydatra.android.presentation.view.appointment.AppointmentListActivity");
        view.findViewById(R.id.btn_request).performClick();
        // The composition screen opens only after the send_composition page has been requested, so
        // the test waits for that request first.
        waitUntil(() -> requested("/team/send_composition.htm", ""));
        assertStarted(main, "ru.cydatra.android.presentation.view.composition.CompositionManagerActivity");
    }

    // ==== manager profiles ====

    @Test
    public void ownManagerProfileFromAccountPageOffersLogout() {
        MainActivity main = enter(LOGIN, PASSWORD);
        Fragment account = fragment(main, ru.cydatra.android.GeneralAccountFragment.class);
        // btn1 of the account page opens the manager's own profile, while btn2 opens the team.
        account.requireView().findViewById(R.id.btn1).performClick();
        ManagerActivity own = follow(main);
        List<String> texts = texts(own.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("IVAN") && texts.contains("Petrov") && texts.contains("Moscow"));
        // The money figure is passed into the fm_format string with grouping commas.
        assertTrue(texts.toString(), texts.contains(own.getString(R.string.fm_format, "125,000")));
        List<String> menu = menu(own);
        // The own profile's menu holds only the logout entry, in uppercase as the header shows it.
        assertEquals(List.of(own.getString(R.string.logout).toUpperCase(Locale.getDefault())), menu);
    }

    @Test
    public void otherManagerFromTeamPageOffersWriting() {
        enter(LOGIN, PASSWORD);
        TeamActivity rival = link("https://www.sample-game.example/team/id-11/");
        shows(rival.getWindow().getDecorView(), "Rival Arena");
        // The manager line on the team page is a ManagerView, and a click on it opens that
        // manager's profile.
        ManagerView manager = rival.findViewById(R.id.tv_team_manager);
        manager.performClick();
        ManagerActivity oleg = follow(rival);
        List<String> texts = texts(oleg.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Sidorov") && texts.contains("Kazan"));
        assertTrue(requested("/api/manager.php", "id=43"));
        assertEquals(List.of(oleg.getString(R.string.write).toUpperCase(Locale.getDefault())), menu(oleg));
    }

    // ==== Helpers ====

    /** Signs in from the splash screen (or enters as a guest when login is null) and returns the main screen. */
    static MainActivity enter(String login, String password) {
        // setup runs the splash activity through create, start and resume, so its buttons exist
        // before they are clicked.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        if (login == null) {
            // button3 enters as a guest, and no credentials are typed.
            splash.findViewById(R.id.button3).performClick();
        } else {
            // button1 reveals the sign-in form. editText1 and editText2 take the login and
            // password, and button6 submits them.
            splash.findViewById(R.id.button1).performClick();
            ((EditText) splash.findViewById(R.id.editText1)).setText(login);
            ((EditText) splash.findViewById(R.id.editText2)).setText(password);
            splash.findViewById(R.id.button6).performClick();
        }
        // Returns the main screen that the splash starts after the guest or sign-in step.
        return follow(splash);
    }

    /** Registers a new manager through the sign-up form of the splash screen and returns its login. */
    static String signUp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.button2).performClick();
        Activity form = follow(splash);
        // The counter keeps logins unique within one run, and the nanoTime remainder (0 to 99999)
        // keeps them apart across runs. For example, the third call could give coach3_41827.
        String login = "coach" + (++signUps) + "_" + System.nanoTime() % 100000;
        int[] ids = {R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4, R.id.editText5, R.id.editText6, R.id.editText7};
        // The values line up index by index with ids: the login, an address built from it, the
        // password twice, then three more profile fields.
        String[] values = {login, login + "@example.org", PASSWORD, PASSWORD, "Pet?", "Rex", "Omsk"};
        for (int i = 0; i < ids.length; i++) ((EditText) form.findViewById(ids[i])).setText(values[i]);
        ((CheckBox) form.findViewById(R.id.checkBox1)).setChecked(true);
        form.findViewById(R.id.button1).performClick();
        // The login is returned only after the registration request carrying it has reached the
        // server, so callers can sign in with it at once.
        waitUntil(() -> requested("/api/registration.php", "username=" + login));
        return login;
    }

    /**
     * Returns only the row views the RecyclerView has attached, which are the laid-out rows rather
     * than every adapter item. An empty list means nothing has been drawn yet.
     */
    static List<View> rows(Fragment page) {
        RecyclerView list = page.requireView().findViewById(R.id.recycler);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** The dialog with buttons (not the progress one) that the activity shows once it is up. */
    static BlurredDialog dialog(Activity activity) {
        // A one-element array carries the result out of the lambda, because the lambda can capture
        // only effectively final locals.
        BlurredDialog[] found = new BlurredDialog[1];
        waitUntil(() -> (found[0] = find(activity.getWindow().getDecorView(), true)) != null);
        return found[0];
    }


    /**
     * Searches depth-first for the first visible BlurredDialog whose having a button1 matches
     * buttons. With buttons true, a progress dialog without button1 is passed over. The children
     * of an invisible dialog are still searched.
     */
    private static BlurredDialog find(View view, boolean buttons) {
        if (view instanceof BlurredDialog && view.getVisibility() == View.VISIBLE
                && (view.findViewById(R.id.button1) != null) == buttons) return (BlurredDialog) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BlurredDialog d = find(((ViewGroup) view).getChildAt(i), buttons);
                if (d != null) return d;
            }
        }
        return null;
    }

    /** Opens the header's menu with a tap on its right end and returns its items. */
    static List<String> menu(Activity activity) {
        // Finds the visible header and returns the texts of the menu that headerMenu opens from
        // it.
        return texts(headerMenu(findVisible(activity.getWindow().getDecorView(), HeaderView.class)));
    }

    /** Taps the item of the open header menu. */
    static void tap(Activity activity, String item) {
        // Menu entries are shown uppercased, so the item is uppercased with the default locale
        // before matching. The popup read is the application's latest one, so menu must have been
        // called first.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), item.toUpperCase(Locale.getDefault()));
    }


    /** Clicks the clickable view that shows the text (or holds a view that does). */
    static void click(View root, String text) {
        // Fails with the missing text when no clickable view shows it.
        View hit = clickable(root, text);
        assertNotNull("no " + text, hit);
        hit.performClick();
    }

    /**
     * Returns the innermost clickable view whose subtree shows the text. A clickable match is
     * first searched for a deeper clickable match, so a button inside a clickable row wins over
     * the row. Invisible views and their subtrees are skipped, and null means no match.
     */
    private static View clickable(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.hasOnClickListeners() && texts(view).contains(text)) {
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View inner = clickable(((ViewGroup) view).getChildAt(i), text);
                    if (inner != null) return inner;
                }
            }
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View inner = clickable(((ViewGroup) view).getChildAt(i), text);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /** Waits until the view shows the text; tells what it shows if it never does. */
    static void shows(View view, String text) {
        // The failure from waitUntil is replaced by one that lists the texts the view did show.
        try {
            waitUntil(() -> texts(view).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + texts(view));
        }
    }

    static void assertStarted(Activity from, String activity) {
        // Waits for any queued intent and then takes it off the queue, so a later assertStarted
        // sees the next one.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        assertEquals(activity, shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /** Whether the stand-in got a request of the path whose parameters hold the given one. */
    static boolean requested(String path, String parameter) {
        // A null account counts requests from every account, guests included.
        return count(path, parameter, null) > 0;
    }

    /** How many requests of the path holding the parameter (any when empty) the account (any when null) made. */
    static int count(String path, String parameter, String account) {
        // Each log line is tab-separated: field 2 is the path, field 3 the parameter string and
        // field 4 the account.
        int n = 0;
        for (String line : GameServer.requests()) {
            String[] f = line.split("\t");
            // Wrapping the parameters in ampersands makes the match cover whole parameters. For
            // id=9 against id=99&x=1, the check is whether &id=99&x=1& contains &id=9&, which it
            // does not. An empty parameter reduces the needle to a single &, which always matches.
            if (f[2].equals(path) && ("&" + f[3] + "&").contains("&" + parameter + (parameter.isEmpty() ? "" : "&"))
                    && (account == null || f[4].equals(account))) n++;
        }
        return n;
    }
}
