/*
 * Drives the app's start-up screens under Robolectric against the local GameServer, then checks
 * both the UI state and the server's request log. Each test first notes how many log lines exist,
 * so that paths and request read only the lines its own actions produced. Log lines are
 * tab-separated, with the path at index 2 and the raw query at index 6. The helpers launch,
 * submit, page and dialog poll or click through activities. Sign-up remembers accounts for the
 * whole server run, so tests that create accounts need fresh nicknames.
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
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ru.cydatra.android.AppTest;
import ru.cydatra.android.BlurredDialog;
import ru.cydatra.android.CydatraApplication;
import ru.cydatra.android.CydatraPreferences;
import ru.cydatra.android.MainActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.RosterFragment;
import ru.cydatra.android.presentation.view.auth.SignupActivity;
import ru.cydatra.android.presentation.view.auth.SplashActivity;
import ru.cydatra.android.presentation.view.manager.ManagerActivity;
import ru.cydatra.android.presentation.view.team.SelectTeamFragment;
import ru.cydatra.stub.server.GameServer;

/** The session's start from the launcher, sign-in, guest entry, sign-up, logout. */
public class StartJobsTest extends AppTest {
    /**
     * Counts sign-ups made in this JVM; the server rejects a nickname it has already registered
     * during the run, so each generated nick must differ.
     */
    private static int accounts;

    /** Launches the app as Android does: the manifest's launcher activity. */
    static SplashActivity launch() {
        // Resolves the launcher intent from the merged manifest rather than naming the activity,
        // so the test breaks if the launcher entry changes.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, so its views exist and can
        // be clicked on return.
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    /** Opens the splash screen's sign-in form, types the login and password and taps OK. */
    static void submit(SplashActivity splash, String login, String password) {
        // button1 switches the splash screen to the sign-in form before the fields are filled;
        // button6 then submits it.
        splash.findViewById(R.id.button1).performClick();
        ((EditText) splash.findViewById(R.id.editText1)).setText(login);
        ((EditText) splash.findViewById(R.id.editText2)).setText(password);
        splash.findViewById(R.id.button6).performClick();
    }


    /**
     * Signs in through the two-argument overload with the shared test account's LOGIN and
     * PASSWORD.
     */
    static MainActivity signIn() {
        return signIn(LOGIN, PASSWORD);
    }

    static CydatraApplication app() {
        return (CydatraApplication) RuntimeEnvironment.getApplication();
    }

    /** The fragment the pager shows at the position, once its view is made. */
    static Fragment page(MainActivity main, int position) {
        // The fragment may not exist, or may have no view, right after setCurrentItem, so the
        // lookup is polled until both are present.
        ViewPager pager = main.findViewById(R.id.pager);
        pager.setCurrentItem(position);
        waitUntil(() -> pageOrNull(main, position) != null && pageOrNull(main, position).getView() != null);
        return pageOrNull(main, position);
    }

    /**
     * Finds the page by the tag FragmentPagerAdapter gives its fragments, "android:switcher:<pager
     * id>:<position>"; for position 2 that ends in ":2".
     */
    private static Fragment pageOrNull(FragmentActivity main, int position) {
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    /** The dialog the app shows over the activity with the text, once it is visible. */
    static BlurredDialog dialog(Activity activity, String text) {
        waitUntil(() -> findDialog(activity.getWindow().getDecorView(), text) != null);
        return findDialog(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search of the view tree, in child order, for a visible BlurredDialog whose texts
     * include the given text. A null text accepts any visible dialog. A hidden dialog is skipped,
     * so one that was dismissed is not found again.
     */
    private static BlurredDialog findDialog(View view, String text) {
        if (view instanceof BlurredDialog && view.getVisibility() == View.VISIBLE
                && (text == null || texts(view).contains(text))) return (BlurredDialog) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BlurredDialog d = findDialog(((ViewGroup) view).getChildAt(i), text);
                if (d != null) return d;
            }
        }
        return null;
    }

    /** The request paths logged by the stand-in since the given count of lines. */
    static List<String> paths(int from) {
        // from must not exceed the current log size, or subList throws. With from = 5 and 8 lines,
        // the last 3 paths come back, each with its leading slash.
        List<String> paths = new ArrayList<>();
        List<String> lines = GameServer.requests();
        for (String line : lines.subList(from, lines.size())) paths.add(line.split("\t")[2]);
        return paths;
    }

    /** The logged request line of the path since the given count of lines. */
    static String request(int from, String path) {
        // Returns the first matching line since from, and fails the test when the app never called
        // the path.
        List<String> lines = GameServer.requests();
        for (String line : lines.subList(from, lines.size())) if (line.split("\t")[2].equals(path)) return line;
        throw new AssertionError("no request to " + path);
    }

    @Test
    public void savedCredentialsStartTheSessionInTheViewModelsOrder() {
        CydatraPreferences.Companion.saveLoginPassword(app(), LOGIN, PASSWORD);
        // Takes the size before launch, so only this start-up's requests are examined.
        int from = GameServer.requests().size();
        MainActivity main = follow(launch());

        List<String> paths = paths(from);
        // Checks that the paths appear as an ordered subsequence; other requests may fall between
        // them. For example, with [a, x, b] and the expected order a then b: a is found at 0, so
        // at = 0; b is at index 1 of the remaining [x, b], so at = 0 + 1 + 1 = 2.
        int at = -1;
        for (String path : new String[] {"/login.htm", "/api/login.php", "/api/server_state.php", "/api/calendar.php",
                "/load/legion/news/news_view.php", "/api/transfer_ad.php", "/api/federations.php",
                "/load/press_conference/list.php", "/api/manager.php", "/api/team.php", "/api/generation.php"}) {
            int next = paths.subList(at + 1, paths.size()).indexOf(path);
            assertTrue(path + " after the steps before it in " + paths, next >= 0);
            at += next + 1;
        }
        // These values come from the server's answers for the saved account.
        assertEquals(42, app().getSessionData().getManager().getId());
        assertEquals("Test FC", app().getSessionData().getTeam().getName());
        // A signed-in account with a team opens on pager position 2, which must be the roster.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
        assertTrue(page(main, 2) instanceof RosterFragment);
    }

    /** The password goes in the request body, not its address, and no client log holds it. */
    @Test
    public void typedLoginAndPasswordSignInAndAreSaved() {
        int from = GameServer.requests().size();
        List<String> logged = new CopyOnWriteArrayList<>();
        // Collects every java.util.logging message that reaches the root logger while sign-in
        // runs.
        Handler handler = new Handler() {
            @Override public void publish(LogRecord record) { logged.add(String.valueOf(record.getMessage())); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        Logger.getLogger("").addHandler(handler);
        MainActivity main;
        try {
            main = signIn();
        } finally {
            // Removed in finally, so a failed sign-in does not leave the handler on the root
            // logger for later tests.
            Logger.getLogger("").removeHandler(handler);
        }
        assertTrue(logged.toString(), logged.stream().noneMatch(message -> message.contains(PASSWORD)));
        assertTrue(request(from, "/api/login.php").contains("username=" + LOGIN));
        // Field 6 is the raw query string, so this checks that the password is not in the URL.
        assertFalse(request(from, "/api/login.php").split("\t")[6].contains(PASSWORD));
        // The logged parameters of the form login must still include the password, proving it was
        // sent.
        assertTrue(request(from, "/login.htm").contains("password=" + PASSWORD));
        assertEquals(LOGIN, CydatraPreferences.Companion.getLogin(main));
        assertEquals(PASSWORD, CydatraPreferences.Companion.getPassword(main));
        assertEquals(2, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
    }

    /** A wrong password and an empty login both end on the app's wrong-password message. */
    @Test
    public void wrongPasswordAndEmptyLoginAreRefused() {
        SplashActivity splash = launch();
        submit(splash, LOGIN, "not-the-password");
        BlurredDialog refusal = dialog(splash, "Wrong login or password.");
        // A refused sign-in must not start any activity.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // The saved credentials are cleared again, so the next launch does not retry them.
        assertNull(CydatraPreferences.Companion.getLogin(splash));
        refusal.getButtonPositive().performClick();
        // Dismissing the refusal returns the flipper to its first child.
        assertEquals(0, ((ViewFlipper) splash.findViewById(R.id.viewFlipper1)).getDisplayedChild());

        int from = GameServer.requests().size();
        SplashActivity again = launch();
        // The relaunch also shows the first child, because no credentials were saved to retry.
        assertEquals(0, ((ViewFlipper) again.findViewById(R.id.viewFlipper1)).getDisplayedChild());
        submit(again, "", "");
        dialog(again, "Wrong login or password.");
        // The server logs parameters as key=value joined by '&', so an empty username appears as
        // "username=" followed directly by the next parameter.
        assertTrue(request(from, "/api/login.php").contains("username=&"));
        assertNull(shadowOf(again).peekNextStartedActivity());
        assertNull(app().getSessionData());
    }

    @Test
    public void guestEntersWithoutManagerOrTeam() {
        int from = GameServer.requests().size();
        SplashActivity splash = launch();
        // button3 enters as a guest, without credentials.
        splash.findViewById(R.id.button3).performClick();
        MainActivity main = follow(splash);

        assertNull(app().getSessionData().getManager());
        assertNull(app().getSessionData().getTeam());
        // A guest still loads the public press conference list but never asks for a manager or
        // calls the login API.
        assertTrue(paths(from).contains("/load/press_conference/list.php"));
        assertFalse(paths(from).contains("/api/manager.php"));
        assertFalse(paths(from).contains("/api/login.php"));
        assertTrue(page(main, 2) instanceof SelectTeamFragment);
        ViewPager pager = main.findViewById(R.id.pager);
        // For a guest, the page titles change to the signed-up and free-team wording.
        assertEquals("NOT SIGNED UP YET", pager.getAdapter().getPageTitle(1).toString());
        assertEquals("FREE TEAMS", pager.getAdapter().getPageTitle(2).toString());
        // No manager and team: no bottom drawer.
        assertNull(main.findViewById(R.id.menudrawerButton1));
    }

    /** Fills the sign-up form; null leaves a field empty. */
    static void fill(SignupActivity signup, String nick, String email, String password, String repeat, String city) {
        ((EditText) signup.findViewById(R.id.editText1)).setText(nick);
        ((EditText) signup.findViewById(R.id.editText2)).setText(email);
        ((EditText) signup.findViewById(R.id.editText3)).setText(password);
        ((EditText) signup.findViewById(R.id.editText4)).setText(repeat);
        ((EditText) signup.findViewById(R.id.editText5)).setText("Favourite club?");
        ((EditText) signup.findViewById(R.id.editText6)).setText("Test FC");
        ((EditText) signup.findViewById(R.id.editText7)).setText(city);
    }

    @Test
    public void signUpThenSignInWithTheNewAccount() {
        // Joins the counter with a clock fragment, for example "coach_1_48213", so that reruns
        // against a long-lived server do not collide either.
        String nick = "coach_" + (++accounts) + "_" + (System.nanoTime() % 100000);
        SplashActivity splash = launch();
        // button2 on the splash opens the sign-up activity.
        splash.findViewById(R.id.button2).performClick();
        SignupActivity signup = follow(splash);
        fill(signup, nick, nick + "@example.org", "secret-1", "secret-1", "Kazan");
        ((CheckBox) signup.findViewById(R.id.checkBox1)).setChecked(true);
        // Taken after filling the form, so only the submit's requests are searched.
        int from = GameServer.requests().size();
        signup.findViewById(R.id.button1).performClick();

        BlurredDialog done = dialog(signup, "You are signed up. You can sign in now.");
        String line = request(from, "/api/registration.php");
        // agreement=1 is sent because the checkbox was ticked just above.
        assertTrue(line, line.contains("username=" + nick) && line.contains("city=Kazan") && line.contains("agreement=1"));
        assertFalse(line, line.split("\t")[6].contains("secret-1"));
        // Confirming the dialog finishes the sign-up activity and leaves the splash screen
        // underneath, which is reused below.
        done.getButtonPositive().performClick();
        assertTrue(signup.isFinishing());

        submit(splash, nick, "secret-1");
        MainActivity main = follow(splash);
        // The server registers a new account with a fresh manager id and team "-1", so the session
        // has a manager but no team.
        assertNotNull(app().getSessionData().getManager());
        assertNull(app().getSessionData().getTeam());
        assertTrue(page(main, 2) instanceof SelectTeamFragment);
    }

    /** The sign-up form's own checks, each with its message, then the server's "taken" answer. */
    @Test
    public void signUpChecksTheFieldsAndReportsATakenNickname() {
        // Each row holds nick, e-mail, password, repeat, city and the expected message. The last
        // row is valid except that the contract checkbox is still unticked.
        SplashActivity splash = launch();
        splash.findViewById(R.id.button2).performClick();
        SignupActivity signup = follow(splash);
        String[][] cases = {
                {"bad nick!", "a@example.org", "secret-1", "secret-1", "Kazan", "Enter a nickname."},
                {"ab", "a@example.org", "secret-1", "secret-1", "Kazan", "The nickname must have at least 3 characters."},
                {"coach", "not-an-email", "secret-1", "secret-1", "Kazan", "The e-mail is not valid."},
                {"coach", "a@example.org", "12345", "12345", "Kazan", "The password must have at least 6 characters."},
                {"coach", "a@example.org", "secret-1", "secret-2", "Kazan", "The passwords do not match."},
                {"coach", "a@example.org", "secret-1", "secret-1", "Ka", "Enter your city."},
                {"coach", "a@example.org", "secret-1", "secret-1", "Kazan", "Accept the contract offer to sign up."},
        };
        // Counted before the loop, so any request to the registration endpoint made by an invalid
        // form would show up.
        int from = GameServer.requests().size();
        for (String[] c : cases) {
            fill(signup, c[0], c[1], c[2], c[3], c[4]);
            signup.findViewById(R.id.button1).performClick();
            // Each dialog is dismissed so that the next search does not match the previous dialog.
            dialog(signup, c[5]).getButtonPositive().performClick();
        }
        // The form's own checks must stop every case above before it reaches the server.
        assertFalse(paths(from).contains("/api/registration.php"));

        // LOGIN already names an account on the server, so registration answers "taken" instead of
        // creating one.
        fill(signup, LOGIN, "ivan@example.org", "secret-1", "secret-1", "Kazan");
        ((CheckBox) signup.findViewById(R.id.checkBox1)).setChecked(true);
        signup.findViewById(R.id.button1).performClick();
        dialog(signup, "This nickname is already taken.");
        // On a refusal, the form stays open for another try.
        assertFalse(signup.isFinishing());
    }

    @Test
    public void logoutFromTheOwnManagerPageReturnsToTheSplashScreen() {
        MainActivity main = signIn();
        // This drawer button exists only for an account with a manager and a team; it opens the
        // user's own manager page.
        main.findViewById(R.id.menudrawerButton1).performClick();
        ManagerActivity manager = follow(main);

        // The header's gear (its right end) opens the menu with "sign out".
        View signOut = ((ViewGroup) headerMenu(manager.findViewById(R.id.headerView))).getChildAt(0);
        // The first child of the header's menu must be the sign-out entry.
        assertEquals("SIGN OUT", ((android.widget.TextView) signOut).getText().toString());
        signOut.performClick();

        // Signing out must lead back to the splash screen with the saved login cleared, the
        // session ended and the flipper on its first child.
        Activity splash = follow(manager);
        assertTrue(splash instanceof SplashActivity);
        assertNull(CydatraPreferences.Companion.getLogin(splash));
        assertFalse(app().getSessionData().isSignedIn());
        assertEquals(0, ((ViewFlipper) splash.findViewById(R.id.viewFlipper1)).getDisplayedChild());
    }
}
