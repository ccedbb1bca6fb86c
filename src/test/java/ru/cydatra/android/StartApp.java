/*
 * Runs as a single Robolectric test, so the app starts through the same setup as the other tests.
 * Each wait may time out, and the caught AssertionError lets it go on with whatever screen is
 * showing. The output then describes the app's state instead of failing. Before it is drawn to the
 * file, the screen is laid out again at a fixed size.
 */
package ru.cydatra.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's host (README): launches the app as Android would, from the manifest (its
 * application, then its launcher activity), against the stand-in game server; with -Dlogin and
 * -Dpassword it signs in through the form, with -Dguest=true it enters as a guest. It prints the
 * current activity and the visible texts of its screen and saves a PNG of the screen under target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher activity is whatever the manifest names; asSubclass throws
        // ClassCastException if it is not an Activity.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        String login = System.getProperty("login");
        if (login != null) {
            activity.findViewById(R.id.button1).performClick();
            ((EditText) activity.findViewById(R.id.editText1)).setText(login);
            ((EditText) activity.findViewById(R.id.editText2)).setText(System.getProperty("password", ""));
            activity.findViewById(R.id.button6).performClick();
        } else if (Boolean.getBoolean("guest")) {
            activity.findViewById(R.id.button3).performClick();
        }
        if (login != null || Boolean.getBoolean("guest")) {
            // A final copy for the lambda, since activity is reassigned below.
            Activity from = activity;
            try {
                // Also stops early when the splash finishes without starting anything.
                waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null || from.isFinishing());
            } catch (AssertionError e) {
                // no next screen: the splash screen tells why
            }
            // Follows only when a start was recorded; otherwise the splash is the screen printed.
            if (shadowOf(from).peekNextStartedActivity() != null) activity = follow(from);
        }
        View screen = activity.getWindow().getDecorView();
        try {
            // the screen's first load: until its texts show and stay
            List<String> shown = new ArrayList<>();
            waitUntil(() -> {
                List<String> now = texts(screen);
                // Settled means two rounds in a row, at least 20 ms apart, read the same non-empty
                // texts; shown keeps the previous round's list.
                boolean settled = !now.isEmpty() && now.equals(shown);
                shown.clear();
                shown.addAll(now);
                return settled;
            });
        } catch (AssertionError e) {
            // still loading: the screen is shown as it is
        }
        System.out.println("Activity: " + activity.getClass().getName());
        for (String text : texts(screen)) System.out.println("  " + text);
        save(screen, new File("target/screen.png"));
    }

    private static void save(View screen, File file) throws IOException {
        // Measured and laid out at exactly 480 x 800 px whatever the window's size, so every saved
        // image has the same dimensions.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Creates target/ when needed; the path is relative to the working directory.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + file.getPath());
    }
}
