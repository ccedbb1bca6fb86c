/*
 * Robolectric tests of the news lists, articles, press conferences and their comments, and of the
 * news notification worker, reached through the main screen, links and taps. page adds a pager
 * page straight onto the main screen, so tests reach positions 7 and 8 without swiping. rows, row
 * and screen read what the first recycler and the whole window show. Request checks reuse
 * MessageJobsTest.requests, and the worker test reuses its scheduleWorkers. Every conference path
 * sets the conference tutorial as seen before the screen opens, since the tutorial would otherwise
 * cover the content.
 */
package ru.cydatra.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.cydatra.android.jobs.MessageJobsTest.requests;
import static ru.cydatra.android.jobs.MessageJobsTest.scheduleWorkers;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ru.cydatra.android.CydatraApplication;
import ru.cydatra.android.CydatraPreferences;
import ru.cydatra.android.AppTest;
import ru.cydatra.android.MainActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.model.team.Team;
import ru.cydatra.android.presentation.view.auth.SplashActivity;
import ru.cydatra.android.presentation.view.manager.ManagerActivity;
import ru.cydatra.android.presentation.view.match.report.MatchReportActivity;
import ru.cydatra.android.presentation.view.news.NewsActivity;
import ru.cydatra.android.presentation.view.pressconference.PressConferenceActivity;
import ru.cydatra.android.presentation.view.team.TeamActivity;
import ru.cydatra.android.tutorial.Tutorial;

/**
 * News, press conferences and their comments and the news worker
 * against the stand-in: two project news, two federation news, conferences 12 and 13, and
 * conference 555 of match report 555 (Test FC - Rival FC) with two comments.
 */
public class NewsJobsTest extends AppTest {

    /** A conference screen opens with its one-time tutorial over the content: the user has seen it. */
    static void conferenceTutorialSeen() {
        // Stores the shown flag in the app's preferences; it has to run before the conference
        // activity is created to have any effect.
        CydatraPreferences.Companion.setTutorialShown(RuntimeEnvironment.getApplication(), Tutorial.CONFERENCE, true);
    }

    /**
     * A page of the main screen's pager past the seven it shows (7 news, 8 press conferences): the
     * fragment the app's own adapter builds for the position, put on the main screen.
     */
    static Fragment page(MainActivity main, int position) {
        ViewPager pager = main.findViewById(R.id.pager);
        // getItem builds a new fragment for the position rather than fetching one the pager holds,
        // so it is added over android.R.id.content. commitNow attaches it synchronously, so
        // requireView works as soon as this returns.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    /** The texts of each row of the list, joined by " | ". */
    static List<String> rows(View root) {
        List<String> rows = new ArrayList<>();
        // Same reading as MessageJobsTest.rows, but from the first recycler under any root, so it
        // serves a page view or a whole window.
        RecyclerView recycler = root.findViewById(R.id.recycler);
        // A missing or hidden list gives zero rows, which lets waitUntil poll this before the data
        // arrives.
        if (recycler == null || recycler.getVisibility() != View.VISIBLE) return rows;
        for (int i = 0; i < recycler.getChildCount(); i++) rows.add(String.join(" | ", texts(recycler.getChildAt(i))));
        return rows;
    }

    static View row(View root, int index) {
        // Indexes attached children, not adapter positions, so the row must already be laid out; a
        // root without a recycler throws.
        return ((RecyclerView) root.findViewById(R.id.recycler)).getChildAt(index);
    }

    static List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The project news tab, whose first row is tapped, and the article it opens. */
    static NewsActivity firstProjectArticle() {
        MainActivity main = signIn(LOGIN, PASSWORD);
        // Page 7 is the news page. textView1 switches it to project news, and the tap goes on the
        // row's text view, which opens the article.
        View news = page(main, 7).requireView();
        news.findViewById(R.id.textView1).performClick();
        waitUntil(() -> rows(news).size() >= 2);
        row(news, 0).findViewById(R.id.text).performClick();
        return follow(main);
    }

    /** Conference 555 opened from the match report of game 555 (a link to it, as the app handles one). */
    static PressConferenceActivity conferenceOfMatch555() {
        conferenceTutorialSeen();
        signIn(LOGIN, PASSWORD);
        // The match report is reached through a link the app handles, and its button1 opens the
        // conference; two comment rows mark the conference as loaded.
        MatchReportActivity loading = link("https://www.game-host.example/games/id-555-0/report.htm");
        MatchReportActivity report = follow(loading);
        report.findViewById(R.id.button1).performClick();
        PressConferenceActivity conference = follow(report);
        waitUntil(() -> rows(conference.getWindow().getDecorView()).size() >= 2);
        return conference;
    }

    @Test
    public void projectAndFederationNewsAreListed() {
        View news = page(signIn(LOGIN, PASSWORD), 7).requireView();
        news.findViewById(R.id.textView1).performClick();
        waitUntil(() -> rows(news).size() >= 2);
        // Each row is a single text with the date and the title on two lines, so the whole row
        // string is compared.
        assertEquals(List.of("05.06.2025 14:30:00\nStand-in server is up", "04.06.2025 10:00:00\nSecond news item"), rows(news));
        news.findViewById(R.id.textView2).performClick();
        // textView2 switches to federation news. The wait requires the federation title at the end
        // of row 0, so the project rows still shown are not mistaken for the new list.
        waitUntil(() -> !rows(news).isEmpty() && rows(news).get(0).endsWith("Federation news"));
        assertEquals("03.06.2025 11:00:00\nCup draw", rows(news).get(1));
    }

    /** A row with only its summary loads the article, then opens it. */
    @Test
    public void readAnArticle() {
        NewsActivity article = firstProjectArticle();
        // The full text appears only after the article page view.htm is fetched; the title is
        // matched by its suffix because a label precedes it.
        waitUntil(() -> screen(article).stream().anyMatch(t -> t.startsWith("First line of the full news.")));
        assertTrue(screen(article).toString(), screen(article).stream().anyMatch(t -> t.endsWith(": Stand-in server is up")));
        assertFalse(requests("/news/id-1/view.htm").isEmpty());
    }

    @Test
    public void authorsProfileOpens() {
        NewsActivity article = firstProjectArticle();
        // textView1 of the article is its author line; waiting for it covers a layout not yet
        // built.
        waitUntil(() -> article.findViewById(R.id.textView1) != null);
        article.findViewById(R.id.textView1).performClick();
        ManagerActivity manager = follow(article);
        waitUntil(() -> screen(manager).contains("Petrov"));
    }

    /** Conference 13 offers no tribune to choose: it opens read-only, without the comment form. */
    @Test
    public void pressConferenceListOpensAConference() {
        MainActivity main = signIn(LOGIN, PASSWORD);
        View list = page(main, 8).requireView();
        waitUntil(() -> rows(list).size() >= 2);
        assertTrue(rows(list).toString(), rows(list).get(0).startsWith("How was the match?"));
        assertTrue(rows(list).toString(), rows(list).get(1).startsWith("Plans for the cup?"));
        // Row 1 is conference 13. It opens with a single answer row, and relativeLayout1, the
        // comment form, stays gone.
        row(list, 1).findViewById(R.id.text).performClick();
        PressConferenceActivity conference = follow(main);
        waitUntil(() -> rows(conference.getWindow().getDecorView()).size() == 1);
        assertTrue(rows(conference.getWindow().getDecorView()).get(0).endsWith("We want the cup."));
        assertEquals(View.GONE, conference.findViewById(R.id.relativeLayout1).getVisibility());
        assertFalse(requests("/load/press_conference/id.php", "id=13").isEmpty());
    }

    @Test
    public void pressConferenceOfAMatchShowsItsComments() {
        PressConferenceActivity conference = conferenceOfMatch555();
        // The score line and the comment authors are shown in capitals; each comment row begins
        // with the author, then the team, then ends with the text.
        assertTrue(screen(conference).toString(), screen(conference).contains("TEST FC : RIVAL FC"));
        List<String> comments = rows(conference.getWindow().getDecorView());
        assertTrue(comments.toString(), comments.get(0).startsWith("IVAN PETROV | TEST FC"));
        assertTrue(comments.toString(), comments.get(0).endsWith("We played well today."));
        assertTrue(comments.toString(), comments.get(1).startsWith("OLEG SIDOROV | RIVAL FC"));
    }

    /** The comment goes out with the chosen tribune, then the conference reloads. */
    @Test
    public void commentOnAPressConferenceIsSent() {
        PressConferenceActivity conference = conferenceOfMatch555();
        ((Spinner) conference.findViewById(R.id.spinner1)).setSelection(1);
        ((EditText) conference.findViewById(R.id.editText1)).setText("Great game!");
        conference.findViewById(R.id.button1).performClick();
        // Sending finishes this screen and starts a fresh one, so every later check reads reloaded
        // rather than conference.
        PressConferenceActivity reloaded = follow(conference);
        assertTrue(conference.isFinishing());
        assertFalse(requests("/load/press_conference/save.php", "id=555", "text=Great game!&fanat=2", LOGIN).isEmpty());
        waitUntil(() -> rows(reloaded.getWindow().getDecorView()).size() >= 2);
        assertTrue(screen(reloaded).toString(), screen(reloaded).contains("TEST FC : RIVAL FC"));
    }

    @Test
    public void commentAuthorsManagerAndTeamOpen() {
        PressConferenceActivity conference = conferenceOfMatch555();
        // The row is kept from before the first tap and reused after ManagerActivity has opened,
        // since the conference stays in place under it.
        View second = row(conference.getWindow().getDecorView(), 1);
        second.findViewById(R.id.textView2).performClick();
        ManagerActivity manager = follow(conference);
        waitUntil(() -> screen(manager).contains("Sidorov"));
        second.findViewById(R.id.textView3).performClick();
        TeamActivity team = follow(conference);
        // The team screen receives the team as a serializable extra named "team".
        assertEquals("Rival FC", ((Team) team.getIntent().getSerializableExtra("team")).getName());
    }

    /** Run by the app's WorkManager, the worker posts the newest project news; the notification opens the splash screen. */
    @Test
    public void newsWorkerNotifiesTheNewestProjectNews() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        CydatraApplication app = scheduleWorkers();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits until the worker has posted anything, then fetches the notification by the app's
        // id new_push_notify_id.
        waitUntil(() -> shadowOf(notifications).size() > 0);
        Notification notification = shadowOf(notifications).getNotification(R.id.new_push_notify_id);
        assertEquals(app.getString(R.string.project_news), shadowOf(notification).getContentTitle().toString());
        assertEquals("Stand-in server is up", shadowOf(notification).getContentText().toString());
        // Android 8 and later show a notification only on a channel that exists.
        assertNotNull(notifications.getNotificationChannel(notification.getChannelId()));
        // The content intent's saved intent shows which activity a tap on the notification would
        // start.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
    }
}
