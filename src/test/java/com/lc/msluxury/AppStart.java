/*
 * Drives the real app under Robolectric as a person would, from WelcomeActivity through the
 * screens it opens, and records what ends up on screen. A stack of activity controllers stands for
 * the task: letTimePass advances the simulated clock in slices, opens each in-app screen that the
 * top one starts and closes finished ones, while perform acts on the top screen or its showing
 * dialog. Preferences carry over between runs through prefs.properties, loaded by restore before
 * the first screen and saved by write after the screenshot and text dump.
 */
package com.lc.msluxury;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lc.msluxury.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.Map;
import java.util.Properties;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (./start), not a test: runs the app from its launcher activity with the
 * real BaseApplication against the stub shop server started by AppTestBase. It does the host's part
 * (grants the permissions the splash asks for, lets time pass, opens the screens the app starts),
 * performs a person's steps given in -Dstart.steps, then writes the screen to target/start/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    /**
     * Output folder for screen.png, screen.txt and the saved preferences, relative to the working
     * directory.
     */
    private final File dir = new File("target/start");
    private final File prefsFile = new File(dir, "prefs.properties");
    /** The open screens, top first. */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    /**
     * Preferences are restored before WelcomeActivity is built so that it reads them, and
     * permissions are granted right after setup because the splash asks for them while starting;
     * -Dstart.fresh=true skips the restore.
     */
    @Test
    public void start() throws Exception {
        dir.mkdirs();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("msluxury", 0);
        if (!Boolean.getBoolean("start.fresh")) {
            restore(prefs);
        }
        screens.push(Robolectric.buildActivity(WelcomeActivity.class, new Intent()).setup());
        grantRequestedPermissions();
        letTimePass(6000);
        String steps = System.getProperty("start.steps", "").trim();
        // An empty property would split into one empty step, so it maps to no steps; steps are
        // separated by whitespace and each is followed by three seconds of app time.
        for (String step : steps.isEmpty() ? new String[0] : steps.split("\\s+")) {
            System.out.println("step: " + step);
            perform(step);
            letTimePass(3000);
        }
        write(prefs);
    }

    private void grantRequestedPermissions() {
        Activity screen = top();
        // Only the last request is answered: all its permissions are granted to the application
        // and the result goes back with the same request code, as if the person accepted.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        if (request != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
    }

    /** Runs the main looper with the clock, opening each screen that the open one starts. */
    private void letTimePass(long millis) throws Exception {
        // Works in 100 ms slices, so 6000 ms makes 60 slices and at most one new screen opens per
        // slice.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The looper clock is simulated, so a real sleep gives background requests time to
            // answer.
            Thread.sleep(20);
            Intent started = shadowOf(top()).getNextStartedActivity();
            // getNextStartedActivity consumes the intent; one without an explicit component in the
            // app's package, such as a dialer intent, is dropped rather than opened.
            if (started != null && started.getComponent() != null
                    && started.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println("screen: " + type.getSimpleName());
                screens.peek().pause().stop();
                screens.push(Robolectric.buildActivity(type, started).setup());
            }
            // When the top screen finishes, it is destroyed, any other finishing screens beneath
            // are dropped, and the new top is brought back with restart and resume; the last
            // remaining screen is never popped.
            if (screens.size() > 1 && top().isFinishing()) {
                screens.pop().pause().stop().destroy();
                screens.removeIf(screen -> screen.get().isFinishing());
                screens.peek().restart().resume();
            }
        }
    }

    private Activity top() {
        return screens.peek().get();
    }

    /**
     * Steps take the forms back, wait:ms, click:id, item:id=position and type:id=text, where id is
     * a resource id name; anything else throws and ends the run.
     */
    private void perform(String step) {
        Activity screen = top();
        if (step.equals("back")) {
            screen.onBackPressed();
        } else if (step.startsWith("wait:")) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(step.substring(5))));
        } else if (step.startsWith("click:")) {
            view(screen, step.substring(6)).performClick();
        } else if (step.startsWith("item:")) {
            String[] idAndPosition = step.substring(5).split("=", 2);
            AdapterView<?> list = (AdapterView<?>) view(screen, idAndPosition[0]);
            // The same number serves as the child index among laid-out rows and as the adapter
            // position, so the two agree only while the list shows from its first row.
            int position = Integer.parseInt(idAndPosition[1]);
            list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        } else if (step.startsWith("type:")) {
            // Split at the first '=' only, so the text may itself contain '='; it cannot contain
            // whitespace, because steps are split on it.
            String[] idAndText = step.substring(5).split("=", 2);
            ((TextView) view(screen, idAndText[0])).setText(idAndText[1]);
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** The shown view of that id on the screen, else in the dialog that is showing. */
    private static View view(Activity screen, String idName) {
        // getIdentifier gives 0 for an unknown name, which skips both searches and ends in the
        // exception.
        int id = screen.getResources().getIdentifier(idName, "id", screen.getPackageName());
        View view = id == 0 ? null : shown(screen.getWindow().getDecorView(), id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (view == null && id != 0 && dialog != null && dialog.isShowing()) {
            view = shown(dialog.getWindow().getDecorView(), id);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + screen.getClass().getSimpleName());
        }
        return view;
    }

    private static View shown(View view, int id) {
        // isShown is false when the view or any ancestor is hidden, so hidden subtrees are skipped
        // whole; the first match in depth-first child order wins.
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void write(SharedPreferences prefs) throws Exception {
        Activity screen = top();
        View root = screen.getWindow().getDecorView();
        // The picture covers the activity window only; a showing dialog has its own window, so it
        // appears in screen.txt but not in screen.png.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder(screen.getClass().getSimpleName()).append('\n');
        collectTexts(root, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.append("dialog:\n");
            collectTexts(dialog.getWindow().getDecorView(), texts);
        }
        try (Writer out = new OutputStreamWriter(new FileOutputStream(new File(dir, "screen.txt")), StandardCharsets.UTF_8)) {
            out.write(texts.toString());
        }
        System.out.print(texts);
        Properties saved = new Properties();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            Object value = entry.getValue();
            // Booleans are tagged b: and any other value s:, so restore turns every non-boolean
            // back into a String.
            saved.setProperty(entry.getKey(), (value instanceof Boolean ? "b:" : "s:") + value);
        }
        try (Writer out = new OutputStreamWriter(new FileOutputStream(prefsFile), StandardCharsets.UTF_8)) {
            saved.store(out, "the app's preferences after the last ./start");
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        // EditText is a TextView too, so typed text appears; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private void restore(SharedPreferences prefs) throws Exception {
        if (!prefsFile.exists()) {
            return;
        }
        Properties saved = new Properties();
        try (FileInputStream in = new FileInputStream(prefsFile)) {
            saved.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
        }
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : saved.stringPropertyNames()) {
            String value = saved.getProperty(key);
            // The two-character tag decides the type and is stripped from the stored value.
            if (value.startsWith("b:")) {
                editor.putBoolean(key, Boolean.parseBoolean(value.substring(2)));
            } else {
                editor.putString(key, value.substring(2));
            }
        }
        // commit writes synchronously, so the values are in place before the first screen reads
        // them.
        editor.commit();
    }
}
