package device;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device under the start command: launches the manifest's launcher activity, follows the activities
 * that the app starts and finishes, and runs one command a line from standard input:
 * tap ID [N] | type ID TEXT | back | wait MS | shot FILE.png | quit. After each it prints the current
 * activity and the texts on screen with their id names. Not a test: the name keeps surefire away.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class Session {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private String lastToast;

    @Test
    public void run() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launch);
        settle(1500);
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "quit": return;
                    case "tap": find(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0).performClick(); break;
                    case "type": ((EditText) find(words[1], 0)).setText(words.length > 2 ? words[2] : ""); break;
                    case "back": current().onBackPressed(); break;
                    case "wait": settle(Long.parseLong(words[1])); break;
                    case "shot": shot(words[1]); break;
                    case "": break;
                    default: System.out.println("? tap ID [N] | type ID TEXT | back | wait MS | shot FILE.png | quit");
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            settle(800);
            print();
        }
    }

    private Activity current() {
        return stack.peek().get();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** Runs the main looper for about ms milliseconds, following started and finished activities. */
    private void settle(long ms) throws ClassNotFoundException, InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
            }
            while (stack.size() > 0 && current().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (stack.isEmpty()) {
                    System.out.println("== the app has closed");
                    System.exit(0);
                }
                stack.peek().restart().start().resume();
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        roots.add(current().getWindow().getDecorView());
        return roots;
    }

    private View find(String idName, int index) {
        int id = current().getResources().getIdentifier(idName, "id", current().getPackageName());
        List<View> found = new ArrayList<>();
        for (View root : roots()) {
            collect(root, id, found);
        }
        if (index >= found.size()) {
            throw new IllegalArgumentException("no view " + idName + " [" + index + "] on screen");
        }
        return found.get(index);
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

    private void print() {
        System.out.println("== " + current().getClass().getName());
        List<View> roots = roots();
        for (int i = 0; i < roots.size(); i++) {
            if (i < roots.size() - 1) {
                System.out.println("  [dialog]");
            }
            print(roots.get(i), "  ");
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("  [toast] " + toast);
        }
        lastToast = toast;
        System.out.flush();
    }

    private void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        String name = "";
        if (view.getId() != View.NO_ID) {
            try {
                name = "#" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                name = "";
            }
        }
        if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + name + ": " + ((TextView) view).getText());
        } else if (view.isClickable() && !name.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + name);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + " ");
            }
        }
    }

    private void shot(String file) throws Exception {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file);
    }
}
