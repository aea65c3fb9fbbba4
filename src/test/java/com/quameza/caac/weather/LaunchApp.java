/*
 * A JUnit test that is also run from its own main method and walks the app's start-up chain under
 * Robolectric. main runs the class through JUnitCore, prints the trace of each failure and exits
 * with 0 or 1. launch follows started activities for up to four steps, polling the main looper
 * until the current screen starts another. start builds each activity, runs the looper for a while
 * and prints the visible texts through print's recursive walk.
 */
package com.quameza.caac.weather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app as a user would, under Robolectric: the launcher activity, its 3 s splash timer,
 * then every activity it starts in turn. Each screen's visible texts are printed; on a welcome
 * page the done button is pressed. Needs the backend stand-in running (mvn -q test-compile
 * exec:exec@server). Run with `mvn -q test-compile exec:exec@launch`; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(LaunchApp.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println("LaunchApp: " + (r.wasSuccessful() ? "OK" : "FAILED") + " in " + r.getRunTime() + " ms");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        TestSupport.grantPermissions();
        Context ctx = RuntimeEnvironment.getApplication();
        // The package manager's launch intent names the first activity, so the walk begins where
        // tapping the app icon would.
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        Activity current = start(intent);
        Activity splash = current;
        // At most four transitions are followed; a screen that starts nothing within 8 s ends the
        // walk.
        for (int screens = 0; screens < 4; screens++) {
            ShadowActivity.IntentForResult forResult = null;
            Intent next = null;
            long deadline = System.currentTimeMillis() + 8_000;
            while (next == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
                // Each poll runs pending main-looper work, so delayed posts such as the splash
                // timer get to fire.
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(current).getNextStartedActivity();
                // The for-result record is fetched only once a start has been found; otherwise it
                // is reset to null.
                forResult = next != null ? shadowOf(current).getNextStartedActivityForResult() : null;
            }
            if (next == null) {
                break;
            }
            Activity opened = start(next);
            // A non-negative request code marks a start for result, since a plain startActivity
            // records a negative one.
            if (forResult != null && forResult.requestCode >= 0) {
                // The welcome pages: press done and hand the result back to the splash screen.
                View done = TestSupport.findText(opened.getWindow().getDecorView(), "完成");
                if (done != null) {
                    System.out.println("-- pressing 完成");
                    done.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                }
                // current is not replaced here, so the next pass watches the same screen for
                // whatever it opens once it has the result.
                shadowOf(current).receiveResult(next, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
                continue;
            }
            current = opened;
        }
        // If current is still the launcher activity, no step replaced it, and the run fails.
        if (current == splash) {
            throw new AssertionError("the launcher opened no screen");
        }
    }

    private static Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Let network answers arrive before printing.
        long until = System.currentTimeMillis() + 2_500;
        // The looper is run for 2.5 s of wall time with short sleeps, because the answers arrive
        // from other threads.
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("== " + cls.getSimpleName() + " \"" + activity.getTitle() + "\"");
        print(activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(View v) {
        // isShown is false when the view or any ancestor is not visible, so whole hidden subtrees
        // are skipped.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // Newlines are replaced so that each text prints on a single line.
            System.out.println("  " + ((TextView) v).getText().toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                print(g.getChildAt(i));
            }
        }
    }
}
