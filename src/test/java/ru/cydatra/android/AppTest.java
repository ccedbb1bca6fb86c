/*
 * Base of Robolectric tests that drive the whole app against GameServer. startServer runs once per
 * test class, and each @Before prepares permissions and the start-up provider for every test.
 * waitUntil is the loop every other wait is built on: it pumps the main looper and polls a
 * condition. The other helpers move between activities by taking the intent an activity recorded
 * and building its target, as Android would. The rest search the view tree or send synthetic
 * touches.
 */
package ru.cydatra.android;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.cydatra.android.presentation.view.auth.SplashActivity;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.stub.server.GameServer;

/**
 * Base of the tests that run the app from its start (the manifest's application and launcher)
 * against the stand-in game server, which the setting cydatra.server points both clients at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String LOGIN = "ivan";
    protected static final String PASSWORD = "stand-in-pass";
    private static String server;

    @BeforeClass
    public static void startServer() throws IOException {
        // The field is static in the base class, so while it holds an address, later test classes
        // reuse the running server instead of starting another.
        if (server == null) {
            server = GameServer.start();
            System.setProperty("cydatra.server", server);
        }
    }

    /** The user has granted what the app asks for at start. */
    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_MEDIA_IMAGES", "android.permission.POST_NOTIFICATIONS");
    }

    /** Android creates the manifest's start-up provider (Picasso's initializer) before any screen; Robolectric does not. */
    @Before
    public void createStartupProvider() {
        Robolectric.setupContentProvider(InitializationProvider.class, "ru.cydatra.android.androidx-startup");
    }

    /** Runs the main looper, letting background work go on, until the condition holds (15 s at most). */
    protected static void waitUntil(BooleanSupplier condition) {
        // The deadline is checked only after the condition, so a condition that holds after the
        // first idle returns at once.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idling runs every task posted to the main looper, such as results posted back by
            // background work; the 20 ms sleep below gives background threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The AssertionError ends the calling test; callers that accept a timeout catch it.
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Closes the first-visit tutorial whenever it turns up, and waits until the screen is laid out
     * and no dialog of its own is open or coming: the loading dialog may dismiss the tutorial
     * before it shows.
     */
    protected static void closeTutorial(CydatraActivity activity) {
        // noTutorial comes first in the && so it runs, and can close a tutorial, on every round;
        // the layout and loading-dialog checks are read only once no tutorial shows.
        waitUntil(() -> noTutorial(activity)
                && activity.getWindow().getDecorView().isLaidOut() && activity.getBlurredDialog() == null);
    }

    /**
     * Whether no tutorial dialog shows; one that shows is closed with its tap. A tutorial comes up
     * a moment after its screen or page (its blurred background is made in the background) and
     * hides the screen until closed, so the waits of these tests close it whenever it turns up.
     */
    protected static boolean noTutorial(Activity activity) {
        BlurredDialog dialog = findVisible(activity.getWindow().getDecorView(), BlurredDialog.class);
        // Only a dialog whose linearLayout1 has a click listener counts as a tutorial, so any
        // other BlurredDialog yields true.
        View next = dialog == null ? null : dialog.findViewById(R.id.linearLayout1);
        if (next == null || !next.hasOnClickListeners()) return true;
        next.performClick();
        // Returning false after the click keeps waitUntil looping, so the next round checks that
        // the tutorial is gone or closes the next one.
        return false;
    }

    /** Launches the app from the manifest's launcher, signs in through its form and returns the main screen. */
    protected static MainActivity signIn(String login, String password) {
        // The package manager builds the launch intent as a launcher would, so the splash gets the
        // manifest's own intent.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Clicks follow the form's order: button1, then both fields, then button6. If the screen
        // that follow returns is not a MainActivity, the cast on return throws ClassCastException.
        splash.findViewById(R.id.button1).performClick();
        ((EditText) splash.findViewById(R.id.editText1)).setText(login);
        ((EditText) splash.findViewById(R.id.editText2)).setText(password);
        splash.findViewById(R.id.button6).performClick();
        return follow(splash);
    }

    /** Waits for the activity that the given one starts next and starts it, as Android would. */
    protected static <A extends Activity> A follow(Activity from) {
        // Peeking waits without consuming the record; getNextStartedActivity then consumes it, so
        // a second follow on the same activity waits for a later start.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Only explicit intents can be followed, because start loads the class by the component's
        // name.
        assertNotNull(intent.getComponent());
        return start(intent);
    }

    /** Opens the link as Android does: the package manager picks the activity whose filter takes it. */
    protected static <A extends Activity> A link(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull(url, found);
        intent.setClassName(found.activityInfo.packageName, found.activityInfo.name);
        return start(intent);
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    private static <A extends Activity> A start(Intent intent) {
        try {
            // The cast is unchecked, so a class that is not the caller's A shows up later as a
            // ClassCastException at the call site.
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The first fragment of the type that the activity holds with its view made, once there is one. */
    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // A list is used because the lambda cannot assign a local; it is filled only in the round
        // that finds a match, since that round ends the wait.
        List<F> found = new ArrayList<>();
        waitUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Fragments whose view is not made yet are skipped, so the caller can look into
                // the returned fragment's view at once.
                if (type.isInstance(f) && f.getView() != null) found.add(type.cast(f));
            }
            return !found.isEmpty();
        });
        return found.get(0);
    }

    /**
     * Opens the header's menu as a finger on its right end (the gear) does and returns the menu's
     * content. The header sets its tap areas when it draws, which Robolectric leaves to the test.
     */
    protected static View headerMenu(HeaderView header) {
        waitUntil(() -> header.getWidth() > 0);
        header.draw(new Canvas(Bitmap.createBitmap(header.getWidth(), header.getHeight(), Bitmap.Config.ARGB_8888)));
        long now = SystemClock.uptimeMillis();
        // Only a down is sent, 2 px in from the right edge at mid-height; the popup must already
        // be shown by then, as the assertion requires.
        header.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, header.getWidth() - 2, header.getHeight() / 2f, 0));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        return popup.getContentView();
    }

    /**
     * Touches the view's centre as a finger does: the down and the up go to the list that holds it
     * (or to the window), which hands them to whatever lies on top at that point.
     */
    protected static void touch(View view) {
        View target = view.getRootView();
        // Walks up to the first AbsListView ancestor, which receives the events; with none, the
        // root view does.
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof AbsListView) {
                target = (View) v.getParent();
                break;
            }
        }
        int[] at = new int[2], origin = new int[2];
        view.getLocationInWindow(at);
        target.getLocationInWindow(origin);
        // Coordinates are relative to the target: an 80 x 40 view at (100, 300) in a list at (0,
        // 200) is touched at (140, 120).
        float x = at[0] - origin[0] + view.getWidth() / 2f, y = at[1] - origin[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same point, a short tap rather than a long
        // press.
        target.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs what the up posted to the main looper, such as a list's item click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible text views (buttons included) under the view. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // An INVISIBLE or GONE view hides its whole subtree, so nothing under it is listed.
        if (view.getVisibility() != View.VISIBLE) return texts;
        // Empty texts are skipped; the order is depth-first, with a parent's text before its
        // children's.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts.addAll(texts(group.getChildAt(i)));
        }
        return texts;
    }

    /** The first view of the type under the view, in child order. */
    protected static <V extends View> V find(View view, Class<V> type) {
        // Visibility is ignored here, unlike findVisible, and the view itself is checked before
        // its children.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first visible view of the type under the view, in child order. */
    protected static <V extends View> V findVisible(View view, Class<V> type) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V v = findVisible(((ViewGroup) view).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The visible text view holding the text, the topmost (last drawn) first. */
    protected static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // Any text containing the string matches, and a parent matches before its children.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are scanned last to first, so the sibling drawn on top wins.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
