/*
 * Checks the main screen after sign-in: its seven pages and indicator, the drawer, the unread-mail
 * notice raised by the message worker, the about page's links, invite and tutorial reset, the
 * account page, the language spinners and the finances purchase. Most tests start from
 * StartJobsTest.signIn and reach pages through its page helper, which makes a page current and
 * waits for its view. Dialogs and requests are checked through StartJobsTest's dialog and paths
 * helpers, with request counts taken just before the action under test. Screens opened by a tap
 * are picked up with follow before their views are inspected.
 */
package ru.cydatra.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.cydatra.android.jobs.StartJobsTest.app;
import static ru.cydatra.android.jobs.StartJobsTest.dialog;
import static ru.cydatra.android.jobs.StartJobsTest.launch;
import static ru.cydatra.android.jobs.StartJobsTest.page;
import static ru.cydatra.android.jobs.StartJobsTest.paths;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ru.cydatra.android.AppTest;
import ru.cydatra.android.CydatraPreferences;
import ru.cydatra.android.GeneralAccountFragment;
import ru.cydatra.android.InfoFragment;
import ru.cydatra.android.MainActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.RosterFragment;
import ru.cydatra.android.TextActivity;
import ru.cydatra.android.data.worker.MessageWorker;
import ru.cydatra.android.presentation.view.auth.SignupActivity;
import ru.cydatra.android.presentation.view.auth.SplashActivity;
import ru.cydatra.android.presentation.view.federation.FederationFragment;
import ru.cydatra.android.presentation.view.message.MessageMasterDetailActivity;
import ru.cydatra.android.presentation.view.player.transfers.PlayerMarketFragment;
import ru.cydatra.android.presentation.view.purchases.InAppPurchasesActivity;
import ru.cydatra.android.presentation.view.team.TeamActivity;
import ru.cydatra.android.presentation.view.tournaments.TournamentFragment;
import ru.cydatra.android.presentation.view.tournaments.calendar.CalendarFragment;
import ru.cydatra.android.tutorial.Tutorial;
import ru.cydatra.stub.server.GameServer;

/** MainActivity's pages and drawer, the unread-mail toast, InfoFragment's links, the account page and the language setting. */
public class StartPagesJobsTest extends AppTest {

    @Test
    public void mainShowsSevenPagesWithTheIndicatorsTitles() {
        MainActivity main = StartJobsTest.signIn();
        ViewPager pager = main.findViewById(R.id.pager);
        // The adapter must report exactly seven pages, in the order of the two arrays below.
        assertEquals(7, pager.getAdapter().getCount());
        Class<?>[] pages = {InfoFragment.class, GeneralAccountFragment.class, RosterFragment.class,
                PlayerMarketFragment.class, FederationFragment.class, TournamentFragment.class, CalendarFragment.class};
        String[] titles = {"ABOUT APP", "MANAGER", "MY MATCHES", "TRANSFER MARKET", "FEDERATIONS", "TOURNAMENTS", "CALENDAR"};
        for (int i = 0; i < pages.length; i++) {
            // page makes each position current in turn, so after the loop the pager rests on the
            // last page, 6.
            assertTrue(i + ": " + page(main, i), pages[i].isInstance(page(main, i)));
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i).toString());
        }
        // A tap on the indicator's left third moves one page back.
        View indicator = main.findViewById(R.id.indicator);
        // A single ACTION_UP at (1, 1) with no preceding DOWN is enough; that point lies in the
        // indicator's left third.
        long now = android.os.SystemClock.uptimeMillis();
        indicator.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        // From page 6 the tap moves one page back, to 5.
        assertEquals(5, pager.getCurrentItem());
    }

    @Test
    public void drawerShowsManagerTeamMessagesAndTheGenerationCountdown() {
        MainActivity main = StartJobsTest.signIn();
        assertEquals("Test FC", ((Button) main.findViewById(R.id.menudrawerButton2)).getText().toString());
        assertEquals(app().getSessionData().getManager().getNickname(),
                ((Button) main.findViewById(R.id.menudrawerButton1)).getText().toString());
        assertEquals("Messages", ((Button) main.findViewById(R.id.menudrawerButton3)).getText().toString());
        TextView title = main.findViewById(R.id.menudrawerTextViewGenerationTitle);
        // The generation title carries a day number after ", day ".
        assertTrue(title.getText().toString(), title.getText().toString().contains(", day "));
        TextView timer = main.findViewById(R.id.menudrawerTextViewGenerationTimer);
        // The countdown text is filled after the drawer is built, so the test waits for it instead
        // of reading it at once.
        waitUntil(() -> timer.getText().length() > 0);

        main.findViewById(R.id.menudrawerButton2).performClick();
        assertTrue(follow(main) instanceof TeamActivity);
        // Counted after the team screen is opened so only the messages button's requests are
        // searched.
        int from = GameServer.requests().size();
        main.findViewById(R.id.menudrawerButton3).performClick();
        assertTrue(follow(main) instanceof MessageMasterDetailActivity);
        assertTrue(paths(from).contains("/load/user/private_message/load_pm.php"));
    }

    @Test
    public void messageWorkerFindsNewMailAndTheNextScreenShowsTheToast() throws Exception {
        MainActivity main = StartJobsTest.signIn();
        // The worker as WorkManager makes it, through the application's worker factory.
        Executor executor = Executors.newSingleThreadExecutor();
        // The worker comes from the application's own worker factory, so any dependencies the
        // factory supplies are present, with empty input data and no tags.
        ListenableWorker worker = app().getWorkerFactory().createWorker(app(), MessageWorker.class.getName(),
                new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(), new WorkerParameters.RuntimeExtras(), 0, 0,
                        executor, new WorkManagerTaskExecutor(executor), app().getWorkerFactory(), null, null));
        // startWork returns a future; the test polls it until the worker has finished.
        Future<ListenableWorker.Result> result = worker.startWork();
        waitUntil(result::isDone);
        // The worker's result is read from the session data, not from the worker's Result.
        assertTrue(app().getSessionData().hasUnreadMessage());

        main.findViewById(R.id.menudrawerButton2).performClick();
        Activity team = follow(main);
        // The next screen opened, the team screen, shows the envelope for the unread mail, and its
        // container is visible.
        View envelope = team.findViewById(R.id.icon_envelope);
        assertNotNull(envelope);
        assertEquals(View.VISIBLE, team.findViewById(R.id.container).getVisibility());
        envelope.performClick();
        assertTrue(follow(team) instanceof MessageMasterDetailActivity);
    }

    @Test
    public void aboutOpensTheTextFromTheAssets() {
        MainActivity main = StartJobsTest.signIn();
        page(main, 0).getView().findViewById(R.id.textView2).performClick();
        TextActivity about = follow(main);
        // The screen's title and body come from the about text; only the body's opening sentence
        // is compared.
        assertTrue(texts(about.getWindow().getDecorView()).contains("WHO WE ARE"));
        assertTrue(((TextView) about.findViewById(R.id.textView2)).getText().toString().startsWith("Cydatra is an online football manager."));
    }

    @Test
    public void siteAndForumOpenInTheBrowser() {
        MainActivity main = StartJobsTest.signIn();
        View info = page(main, 0).getView();
        info.findViewById(R.id.textView3).performClick();
        // getNextStartedActivity removes the intent it returns, so the second call below yields
        // the forum intent, not the site intent again.
        Intent site = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://www.game-site.example", site.getDataString());
        info.findViewById(R.id.textView4).performClick();
        assertEquals("https://forum.game-site.example/", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void inviteSharesTheRegistrationLinkWithTheManagersId() {
        MainActivity main = StartJobsTest.signIn();
        page(main, 0).getView().findViewById(R.id.textView5).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent, whose text carries the manager id 42 in the link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.game-site.example/id-42/registration.htm", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Invitation to the game", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared link opens the app's sign-up with the manager as the one who recommends.
        SignupActivity signup = link(send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("42", text(signup, R.id.editText8));
        // A link whose id is not a number opens the form with no one recommending.
        assertEquals("", text(link("https://www.game-site.example/id-abc/registration.htm"), R.id.editText8));
    }

    @Test
    public void tutorialResetShowsTheWelcomeAgain() {
        MainActivity main = StartJobsTest.signIn();
        // Both tutorial flags are set first so the reset has something to clear.
        CydatraPreferences.Companion.setTutorialShown(main, Tutorial.WELCOME, true);
        CydatraPreferences.Companion.setTutorialShown(main, Tutorial.TEAM, true);
        // The dialog shown after sign-in is closed so the lookup below can only find the welcome
        // dialog the reset opens.
        main.dismissDialog();
        page(main, 0).getView().findViewById(R.id.textView6).performClick();
        // The reset clears the team flag as well, not only the welcome flag.
        assertFalse(CydatraPreferences.Companion.isTutorialShown(main, Tutorial.TEAM));
        assertNotNull(main.getBlurredDialog());
        assertNotNull(dialog(main, main.getString(R.string.tutorial_welcome)));
    }

    @Test
    public void guestInfoPageHidesInviteAndTutorialReset() {
        SplashActivity splash = launch();
        splash.findViewById(R.id.button3).performClick();
        MainActivity main = follow(splash);
        View info = page(main, 0).getView();
        // For a guest the invite and tutorial reset entries are gone, not merely hidden.
        assertEquals(View.GONE, info.findViewById(R.id.textView5).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.textView6).getVisibility());
        View account = page(main, 1).getView();
        assertEquals("Sign in", ((Button) account.findViewById(R.id.btn1)).getText().toString());
        assertEquals("Sign up", ((Button) account.findViewById(R.id.btn3)).getText().toString());
        account.findViewById(R.id.btn1).performClick();
        // The account page's sign-in button returns to the splash screen with the sign-in form
        // already shown.
        Activity form = follow(main);
        assertTrue(form instanceof SplashActivity);
        assertTrue(form.findViewById(R.id.editText1).isShown());
    }

    @Test
    public void accountPageShowsMoneyAndOpensTheTeam() {
        MainActivity main = StartJobsTest.signIn();
        View account = page(main, 1).getView();
        assertTrue(texts(account).toString(), texts(account).contains("Manager: Ivan"));
        assertTrue(texts(account).contains("Manage the team: Test FC"));
        assertTrue(texts(account).contains("My messages"));
        // Both amounts are shown grouped by thousands with commas.
        assertTrue(texts(account).toString(), texts(account).contains("Team: 5,000,000$"));
        assertTrue(texts(account).toString(), texts(account).contains("Manager: 125,000 FM"));
        account.findViewById(R.id.btn2).performClick();
        assertTrue(follow(main) instanceof TeamActivity);
    }

    @Test
    public void languageSpinnerSwitchesThePagesToRussianAndBack() {
        MainActivity main = StartJobsTest.signIn();
        ((Spinner) page(main, 1).getView().findViewById(R.id.view_language)).setSelection(1);
        MainActivity russian = follow(main);
        // The old instance is finishing, so only the new activity's views are checked.
        assertTrue(main.isFinishing());
        assertEquals("RU", CydatraPreferences.Companion.getLanguage(russian));
        ViewPager pager = russian.findViewById(R.id.pager);
        // The first title is the upper-cased about_app string in the new locale, and also the
        // literal Russian text.
        assertEquals(russian.getString(R.string.about_app).toUpperCase(), pager.getAdapter().getPageTitle(0).toString());
        assertEquals("О ПРИЛОЖЕНИИ", pager.getAdapter().getPageTitle(0).toString());

        ((Spinner) page(russian, 1).getView().findViewById(R.id.view_language)).setSelection(0);
        MainActivity english = follow(russian);
        assertEquals("EN", CydatraPreferences.Companion.getLanguage(english));
        assertEquals("ABOUT APP", ((ViewPager) english.findViewById(R.id.pager)).getAdapter().getPageTitle(0).toString());
    }

    @Test
    public void splashSpinnerRecreatesTheStartScreenInTheOtherLanguage() {
        // Built without the launcher intent; the controller keeps returning the current instance
        // through get() after the screen is recreated.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ((Spinner) splash.get().findViewById(R.id.spinner_language)).setSelection(1);
        // Recreation is not immediate, so the test waits until the Russian label appears.
        waitUntil(() -> texts(splash.get().getWindow().getDecorView()).contains("Войти"));
        // The full list of texts, in view-tree order, shows that every start-screen label changed,
        // not just one.
        assertEquals(List.of("Русский", "Войти", "Регистрация", "Демо", "Выход"), texts(splash.get().getWindow().getDecorView()));
        assertEquals("RU", CydatraPreferences.Companion.getLanguage(splash.get()));
        ((Spinner) splash.get().findViewById(R.id.spinner_language)).setSelection(0);
        waitUntil(() -> texts(splash.get().getWindow().getDecorView()).contains("Sign in"));
        assertEquals("EN", CydatraPreferences.Companion.getLanguage(splash.get()));
    }

    @Test
    public void buyFinancesIsNotPaidAndTheFinancesStay() {
        MainActivity main = StartJobsTest.signIn();
        // Snapshot of the manager's money to compare after the failed purchase.
        String money = app().getSessionData().getManager().getMoney();
        page(main, 1).getView().findViewById(R.id.btn_buy_manager_finances).performClick();
        InAppPurchasesActivity shop = follow(main);
        String amount = ((TextView) shop.findViewById(R.id.fm_amount)).getText().toString();
        // 125000, grouped as the account and manager pages show it.
        assertEquals("Amount, FM: 125,000 FM", amount);
        shop.findViewById(R.id.buy_finances).performClick();
        // The purchase fails with a toast and charges nothing.
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
        assertEquals(money, app().getSessionData().getManager().getMoney());
        // The label is unchanged after the failure.
        assertEquals(amount, ((TextView) shop.findViewById(R.id.fm_amount)).getText().toString());
    }
}
