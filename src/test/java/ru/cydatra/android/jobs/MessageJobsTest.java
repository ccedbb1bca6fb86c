/*
 * Robolectric tests that drive the app's private-message screens and the mail poller through real
 * taps, then check both what the screens show and which requests reached GameServer's log. Several
 * static helpers here are shared with the other job tests: requests filters that log by path and
 * by substrings of each line, and scheduleWorkers binds a fresh WorkManager to the current test's
 * application. Most tests sign in, open the inbox with inboxFromDrawer or inboxFromAccountPage,
 * then read it through list and rows. Those look the list fragment up anew on every call, so
 * conditions passed to waitUntil can poll them while the screen is still loading.
 */
package ru.cydatra.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import ru.cydatra.android.AppTest;
import ru.cydatra.android.CydatraApplication;
import ru.cydatra.android.GeneralAccountFragment;
import ru.cydatra.android.MainActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.data.worker.MessageWorker;
import ru.cydatra.android.presentation.view.auth.SignupActivity;
import ru.cydatra.android.presentation.view.auth.SplashActivity;
import ru.cydatra.android.presentation.view.manager.ManagerActivity;
import ru.cydatra.android.presentation.view.message.MessageListFragment;
import ru.cydatra.android.presentation.view.message.MessageMasterDetailActivity;
import ru.cydatra.android.presentation.view.message.MessageWriteActivity;
import ru.cydatra.android.utils.WorkUtils;
import ru.cydatra.stub.server.GameServer;

/**
 * Private messages and the mail poller against the stand-in: ivan's inbox holds
 * two messages from Oleg Sidorov (manager 43, Rival FC), his sent box one, and api/pm.php tells him
 * of new mail.
 */
public class MessageJobsTest extends AppTest {

    /** Signs up a new account (a manager with no team) through the form and returns its login. */
    static String signUp() {
        // The nanosecond clock modulo 1,000,000 gives a suffix of at most six digits, so each call
        // very likely registers a new login; for example, a clock of 123456789012 gives
        // reader_789012.
        String nick = "reader_" + (System.nanoTime() % 1000000);
        // setup() takes the splash screen through create, start and resume so its buttons exist;
        // button2 leads to the sign-up form that follow returns.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.button2).performClick();
        SignupActivity signup = follow(splash);
        // values and fields are paired by index, so both arrays must stay in the same order: the
        // nick is the login, and the same PASSWORD fills both password fields so that a later
        // signIn with PASSWORD works.
        String[] values = {nick, nick + "@example.org", PASSWORD, PASSWORD, "Club?", "Test FC", "Kazan"};
        int[] fields = {R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4, R.id.editText5, R.id.editText6, R.id.editText7};
        for (int i = 0; i < fields.length; i++) ((EditText) signup.findViewById(fields[i])).setText(values[i]);
        ((CheckBox) signup.findViewById(R.id.checkBox1)).setChecked(true);
        // The tap only starts registration. The wait below holds until a registration request
        // carrying this nick is logged, so callers can sign in with the returned login right away.
        signup.findViewById(R.id.button1).performClick();
        waitUntil(() -> !requests("/api/registration.php", "username=" + nick).isEmpty());
        return nick;
    }

    /**
     * WorkManager keeps one instance per process while Robolectric makes an application per test:
     * binds a new one to this test's application with the app's own configuration (its
     * HiltWorkerFactory), then schedules the workers as the application does at its start.
     */
    static CydatraApplication scheduleWorkers() {
        // The cast relies on Robolectric creating the app's own application class, whose
        // WorkManager configuration is read further down.
        CydatraApplication app = (CydatraApplication) RuntimeEnvironment.getApplication();
        // Online: on API 26+ WorkManager's CONNECTED constraint also asks for a validated network.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The validated capabilities are set on the network the ConnectivityManager reports as
        // active, so the constrained workers see a usable connection instead of staying enqueued
        // until waitUntil gives up.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
        Configuration config = app.getWorkManagerConfiguration();
        // setDelegate makes every later WorkManager.getInstance return this instance, which is
        // built on this test's application with the app's configuration, so workers run through
        // the app's own factory on the configuration's executor.
        WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createTestWorkManager(app, config,
                new WorkManagerTaskExecutor(config.getTaskExecutor())));
        // Both workers are scheduled as at app start; WorkManager tags each request with its
        // worker class name, which messageWorker relies on to find the MessageWorker.
        WorkUtils.INSTANCE.startNewsWorker(app);
        WorkUtils.INSTANCE.startMessageWorker(app);
        return app;
    }

    /** Swipes to the account page and taps its messages button. */
    static MessageMasterDetailActivity inboxFromAccountPage(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
        // Pager item 1 is the account page, and its btn3 starts the message screen that follow
        // returns; callers wait for the rows themselves.
        fragment(main, GeneralAccountFragment.class).requireView().findViewById(R.id.btn3).performClick();
        return follow(main);
    }

    /** Opens the inbox with the bottom drawer's messages button and waits for its rows. */
    static MessageMasterDetailActivity inboxFromDrawer(MainActivity main) {
        main.findViewById(R.id.menudrawerButton3).performClick();
        MessageMasterDetailActivity inbox = follow(main);
        // The list fills asynchronously, so the helper waits for at least two rows, the number the
        // inbox tests read.
        waitUntil(() -> rows(inbox).size() >= 2);
        return inbox;
    }

    /** The fragment of the type with its view made, at the activity's top level or one below, or null. */
    static <F extends Fragment> F nestedFragment(FragmentActivity activity, Class<F> type) {
        // Looks at the activity's fragments and one level of their children, and no deeper.
        // Fragments whose view is not made yet are skipped, so a caller's requireView never meets
        // a null view.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child) && child.getView() != null) return type.cast(child);
            }
        }
        return null;
    }

    /**
     * Returns null while no list fragment has a view, so conditions given to waitUntil can call it
     * before the screen has loaded.
     */
    static RecyclerView list(MessageMasterDetailActivity activity) {
        MessageListFragment list = nestedFragment(activity, MessageListFragment.class);
        return list == null ? null : list.requireView().findViewById(R.id.recycler);
    }

    /** The rows the message list shows, each as its texts joined by " | ". */
    static List<String> rows(MessageMasterDetailActivity activity) {
        List<String> rows = new ArrayList<>();
        RecyclerView recycler = list(activity);
        // An absent or hidden recycler gives an empty list rather than an error, so a screen that
        // is still loading reads as zero rows.
        if (recycler == null || recycler.getVisibility() != View.VISIBLE) return rows;
        // Only attached children are read, so rows outside the laid-out window are not counted.
        // Each row's texts in view order become, for example, "A | B", which tests match by prefix
        // or split on " | ".
        for (int i = 0; i < recycler.getChildCount(); i++) rows.add(String.join(" | ", texts(recycler.getChildAt(i))));
        return rows;
    }

    /** The request log's lines of the path that hold all the given parts. */
    static List<String> requests(String path, String... parts) {
        // Each log line is tab-separated with the path as its third field. Every part must occur
        // somewhere in the whole line, in any order. With no parts, every line of that path
        // matches.
        return GameServer.requests().stream()
                .filter(line -> line.split("\t")[2].equals(path))
                .filter(line -> { for (String p : parts) if (!line.contains(p)) return false; return true; })
                .collect(Collectors.toList());
    }

    /** Opens the inbox and taps its first message (message 5, "Привет" from Oleg Sidorov). */
    static MessageMasterDetailActivity readFirstMessage() {
        MessageMasterDetailActivity inbox = inboxFromDrawer(signIn(LOGIN, PASSWORD));
        // Child 0 is the first row on screen; the wait ends when the reading pane's body becomes
        // visible.
        list(inbox).getChildAt(0).performClick();
        waitUntil(() -> inbox.findViewById(R.id.text_read_content).getVisibility() == View.VISIBLE);
        return inbox;
    }

    @Test
    public void inboxOpensFromTheAccountPage() {
        MessageMasterDetailActivity inbox = inboxFromAccountPage(signIn(LOGIN, PASSWORD));
        waitUntil(() -> rows(inbox).size() >= 2);
        assertTrue(rows(inbox).get(0), rows(inbox).get(0).startsWith("Oleg Sidorov (Rival FC) | Привет"));
        assertTrue(rows(inbox).get(1), rows(inbox).get(1).startsWith("Oleg Sidorov (Rival FC) | Товарищеский матч?"));
        // type=1 marks the inbox load, while sentMessagesAreListed checks type=2 for the sent box.
        assertFalse(requests("/load/user/private_message/load_pm.php", "type=1", LOGIN).isEmpty());
        // the next page is asked for, comes back empty and ends the list: no message twice
        waitUntil(() -> !requests("/load/user/private_message/load_pm.php", "type=1&page=1", LOGIN).isEmpty());
        // Idling the main looper delivers the empty next page to the adapter before the count is
        // read, so a page that re-added earlier rows would make the count exceed 2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list(inbox).getAdapter().getItemCount());
    }

    @Test
    public void sentMessagesAreListed() {
        MessageMasterDetailActivity inbox = inboxFromDrawer(signIn(LOGIN, PASSWORD));
        // The wait requires the first row to contain the reply subject, because the inbox rows
        // stay on screen until the sent list has replaced them.
        inbox.findViewById(R.id.text_outgoing).performClick();
        waitUntil(() -> !rows(inbox).isEmpty() && rows(inbox).get(0).contains("Ответ"));
        assertFalse(requests("/load/user/private_message/load_pm.php", "type=2", LOGIN).isEmpty());
    }

    /** User and team notifications come merged, newest first. */
    @Test
    public void notificationsComeMergedNewestFirst() {
        MessageMasterDetailActivity inbox = inboxFromDrawer(signIn(LOGIN, PASSWORD));
        inbox.findViewById(R.id.text_notifications).performClick();
        // Requiring a first row that starts with "Система" tells the merged list apart from the
        // inbox rows still shown.
        waitUntil(() -> rows(inbox).size() >= 4 && rows(inbox).get(0).startsWith("Система"));
        // Field 1 of each row is the title. The expected order interleaves both sources by date,
        // so a plain concatenation of the two feeds would fail.
        List<String> names = rows(inbox).stream().map(r -> r.split(" \\| ")[1]).collect(Collectors.toList());
        assertEquals(List.of("Добро пожаловать", "Тренировка проведена", "Новый сезон", "Игрок травмирован"), names);
    }

    @Test
    public void readAMessage() {
        MessageMasterDetailActivity inbox = readFirstMessage();
        assertTrue(text(inbox, R.id.text_read_content).startsWith("Текст личного сообщения."));
        assertTrue(text(inbox, R.id.text_read_title).endsWith(": Привет"));
        assertTrue(text(inbox, R.id.text_read_from).endsWith(": Oleg Sidorov"));
        // The read request carries the message id together with the sender id 43 and the recipient
        // id 42.
        assertFalse(requests("/load/user/private_message/show_message.php", "message=5&sender=43&recipient=42").isEmpty());
    }

    /** An answer without the body row is read as an empty message (and reported), not as a failure. */
    @Test
    public void anAnswerWithoutTheBodyRowReadsAsEmpty() {
        MessageMasterDetailActivity inbox = inboxFromDrawer(signIn(LOGIN, PASSWORD));
        // Row 1 is the message whose answer lacks the body row. The reader still opens, and its
        // content starts with the dashes it shows in place of a body.
        list(inbox).getChildAt(1).performClick();
        waitUntil(() -> inbox.findViewById(R.id.text_read_content).getVisibility() == View.VISIBLE);
        assertTrue(text(inbox, R.id.text_read_content).trim().startsWith("---"));
        assertTrue(text(inbox, R.id.text_read_title).endsWith(": Товарищеский матч?"));
    }

    @Test
    public void replyAndSend() {
        MessageMasterDetailActivity inbox = readFirstMessage();
        inbox.findViewById(R.id.btn_reply).performClick();
        // Reply copies the sender into the recipient field and prefixes the subject with "Re: ".
        assertEquals("Oleg Sidorov", text(inbox, R.id.edit_to));
        assertEquals("Re: Привет", text(inbox, R.id.edit_theme));
        ((EditText) inbox.findViewById(R.id.edit_message)).setText("See you on Sunday");
        inbox.findViewById(R.id.btn_send).performClick();
        // The log holds the values decoded, with spaces as spaces. All three fields are matched as
        // one substring, so they must appear in exactly this order, joined by "&".
        waitUntil(() -> !requests("/load/user/private_message/send_message.php",
                "text=See you on Sunday&subject=Re: Привет&recipient=Oleg Sidorov", LOGIN).isEmpty());
    }

    /** Another manager's page offers "write": it opens the write screen with this Intent. */
    @Test
    public void writeFromAManagersPage() {
        signIn(LOGIN, PASSWORD);
        // The extra keys are the names MessageWriteActivity reads, spelled exactly as they stand;
        // the empty theme leaves the subject for the user to fill in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageWriteActivity.class)
                .putExtra("DATA_KEY_RECIPENT", "Oleg Sidorov").putExtra("DATA_KEY_THEME", "");
        MessageWriteActivity write = Robolectric.buildActivity(MessageWriteActivity.class, intent).setup().get();
        // Waits until the form is inflated before editText1 is read.
        waitUntil(() -> write.findViewById(R.id.editText1) != null);
        assertEquals("Oleg Sidorov", text(write, R.id.editText1));
        ((EditText) write.findViewById(R.id.editText2)).setText("Friendly");
        ((EditText) write.findViewById(R.id.editText3)).setText("Shall we play on Sunday?");
        write.findViewById(R.id.button1).performClick();
        // Success is judged first by the confirmation string anywhere in the window, then by the
        // logged request.
        waitUntil(() -> texts(write.getWindow().getDecorView()).contains(write.getString(R.string.message_was_sent_successfully)));
        assertFalse(requests("/load/user/private_message/send_message.php",
                "text=Shall we play on Sunday?&subject=Friendly&recipient=Oleg Sidorov", LOGIN).isEmpty());
    }

    @Test
    public void deleteFromTheListsContextMenu() {
        MessageMasterDetailActivity inbox = inboxFromDrawer(signIn(LOGIN, PASSWORD));
        // A long click opens an AlertDialog list. Its item 0 must be the delete string, and
        // performItemClick on position 0 chooses it as a tap would, without needing a view.
        list(inbox).getChildAt(0).performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(inbox.getString(R.string.delete), menu.getListView().getAdapter().getItem(0).toString());
        menu.getListView().performItemClick(null, 0, 0);
        // message=5 is the id of the first row, the same one readAMessage opens.
        waitUntil(() -> !requests("/load/user/private_message/delete_message.php", "message=5", LOGIN).isEmpty());
    }

    @Test
    public void sendersProfileOpens() {
        MessageMasterDetailActivity inbox = readFirstMessage();
        // Tapping the sender's name opens ManagerActivity. The check waits for the surname, which
        // appears only after api/manager.php for id 43 has answered.
        inbox.findViewById(R.id.text_read_from).performClick();
        ManagerActivity manager = follow(inbox);
        waitUntil(() -> texts(manager.getWindow().getDecorView()).contains("Sidorov"));
        assertFalse(requests("/api/manager.php", "id=43").isEmpty());
    }

    /** The server's "no messages of this type" page gives an empty list; "0" from api/pm.php leaves no unread flag. */
    @Test
    public void aNewAccountHasAnEmptyInboxAndNoNewMail() throws Exception {
        String login = signUp();
        MessageMasterDetailActivity inbox = inboxFromAccountPage(signIn(login, PASSWORD));
        // An unloaded list also reads as zero rows, so the wait first needs at least two load_pm
        // requests for this login and a list that exists.
        waitUntil(() -> requests("/load/user/private_message/load_pm.php", login).size() >= 2 && list(inbox) != null);
        assertEquals(0, rows(inbox).size());

        CydatraApplication app = scheduleWorkers();
        // Waiting for both a logged poll and the worker back in ENQUEUED means a run has finished,
        // so the flag below is read after the worker could have set it.
        waitUntil(() -> !requests("/api/pm.php", login).isEmpty() && messageWorker(app) == WorkInfo.State.ENQUEUED);
        assertFalse(app.getSessionData().hasUnreadMessage());
    }

    static WorkInfo.State messageWorker(CydatraApplication app) {
        try {
            // get() blocks on the query's future. The first WorkInfo with the worker's tag is
            // taken, and any failure, an empty result included, is rethrown as an AssertionError
            // with its cause.
            return WorkManager.getInstance(app).getWorkInfosByTag(MessageWorker.class.getName()).get().get(0).getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The worker, run by the app's WorkManager, finds new mail; the next screen's envelope opens the inbox. */
    @Test
    public void messageWorkerSetsTheUnreadFlagThatTheEnvelopeShows() {
        MainActivity main = signIn(LOGIN, PASSWORD);
        CydatraApplication app = scheduleWorkers();
        // The unread flag lives in the application's session data and is set only by the worker
        // run that scheduleWorkers starts.
        waitUntil(() -> app.getSessionData().hasUnreadMessage());
        main.findViewById(R.id.menudrawerButton1).performClick();
        ManagerActivity manager = follow(main);
        // The manager screen is opened after the flag is set, so its envelope is tapped only once
        // it has mail to show. Two inbox rows confirm that it opened the inbox.
        manager.findViewById(R.id.icon_envelope).performClick();
        MessageMasterDetailActivity inbox = follow(manager);
        waitUntil(() -> rows(inbox).size() >= 2);
    }
}
