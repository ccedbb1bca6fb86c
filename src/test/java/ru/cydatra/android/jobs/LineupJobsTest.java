/*
 * Covers sending, saving and reloading a line-up request and the refusals on those paths, and
 * provides the static helpers both test classes build on. A request is reached by signing in,
 * opening the manager from the roster page, choosing an upcoming match with a new-or-edit choice
 * and following into CompositionActivity; pages are then reached by pager index. Child screens
 * started for a result are built from the captured intent, driven, and their results handed back
 * by hand. Server traffic is checked by counting lines of GameServer's request log before and
 * after an action. UI waits go through waitUntil, with conditions that also require no tutorial on
 * screen.
 */
package ru.cydatra.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import ru.cydatra.android.AppTest;
import ru.cydatra.android.BlurredDialog;
import ru.cydatra.android.MainActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.RosterFragment;
import ru.cydatra.android.model.composition.Composition;
import ru.cydatra.android.model.player.Player;
import ru.cydatra.android.model.player.Position;
import ru.cydatra.android.presentation.view.composition.CompositionActivity;
import ru.cydatra.android.presentation.view.composition.CompositionManagerActivity;
import ru.cydatra.android.presentation.view.composition.PickPlayersFragment;
import ru.cydatra.android.presentation.view.composition.ReplaceActivity;
import ru.cydatra.android.presentation.view.composition.ResultFragment;
import ru.cydatra.android.presentation.view.match.ScheduleActivity;
import ru.cydatra.android.presentation.view.player.PlayerSelectActivity;
import ru.cydatra.stub.server.GameServer;

/**
 * Line-up request jobs: prepare and send the request for an upcoming match, save it to
 * a file, load an earlier one and send it again, with the refusals the code checks, each from the
 * app's start against the stand-in game server. Its helpers also serve LineupEditJobsTest.
 */
public class LineupJobsTest extends AppTest {

    // ==== prepare and send the request ====

    @Test
    public void lineUpIsPreparedAndSentForLeagueMatch() throws Exception {
        CompositionActivity request = newRequest("Rival FC");
        // The drawer's header names the match and its day; the opponent was loaded for it.
        String day = ((TextView) request.findViewById(R.id.textView4)).getText().toString();
        assertTrue(day, day.contains("сезон: 5, день: 4"));
        assertTrue(requested("GET", "/api/team.php", "id=11"));
        pickEleven(request);
        // The result page is at index 7 for this request, the index savedFile uses when
        // isReplacesAvailable is false.
        ResultFragment result = page(request, ResultFragment.class, 7);
        ((EditText) result.requireView().findViewById(R.id.editText1)).setText("Derby");
        // Counts taken before the tap let the waits below detect one new upload, generation load
        // and server state load, whatever earlier tests left in the log.
        int sends = count("POST", "/team/send_composition.htm", "match=777&random=3&composition=(file,");
        int generations = count("GET", "/api/generation.php", "");
        int states = count("GET", "/api/server_state.php", "");
        tapText(request, result.requireView(), request.getString(R.string.send));
        // The upload must name match 777, random 3 and a file part, checked as a substring of its
        // parameters.
        waitUntil(() -> count("POST", "/team/send_composition.htm", "match=777&random=3&composition=(file,") == sends + 1);
        String sent = request.getString(R.string.composition_sent_success);
        // Only the part of the success message before its first '%' is searched for, because the
        // rest is filled in when the dialog is built.
        BlurredDialog done = dialogWith(request, sent.substring(0, sent.indexOf('%')));
        // The generation, then the server state, are reloaded after the line-up was taken.
        waitUntil(() -> count("GET", "/api/generation.php", "") > generations && count("GET", "/api/server_state.php", "") > states);
        done.getButtonPositive().performClick();
        // Dismissing the success dialog finishes the request with RESULT_OK.
        assertTrue(request.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(request).getResultCode());
        // The uploaded file, kept by the stand-in, decodes to the name and players chosen.
        String line = GameServer.requests().stream().filter(l -> l.contains("/team/send_composition.htm")).reduce((x, y) -> y).get();
        // The file path sits between "bytes, " (7 characters, hence the +7) and the next ')'. A
        // line holding "(file, 120 bytes, /tmp/a.leg)" gives "/tmp/a.leg".
        String upload = line.substring(line.indexOf("bytes, ") + 7, line.indexOf(')', line.indexOf("bytes, ")));
        Composition sentRequest;
        try (InputStream in = new FileInputStream(upload)) {
            // Decoding uses the same session data as save, so the uploaded file reads like a saved
            // one.
            sentRequest = Composition.decodeStream(in, request.getSessionData());
        }
        assertEquals("Derby", sentRequest.getName());
        // Slot by slot, the uploaded ids must equal those in the request.
        for (int slot = 0; slot < 11; slot++) assertEquals(request.getPlayer(slot).getId(), sentRequest.getPlayer(slot).getId());
    }

    // ==== save the request to a file ====

    @Test
    public void lineUpIsSavedToFileThatDecodesToTheChosenPlayers() throws Exception {
        CompositionActivity request = newRequest("Rival FC");
        pickEleven(request);
        Composition saved = save(request, "Saved one");
        assertEquals("Saved one", saved.getName());
        for (int slot = 0; slot < 11; slot++) {
            assertEquals(request.getPlayer(slot).getId(), saved.getPlayer(slot).getId());
            // The x coordinates are compared with a delta of 1, so a one-unit shift after the
            // round trip still passes.
            assertEquals(request.getPositionDefense(slot).x, saved.getPositionsDefense()[slot].x, 1);
        }
        // 107 is the head of the CM queue in pickEleven, so this holds only if slot 6 is the first
        // slot pickEleven fills with a CM.
        assertEquals(107, saved.getPlayer(6).getId());
    }

    // ==== load an earlier request and edit it ====

    @Test
    public void earlierRequestIsLoadedFromPlayedMatchAndSentAgain() {
        CompositionManagerActivity manager = manager();
        // Choice 1 edits an earlier request, which starts the schedule screen where a match is
        // picked.
        choose(manager, "Rival FC", 1);
        ShadowActivity.IntentForResult started = started(manager);
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class, started.intent).setup().get();
        // Counting the .leg downloads before the row tap shows that the tap fetches the stored
        // request exactly once.
        int loads = count("GET", "/requests/10/555.leg", "");
        clickRow(schedule, "Rival FC");
        // The schedule finishes after the request has loaded; only then is its result handed to
        // the manager.
        waitUntil(schedule::isFinishing);
        assertEquals(loads + 1, count("GET", "/requests/10/555.leg", ""));
        shadowOf(manager).receiveResult(started.intent, shadowOf(schedule).getResultCode(), shadowOf(schedule).getResultIntent());
        // The manager then starts the request screen with the loaded request, and follow picks
        // that screen up.
        CompositionActivity request = follow(manager);
        closeTutorial(request);
        List<String> shown = texts(page(request, PickPlayersFragment.class, 1).requireView());
        // The players page must show the loaded line-up, so its rows carry the stored players.
        assertTrue(shown.toString(), shown.contains("#1 Petr Keeper") && shown.contains("#3 Anton Left"));
        // Index 8 is used here, where the new-request tests use 7; savedFile picks 8 when
        // isReplacesAvailable is true.
        ResultFragment result = page(request, ResultFragment.class, 8);
        EditText name = result.requireView().findViewById(R.id.editText1);
        assertEquals("Stand-in request", name.getText().toString());
        // The slider counts from 0 under its one-based label: the loaded ticket shows, and is what a touch keeps.
        SeekBar ticket = result.requireView().findViewById(R.id.seekBar1);
        assertEquals(10, request.getRequestTicket());
        assertEquals("10", ((TextView) result.requireView().findViewById(R.id.textView1)).getText().toString());
        // Progress 9 plus one gives the loaded ticket 10, matching the label.
        assertEquals(10, ticket.getProgress() + 1);
        name.setText("Stand-in request, edited");
        int sends = count("POST", "/team/send_composition.htm", "match=777");
        tapText(request, result.requireView(), request.getString(R.string.send));
        // The edited request must go out as one more upload for match 777.
        waitUntil(() -> count("POST", "/team/send_composition.htm", "match=777") == sends + 1);
    }

    // ==== Error paths ====

    @Test
    public void injuredPlayerIsRefusedForLeagueButTakenForTrainingMatch() {
        CompositionActivity league = newRequest("Rival FC");
        // Slot 6 gets the injured player 114 in a league match.
        pick(league, 6, 114);
        dialogWith(league, league.getString(R.string.dialog_cannot_add_hurt_players));
        // After the refusal the slot stays empty.
        assertNull(league.getPlayer(6));
        CompositionActivity training = newRequest("Next FC");
        pick(training, 6, 114);
        // The match against Next FC accepts the same player in the same slot.
        assertEquals(114, training.getPlayer(6).getId());
    }

    @Test
    public void uploadAnswerWithoutSuccessTextIsShownAndRequestStaysOpen() {
        // The upload for this match, 779, gets an answer without the success text.
        CompositionActivity request = newRequest("Other FC");
        pickEleven(request);
        tapText(request, page(request, ResultFragment.class, 7).requireView(), request.getString(R.string.send));
        waitUntil(() -> requested("POST", "/team/send_composition.htm", "match=779"));
        // The server's own answer text is what the dialog shows.
        dialogWith(request, "Приём заявок на этот матч закрыт.").getButtonPositive().performClick();
        // Dismissing it leaves the request open, unlike the success path.
        assertTrue(!request.isFinishing());
    }

    @Test
    public void requestOfAnotherTeamIsNotLoaded() {
        CompositionManagerActivity manager = manager();
        choose(manager, "Rival FC", 1);
        ShadowActivity.IntentForResult started = started(manager);
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class, started.intent).setup().get();
        // The Next FC row leads to the stored request 557.leg, which names another team.
        clickRow(schedule, "Next FC");
        waitUntil(() -> requested("GET", "/requests/10/557.leg", ""));
        // The stored request names another team than the signed-in one.
        dialogWith(schedule, schedule.getString(R.string.dialog_wrong_team_error_text));
        // The schedule stays open after the refusal.
        assertTrue(!schedule.isFinishing());
    }

    // ==== Helpers ====

    /** Signs in as ivan from the splash screen and opens the request screen from the roster page. */
    static CompositionManagerActivity manager() {
        MainActivity main = signIn(LOGIN, PASSWORD);
        RosterFragment roster = fragment(main, RosterFragment.class);
        roster.requireView().findViewById(R.id.btn_request).performClick();
        CompositionManagerActivity manager = follow(main);
        // Its tutorial is closed here so that callers can tap rows right away.
        closeTutorial(manager);
        return manager;
    }

    /** Taps the upcoming match against the opponent and the choice (0 new, 1 edit) of the dialog. */
    static void choose(CompositionManagerActivity manager, String opponent, int choice) {
        clickRow(manager, opponent);
        BlurredDialog dialog = dialogWith(manager, manager.getString(R.string.create_new_composition));
        ((ListView) dialog.findViewById(R.id.listView1)).setItemChecked(choice, true);
        // The choice is checked on the dialog's list first, and only then is the positive button
        // pressed.
        dialog.getButtonPositive().performClick();
    }

    /** A new request for the upcoming match against the opponent. */
    static CompositionActivity newRequest(String opponent) {
        CompositionManagerActivity manager = manager();
        // Choice 0 starts a blank request, and follow returns the request screen that the manager
        // opened.
        choose(manager, opponent, 0);
        CompositionActivity request = follow(manager);
        closeTutorial(request);
        return request;
    }

    /** Types the name on the last page, taps "save" and decodes the file the toast names. */
    static Composition save(CompositionActivity request, String name) throws Exception {
        // save relies on savedFile to type the name and tap save; try-with-resources closes the
        // stream after decoding.
        try (InputStream in = new FileInputStream(savedFile(request, name))) {
            return Composition.decodeStream(in, request.getSessionData());
        }
    }

    static File savedFile(CompositionActivity request, String name) {
        // The result page moves from index 7 to 8 when isReplacesAvailable is true, so the index
        // is chosen for each request.
        ResultFragment result = page(request, ResultFragment.class, request.isReplacesAvailable() ? 8 : 7);
        ((EditText) result.requireView().findViewById(R.id.editText1)).setText(name);
        tapText(request, result.requireView(), request.getString(R.string.save_to_sd));
        // The latest toast must be the save message: it starts with request_saved_to_file, and the
        // path follows the first newline.
        String toast = ShadowToast.getTextOfLatestToast().toString();
        assertTrue(toast, toast.startsWith(request.getString(R.string.request_saved_to_file)));
        // For a toast reading "prefix\nsome/dir/Name.leg", the file is "some/dir/Name.leg".
        File file = new File(toast.substring(toast.indexOf('\n') + 1));
        // The saved file must end in .leg and must exist.
        assertTrue(file.getPath(), file.getName().endsWith(".leg") && file.exists());
        return file;
    }

    /** Taps the player button of the substitution form and chooses the player in the picker. */
    static void choosePlayer(ReplaceActivity form, int button, int playerId) {
        // This is the same round trip as pick, except that the picker's result goes back to the
        // substitution form instead of the request.
        form.findViewById(button).performClick();
        ShadowActivity.IntentForResult started = started(form);
        PlayerSelectActivity select = Robolectric.buildActivity(PlayerSelectActivity.class, started.intent).setup().get();
        tapSelect(select, playerId);
        shadowOf(form).receiveResult(started.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        waitUntil(() -> true);
    }

    /** Fills the eleven slots with the players of ivan's team whose positions fit, through the player picker. */
    static void pickEleven(CompositionActivity request) {
        // Each position maps to a queue of ids in the order listed, so two slots of one position
        // get different players: the first CD slot gets 104 and the second gets 105.
        Map<Position, Deque<Integer>> ids = new EnumMap<>(Position.class);
        // The id lists pair with the positions below by index, from GK with 102 through to FW with
        // 101 and 108.
        int[][] byPosition = {{102}, {103}, {104, 105}, {106}, {109}, {107, 110}, {111}, {101, 108}};
        Position[] positions = {Position.GK, Position.LD, Position.CD, Position.RD, Position.LM, Position.CM, Position.RM, Position.FW};
        for (int i = 0; i < positions.length; i++) {
            Deque<Integer> q = new ArrayDeque<>();
            for (int id : byPosition[i]) q.add(id);
            ids.put(positions[i], q);
        }
        // Only the line-up slots are filled here; substitute slots start at getPlayersCount.
        for (int slot = 0; slot < request.getPlayersCount(); slot++) {
            // Slot 0 is always filled from the GK queue, whatever getPosition reports for it.
            Position p = slot == 0 ? Position.GK : request.getPosition(slot);
            // poll yields null when a formation asks for more players of a position than are
            // listed, and unboxing that null into pick's int parameter throws
            // NullPointerException.
            pick(request, slot, ids.get(p).poll());
        }
    }

    /** Touches the empty slot's "add" control on the players page and chooses the player in the picker. */
    static void pick(CompositionActivity request, int slot, int playerId) {
        ShadowActivity.IntentForResult started = openPicker(request, slot);
        PlayerSelectActivity select = Robolectric.buildActivity(PlayerSelectActivity.class, started.intent).setup().get();
        tapSelect(select, playerId);
        shadowOf(request).receiveResult(started.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        waitUntil(() -> true);
    }

    /** Touches the empty slot's "add" control, which must have a size a finger can hit; returns the picker it starts. */
    static ShadowActivity.IntentForResult openPicker(CompositionActivity request, int slot) {
        // The players page's root view is the ListView itself.
        ListView list = (ListView) page(request, PickPlayersFragment.class, 1).requireView();
        // Each section's header comes first: the starters', then the substitutes' after the starters.
        int row = slot < request.getPlayersCount() ? slot + 1 : slot + 2;
        View add = shownRow(request, list, row).findViewById(R.id.frameLayout1);
        // A zero size means the control cannot be hit; the message gives its width and height.
        assertTrue(add.getWidth() + "x" + add.getHeight(), add.getWidth() > 0 && add.getHeight() > 0);
        touch(add);
        ShadowActivity.IntentForResult started = started(request);
        // The touch must start the player picker and not some other screen.
        assertEquals(PlayerSelectActivity.class.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    /** Touches the button of the player's row in the picker. */
    static void tapSelect(PlayerSelectActivity select, int playerId) {
        // Rows are matched by adapter position rather than by visible child, so the player may
        // start off screen.
        ListView list = find(select.getWindow().getDecorView(), ListView.class);
        int position = 0;
        while (((Player) list.getAdapter().getItem(position)).getId() != playerId) position++;
        // shownRow scrolls that position into view before its button is touched.
        touch(shownRow(select, list, position).findViewById(R.id.button1));
    }

    /** The list's row of the adapter position, scrolled into view and laid out, once no tutorial hides the screen. */
    static View shownRow(Activity activity, ListView list, int position) {
        // setSelection scrolls to the position, but the row's child view exists only after layout,
        // which is why the wait follows.
        list.setSelection(position);
        waitUntil(() -> noTutorial(activity) && list.isShown() && !list.isLayoutRequested()
                && position >= list.getFirstVisiblePosition() && position <= list.getLastVisiblePosition());
        // Children are indexed from the first visible row: position 6 with first visible position
        // 4 is child 2.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Shows the page of the request's pager and returns its fragment. */
    static <F extends Fragment> F page(CompositionActivity request, Class<F> type, int index) {
        ViewPager pager = request.findViewById(R.id.pager);
        pager.setCurrentItem(index);
        // The page's first showing brings its tutorial, which hides the screen until closed.
        closeTutorial(request);
        return fragment(request, type);
    }

    /** Whether the stand-in got a request of the method and path whose parameters hold the given text. */
    static boolean requested(String method, String path, String parameters) {
        return count(method, path, parameters) > 0;
    }

    /** How many such requests the stand-in got so far (its log serves every test of the run). */
    static int count(String method, String path, String parameters) {
        int n = 0;
        for (String line : GameServer.requests()) {
            // Log lines are tab-separated: field 1 is the method, field 2 the path and field 3 the
            // parameters.
            String[] f = line.split("\t");
            // Parameters match by substring, so an empty text counts every request with that
            // method and path, and "match=777" also matches longer parameter strings.
            if (f[1].equals(method) && f[2].equals(path) && f[3].contains(parameters)) n++;
        }
        return n;
    }

    /** Taps the row of the activity's list that shows the text. */
    static void clickRow(Activity activity, String text) {
        // One-element arrays let the waited lambda hand the found list and child index back out.
        ListView[] list = new ListView[1];
        int[] row = new int[1];
        waitUntil(() -> noTutorial(activity) && (list[0] = rowWith(activity.getWindow().getDecorView(), text, row)) != null);
        // row[0] is a child index, so the first visible position is added to get the adapter
        // position.
        list[0].performItemClick(list[0].getChildAt(row[0]), list[0].getFirstVisiblePosition() + row[0], 0);
    }

    /**
     * Searches depth-first for the first visible ListView that has a laid-out child showing
     * exactly the text, and writes that child's index to row[0].
     */
    private static ListView rowWith(View view, String text, int[] row) {
        // A hidden view skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                // texts gives a list of strings, and contains needs one of them to equal the text
                // exactly.
                if (texts(list.getChildAt(i)).contains(text)) {
                    row[0] = i;
                    return list;
                }
            }
        }
        // A ListView with no matching row is still searched as a ViewGroup, and the first hit in
        // child order wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView l = rowWith(((ViewGroup) view).getChildAt(i), text, row);
                if (l != null) return l;
            }
        }
        return null;
    }

    /** The activity that the given one started for a result (taken off both lists of started activities). */
    static ShadowActivity.IntentForResult started(Activity from) {
        // Robolectric records a start for result on both lists; popping the plain list as well
        // stops a later call from finding a stale entry there.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).getNextStartedActivity();
        return started;
    }

    /** Taps the text view under the root that shows the text. */
    static void tapText(Activity activity, View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        waitUntil(() -> {
            // The list is cleared on each pass so that matches from earlier passes do not pile up.
            views.clear();
            // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring
            // case.
            root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
            return noTutorial(activity) && !views.isEmpty();
        });
        // Of several matches, the first one found is clicked.
        views.get(0).performClick();
    }

    /** Taps the first view under the given one that reacts to taps. */
    static void tap(View view) {
        // A view with its own click listener is tapped itself, with no further search.
        if (view.hasOnClickListeners()) {
            view.performClick();
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // Only the first child that is clickable or is a group gets explored. Siblings
                // after it are never tried, even when its subtree has nothing to tap.
                if (child.hasOnClickListeners() || child instanceof ViewGroup) {
                    tap(child);
                    return;
                }
            }
        }
        // This is reached for a leaf without listeners, or for a group whose children are neither
        // clickable nor groups.
        throw new AssertionError("nothing to tap");
    }

    /** The visible dialog that shows the text (or a text that holds it). */
    static BlurredDialog dialogWith(Activity activity, String text) {
        BlurredDialog[] found = new BlurredDialog[1];
        waitUntil(() -> {
            // Each pass checks only the first visible BlurredDialog under the decor view.
            BlurredDialog d = findVisible(activity.getWindow().getDecorView(), BlurredDialog.class);
            if (d == null) return false;
            // Matching is by substring, so a prefix, such as the success message's text before
            // '%', is enough.
            for (String t : texts(d)) if (t.contains(text)) found[0] = d;
            if (found[0] == null) noTutorial(activity);
            return found[0] != null;
        });
        // found[0] holds the matching dialog once the waited condition has held.
        return found[0];
    }
}
