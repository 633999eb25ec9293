package device;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part under Robolectric, for the start command and the tests: it starts activities, follows
 * the ones that the app starts and finishes, runs the main looper while background work (network) goes on,
 * and finds, taps and fills views by their id names, in dialogs too.
 */
public final class Device {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The intents that the app started for other apps (no component of its own), oldest first. */
    public final List<Intent> outside = new ArrayList<>();
    /** When set, the main looper's clock follows real time, so the app's timers run as on a device. */
    public boolean realClock;

    /** Starts the manifest's launcher activity. */
    public Activity launch() throws Exception {
        return open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        stack.push(Robolectric.buildActivity(type, intent).setup());
        return current();
    }

    /** The activity on top, or null once the app has closed. */
    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Runs the main looper for about ms milliseconds, following started and finished activities. */
    public void settle(long ms) throws Exception {
        waitFor(() -> false, ms);
    }

    /** Runs the main looper until done says so or ms milliseconds have passed; returns done's last answer. */
    public boolean waitFor(BooleanSupplier done, long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
            } else if (next != null) {
                outside.add(next);
            }
            while (!stack.isEmpty() && current().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) {
                    stack.peek().restart().start().resume();
                }
            }
            if (stack.isEmpty() || done.getAsBoolean() || System.currentTimeMillis() >= end) {
                return !stack.isEmpty() && done.getAsBoolean();
            }
            Thread.sleep(20);
            if (realClock) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            }
        }
    }

    /** The shown windows, dialogs first, then the current activity. */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        roots.add(current().getWindow().getDecorView());
        return roots;
    }

    /** The shown views with that id name, in screen order (dialogs first). */
    public List<View> all(String idName) {
        int id = current().getResources().getIdentifier(idName, "id", current().getPackageName());
        List<View> found = new ArrayList<>();
        for (View root : roots()) {
            collect(root, id, found);
        }
        return found;
    }

    public View find(String idName, int index) {
        List<View> found = all(idName);
        if (index >= found.size()) {
            throw new IllegalArgumentException("no view " + idName + " [" + index + "] on screen");
        }
        return found.get(index);
    }

    public boolean shown(String idName) {
        return !all(idName).isEmpty();
    }

    public void tap(String idName) {
        tap(idName, 0);
    }

    /** Taps the view, as a finger would: the touch lands on it or on its nearest clickable parent. */
    public void tap(String idName, int index) {
        tap(find(idName, index));
    }

    /** Taps the first shown text view that reads text (a tab's or a list row's title). */
    public void tapText(String text) {
        for (View root : roots()) {
            View found = withText(root, text);
            if (found != null) {
                tap(found);
                return;
            }
        }
        throw new IllegalArgumentException("no text " + text + " on screen");
    }

    private static View withText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    public void type(String idName, String text) {
        ((EditText) find(idName, 0)).setText(text);
    }

    public String text(String idName) {
        return ((TextView) find(idName, 0)).getText().toString();
    }

    /** Every text on screen, dialogs first. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) {
            texts(root, texts);
        }
        return texts;
    }

    private static void texts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void collect(View view, int id, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }
}
