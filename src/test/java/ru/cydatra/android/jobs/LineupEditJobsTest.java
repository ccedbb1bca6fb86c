/*
 * Exercises the editing pages of the line-up request screen and checks that each edit reaches the
 * saved request. Every test starts with newRequest and pickEleven from LineupJobsTest, then brings
 * a page of the request's pager up by index. Where that page starts a child activity for a result,
 * the test builds the activity from the captured intent, drives it, and hands its result code and
 * intent back with receiveResult. The request is then saved through save or savedFile, and the
 * decoded Composition, or the raw saved file, is checked against what was entered.
 */
package ru.cydatra.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.cydatra.android.jobs.LineupJobsTest.*;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import ru.cydatra.android.AppTest;
import ru.cydatra.android.BlurredDialog;
import ru.cydatra.android.R;
import ru.cydatra.android.model.Point;
import ru.cydatra.android.model.composition.Composition;
import ru.cydatra.android.model.composition.Replace;
import ru.cydatra.android.presentation.view.composition.CompositionActivity;
import ru.cydatra.android.presentation.view.composition.CompositionPlayerTaskActivity;
import ru.cydatra.android.presentation.view.composition.IndividualTaskMasterFragment;
import ru.cydatra.android.presentation.view.composition.PositioningFragment;
import ru.cydatra.android.presentation.view.composition.ReplaceActivity;
import ru.cydatra.android.presentation.view.composition.ReplaceFragment;
import ru.cydatra.android.presentation.view.composition.combination.CombinationActivity;
import ru.cydatra.android.presentation.view.composition.combination.CombinationInfoFragment;
import ru.cydatra.android.presentation.view.composition.combination.CombinationListFragment;
import ru.cydatra.android.views.ShirtView;

/**
 * Line-up request jobs that edit the request's parts: individual tasks, substitutions,
 * set-piece combinations and positions, each from the app's start against the stand-in game
 * server, read back from the saved request file.
 */
public class LineupEditJobsTest extends AppTest {

    // ==== individual player tasks ====

    @Test
    public void individualTaskOfAPlayerGoesIntoTheRequest() throws Exception {
        CompositionActivity request = newRequest("Rival FC");
        pickEleven(request);
        // The individual task page sits at pager index 5.
        Fragment tasks = page(request, IndividualTaskMasterFragment.class, 5);
        RecyclerView list = tasks.requireView().findViewById(R.id.recycler);
        // The wait needs more than one row because row 1 is tapped next. The asserts at the end
        // expect that row to edit player config 1 and to leave config 2 alone.
        waitUntil(() -> noTutorial(request) && list.getChildCount() > 1);
        tap(list.getChildAt(1));
        // started pops the intent the row's tap launched, so the task screen can be built from it
        // with Robolectric, which does not start it on its own.
        ShadowActivity.IntentForResult started = started(request);
        CompositionPlayerTaskActivity task = Robolectric.buildActivity(CompositionPlayerTaskActivity.class, started.intent).setup().get();
        // The checkbox is looked up only once the task screen has put it in place.
        waitUntil(() -> task.findViewById(R.id.checkBox13) != null);
        CheckBox pressing = task.findViewById(R.id.checkBox13);
        assertTrue(!pressing.isChecked());
        // Tapping the label text, not the box, must toggle it: the check flips from unchecked to
        // checked across this call.
        tapText(task, task.getWindow().getDecorView(), task.getString(R.string.active_pressing));
        assertTrue(pressing.isChecked());
        task.findViewById(R.id.button1).performClick();
        // Robolectric does not route a result between activities built separately, so the task's
        // result code and intent are handed to the request by hand, as the platform would on
        // finishing.
        shadowOf(request).receiveResult(started.intent, shadowOf(task).getResultCode(), shadowOf(task).getResultIntent());
        waitUntil(() -> true);
        Composition saved = save(request, "Pressing");
        // Only player 1 got active pressing; player 2 shows the flag was not set on every config.
        assertTrue(saved.getPlayerConfig(1).isActivePressing());
        assertTrue(!saved.getPlayerConfig(2).isActivePressing());
    }

    // ==== substitutions ====

    @Test
    public void substitutionIsAddedWithItsConditions() throws Exception {
        CompositionActivity request = newRequest("Rival FC");
        pickEleven(request);
        // A slot index equal to getPlayersCount is the first substitute slot, since openPicker
        // maps it past the substitutes' header. Player 113 becomes the substitute brought on
        // below.
        pick(request, request.getPlayersCount(), 113);
        // Index 6 holds the substitution page in this request.
        ReplaceFragment replaces = page(request, ReplaceFragment.class, 6);
        tapText(request, replaces.requireView(), request.getString(R.string.replace_add));
        ShadowActivity.IntentForResult started = started(request);
        ReplaceActivity form = Robolectric.buildActivity(ReplaceActivity.class, started.intent).setup().get();
        closeTutorial(form);
        // Player 108 leaves and the substitute 113 comes on. The asserts below look 108 up among
        // the line-up players and 113 among the substitutes.
        choosePlayer(form, R.id.selectPlayerView1, 108);
        choosePlayer(form, R.id.selectPlayerView2, 113);
        ((EditText) form.findViewById(R.id.editText1)).setText("60");
        ((EditText) form.findViewById(R.id.editText2)).setText("-1");
        // Submitting with every field valid gives the result that is delivered on the next line.
        form.findViewById(R.id.button1).performClick();
        shadowOf(request).receiveResult(started.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        waitUntil(() -> true);
        // The page lists the new row through format_replace_row, with the leaving name, the
        // incoming name and the minute 60.
        assertTrue(texts(replaces.requireView()).contains(request.getString(R.string.format_replace_row, "Pavel Sniper", "Timur Bench", 60)));
        Composition saved = save(request, "With a change");
        assertEquals(1, saved.getReplacesList().size());
        Replace replace = saved.getReplacesList().get(0);
        assertEquals(60, replace.getMinute());
        // The -1 typed in editText2 comes back as the minimum goal difference.
        assertEquals(-1, replace.getMinBallDif());
        // pFromIndex indexes the line-up players and pToIndex the substitutes, so each id is read
        // from its own list.
        assertEquals(108, saved.getPlayer(replace.getpFromIndex()).getId());
        assertEquals(113, saved.getPlayerReplace(replace.getpToIndex()).getId());
    }

    @Test
    public void substitutionFormRefusesMissingMinuteAndInvertedGoalRange() {
        CompositionActivity request = newRequest("Rival FC");
        pickEleven(request);
        pick(request, request.getPlayersCount(), 113);
        ReplaceFragment replaces = page(request, ReplaceFragment.class, 6);
        tapText(request, replaces.requireView(), request.getString(R.string.replace_add));
        // The intent is taken straight from started, because only the form is driven here and
        // nothing is returned to the request.
        ReplaceActivity form = Robolectric.buildActivity(ReplaceActivity.class,
                started(request).intent).setup().get();
        closeTutorial(form);
        // An empty form is refused first for its minute. Once the minute is set, the next refusal
        // names the leaving player, so the form checks the minute before the players.
        form.findViewById(R.id.button1).performClick();
        // Each error dialog is dismissed with its positive button before the next submit.
        dialogWith(form, form.getString(R.string.replace_err_minute)).getButtonPositive().performClick();
        ((EditText) form.findViewById(R.id.editText1)).setText("60");
        form.findViewById(R.id.button1).performClick();
        dialogWith(form, form.getString(R.string.replace_err_player_from)).getButtonPositive().performClick();
        choosePlayer(form, R.id.selectPlayerView1, 108);
        choosePlayer(form, R.id.selectPlayerView2, 113);
        // A lone minus is no minute, and typing over the minute replaces it.
        EditText minute = form.findViewById(R.id.editText1);
        minute.setText("-");
        form.findViewById(R.id.button1).performClick();
        dialogWith(form, form.getString(R.string.replace_err_minute)).getButtonPositive().performClick();
        // Editable.replace over the whole length swaps the lone minus for 75 instead of appending
        // to it.
        minute.getText().replace(0, minute.length(), "75");
        assertEquals("75", minute.getText().toString());
        ((EditText) form.findViewById(R.id.editText2)).setText("5");
        ((EditText) form.findViewById(R.id.editText3)).setText("-3");
        // A minimum of 5 above a maximum of -3 is the inverted goal range that must be refused.
        form.findViewById(R.id.button1).performClick();
        dialogWith(form, form.getString(R.string.dialog_min_ball_diff_must_be_less_than_max));
        // After that refusal the form must still be open.
        assertTrue(!form.isFinishing());
    }

    // ==== set-piece combinations ====

    @Test
    public void combinationIsAddedFromABaseSchema() throws Exception {
        CompositionActivity request = newRequest("Rival FC");
        pickEleven(request);
        // In this test index 6 is the combination list, the index the substitution tests use for
        // their own page once a substitute is picked.
        CombinationListFragment combinations = page(request, CombinationListFragment.class, 6);
        tapText(request, combinations.requireView(), request.getString(R.string.combination_add));
        // The schema dialog is found by the text of entry 3 of the schemas array, and confirming
        // it launches the combination screen.
        dialogWith(request, request.getResources().getStringArray(R.array.schemas)[3]).getButtonPositive().performClick();
        ShadowActivity.IntentForResult started = started(request);
        CombinationActivity combination = Robolectric.buildActivity(CombinationActivity.class, started.intent).setup().get();
        closeTutorial(combination);
        ((ViewPager) combination.findViewById(R.id.pager)).setCurrentItem(3);
        // The info fragment is fetched after the pager moves to index 3, the page where the
        // minute, the goal difference and the checkbox are set.
        CombinationInfoFragment info = fragment(combination, CombinationInfoFragment.class);
        ((EditText) info.requireView().findViewById(R.id.editText1)).setText("75");
        // A lone minus in the goal difference counts as the default.
        ((EditText) info.requireView().findViewById(R.id.editText2)).setText("-");
        ((CheckBox) info.requireView().findViewById(R.id.checkBox1)).setChecked(true);
        info.requireView().findViewById(R.id.button1).performClick();
        // The combination screen's result is handed back so the request adds the combination,
        // which the size check confirms before anything is saved.
        shadowOf(request).receiveResult(started.intent, shadowOf(combination).getResultCode(), shadowOf(combination).getResultIntent());
        waitUntil(() -> true);
        assertEquals(1, request.getCombinationsList().size());
        // The whole saved file is read as Cp1251 text so that its lines can be matched as strings.
        String file = new String(Files.readAllBytes(savedFile(request, "Combined").toPath()), "Cp1251");
        // The combination is written as one line per player: number 1, pause (2), minute 75.
        int lines = 0;
        // Lines are split on CRLF, and only those starting with the three fields and a space are
        // counted, so lines holding other data never match.
        for (String line : file.split("\r\n")) if (line.startsWith("1 2 75 ")) lines++;
        // Eleven matches means one line per starter, each carrying the minute typed on the info
        // page.
        assertEquals(11, lines);
    }

    // ==== place players on the pitch ====

    @Test
    public void playerIsPlacedPreciselyOnThePitch() throws Exception {
        CompositionActivity request = newRequest("Rival FC");
        pickEleven(request);
        // The defence variant of the positioning page sits at pager index 3. Its root view is the
        // pitch that holds the ShirtViews.
        PositioningFragment defense = page(request, PositioningFragment.Defense.class, 3);
        ViewGroup field = (ViewGroup) defense.requireView();
        // A non-zero width means the pitch is laid out, so a touch on a shirt lands on real
        // bounds.
        waitUntil(() -> noTutorial(request) && findVisible(field, ShirtView.class) != null && field.getWidth() > 0);
        List<ShirtView> shirts = new ArrayList<>();
        // Only direct children are collected, in child order. The test takes that order to match
        // slot order: shirt 9 must belong to request.getPlayer(9).
        for (int i = 0; i < field.getChildCount(); i++) if (field.getChildAt(i) instanceof ShirtView) shirts.add((ShirtView) field.getChildAt(i));
        assertEquals(11, shirts.size());
        // A long press on the shirt of slot 9 opens the precise position dialog.
        ShirtView shirt = shirts.get(9);
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, at (5, 5) inside the shirt, and no ACTION_UP follows, so the
        // touch stays a press.
        shirt.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Idling the main looper for a second runs the delayed long-press callback, which opens
        // the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The dialog is recognised by the player's header, upper-cased in the default locale.
        BlurredDialog precise = dialogWith(request, request.getPlayer(9).getHeader().toUpperCase(Locale.getDefault()));
        ((EditText) precise.findViewById(R.id.etX)).setText("200");
        ((EditText) precise.findViewById(R.id.etY)).setText("300");
        precise.getButtonPositive().performClick();
        // The OK button writes 200 and 300 into the request's defence position at once, before any
        // save.
        assertEquals(200, request.getPositionDefense(9).x);
        assertEquals(300, request.getPositionDefense(9).y);
        Composition saved = save(request, "Placed");
        Point back = saved.getPositionsDefense()[9];
        // After the round trip through the file, each coordinate may differ from the typed one by
        // at most 1. The point's text serves as the failure message.
        assertTrue(back.toString(), Math.abs(back.x - 200) <= 1 && Math.abs(back.y - 300) <= 1);
    }
}
