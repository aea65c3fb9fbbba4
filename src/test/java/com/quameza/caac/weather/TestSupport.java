package com.quameza.caac.weather;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Shared by the tests: the backend stand-in on the port of the app's api_server setting, waiting
 * on the main looper for real network answers, and reading what a screen shows.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static BackendServer startServer() {
        String server = RuntimeEnvironment.getApplication().getString(R.string.api_server);
        return BackendServer.start(Uri.parse(server).getPort());
    }

    /**
     * Answers yes to every permission the manifest asks for, as a user would at the first start.
     */
    public static void grantPermissions() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        try {
            String[] permissions = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(app).grantPermissions(permissions);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Asks the server directly, as the app does, for the answer a screen is expected to show.
     */
    public static JSONObject post(BackendServer server, String path, String json) {
        return post(server, path, json, "");
    }

    public static JSONObject post(BackendServer server, String path, String json, String userId) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + path).openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("userId", userId);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Types into the EditText with this id.
     */
    public static void type(android.app.Activity activity, int id, String text) {
        ((android.widget.EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Clicks the view with this id and lets the main looper run what the click posted.
     */
    public static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the time picker of the field with this id, sets the time and accepts it; returns what
     * the field then shows.
     */
    public static String pickTime(android.app.Activity activity, int id, int hour, int minute) {
        click(activity, id);
        android.app.TimePickerDialog dialog = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The error shown on the EditText with this id, or null.
     */
    public static String error(android.app.Activity activity, int id) {
        CharSequence error = ((android.widget.TextView) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * Waits until the activity has started another one, and returns that one's class name.
     */
    public static String nextStarted(android.app.Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Clicks the row at this adapter position.
     */
    public static void clickRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The row view at this adapter position, laying the list out first if it is not yet.
     */
    public static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Answers the airport selection that the activity started with request, as a user picking
     * these airports would.
     */
    public static void pick(android.app.Activity activity, android.content.Intent request, String... icaoCodes) {
        java.util.ArrayList<String> picked = new java.util.ArrayList<>();
        for (String code : icaoCodes) {
            picked.add("{\"icao_code\":\"" + code + "\"}");
        }
        shadowOf(activity).receiveResult(request, android.app.Activity.RESULT_OK,
                new android.content.Intent().putStringArrayListExtra("airports", picked));
    }

    /**
     * Waits for a toast with this text.
     */
    public static void waitForToast(String text) {
        waitFor(() -> text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Runs the main looper until the condition holds; fails after ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The texts of the shown TextViews under root, one per line.
     */
    public static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }

    public static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
