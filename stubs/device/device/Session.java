/*
 * Lets the app be driven by hand: one JUnit method launches it on a Device whose looper follows
 * real time, then reads commands until quit, the end of input, or the app closing. After each
 * command it settles for 800 ms and prints the screen, any outside intents started, and any new
 * toast.
 */
package device;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device under the start command: launches the manifest's launcher activity and runs one command a line
 * from standard input: tap ID [N] | hold ID [N] | type ID TEXT | select ID N | back | push KEY=VALUE | wait MS
 * | shot FILE.png | quit. After each it prints the current activity and the texts on screen with their id names.
 * Not a test: the name keeps surefire away.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp")
public final class Session {
    private final Device device = new Device();
    private String lastToast;

    @Test
    public void run() throws Exception {
        device.realClock = true;
        // the user has allowed the storage permission that the manifest asks for (the app's update download)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        device.launch();
        print();
        device.settle(1500);
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "quit": return;
                    case "tap": device.tap(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0); break;
                    // touch takes all the text after the word, spaces included, since substring(6)
                    // skips "touch ".
                    case "touch": device.tapText(line.trim().substring(6)); break;
                    case "hold": hold(device.find(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0)); break;
                    case "type": device.type(words[1], words.length > 2 ? words[2] : ""); break;
                    case "select": ((AdapterView<?>) device.find(words[1], 0)).setSelection(Integer.parseInt(words[2])); break;
                    case "back": device.current().onBackPressed(); break;
                    case "push": OneSignal.openNotification(new JSONObject().put(words[1].split("=", 2)[0], words[1].split("=", 2)[1])); break;
                    case "wait": device.settle(Long.parseLong(words[1])); break;
                    case "shot": shot(words[1]); break;
                    case "": break;
                    default: System.out.println("? tap ID [N] | touch TEXT | hold ID [N] | type ID TEXT | select ID N | back | push KEY=VALUE | wait MS | shot FILE.png | quit");
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            device.settle(800);
            if (device.current() == null) {
                System.out.println("== the app has closed");
                return;
            }
            print();
        }
    }

    /** A long press: it lands on the view or on its nearest long-clickable parent. */
    private static void hold(View view) {
        while (!view.isLongClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performLongClick();
    }

    private void print() {
        Activity activity = device.current();
        System.out.println("== " + activity.getClass().getName());
        List<View> roots = device.roots();
        for (int i = 0; i < roots.size(); i++) {
            if (i < roots.size() - 1) {
                System.out.println("  [dialog]");
            }
            print(roots.get(i), "  ");
        }
        for (Intent intent : device.outside) {
            System.out.println("  [started] " + intent.getAction() + " " + intent.getDataString() + " " + intent.getType());
        }
        device.outside.clear();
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
        } else if ((view.isClickable() || view instanceof android.widget.ImageView) && !name.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + name);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + " ");
            }
        }
    }

    private void shot(String file) throws Exception {
        View root = device.current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file);
    }
}
