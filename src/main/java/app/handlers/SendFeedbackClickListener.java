/*
 * Checks the feedback dialog and sends its contents through the API. A click goes ahead only when
 * the subject spinner is on an entry other than the first and the message box is not empty. It
 * then disables the send button, appends device build fields to the message with HTML line breaks,
 * and hides the activity's wish button. Next it reads the stored username and email and enqueues
 * the contact call with a WishCallback that dismisses the dialog on a reply. The dialog views are
 * read through ObjectRef holders, so the element each one holds is looked up at click time.
 */
package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import api.ApiClient;
import api.MangaShipApi;

import app.html.AppPrefs;

import com.dalvilia.Activity.MainActivity;

import retrofit2.Call;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/** Click handler that builds and submits the feedback message. */
public final class SendFeedbackClickListener implements View.OnClickListener {
    /**
     * Holder of the dialog. It is passed on to WishCallback, which dismisses it when a reply
     * arrives.
     */
    private final ObjectRef<AlertDialog> alert;
    private final ObjectRef<Button> btnSend;
    private final MainActivity activity;
    private final ObjectRef<EditText> edtMessage;
    private final ObjectRef<Spinner> spnSubject;
    public SendFeedbackClickListener(ObjectRef<Spinner>  spnSubject, ObjectRef<EditText>  edtMessage, ObjectRef<Button>  btnSend, MainActivity activity, ObjectRef<AlertDialog>  alert) {
        super();
        this.spnSubject = spnSubject;
        this.edtMessage = edtMessage;
        this.btnSend = btnSend;
        this.activity = activity;
        this.alert = alert;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(spnSubject, "$spnSubject");
        Intrinsics.checkNotNullParameter(edtMessage, "$edtMessage");
        Intrinsics.checkNotNullParameter(btnSend, "$btn_send");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(alert, "$alert");
        StringBuilder fullString = new StringBuilder();
        // The subject is compared by its text with the first spinner entry, so any entry whose
        // text equals the first also counts as no subject chosen. If either check fails, the click
        // does nothing and the button stays enabled.
        if (!spnSubject.element.getSelectedItem().toString().equals(spnSubject.element.getItemAtPosition(0).toString())) {
            if (edtMessage.element.getText() != null && !edtMessage.element.getText().toString().equals("")) {
                // The button is disabled before the request so a second click cannot send twice;
                // nothing in this listener enables it again.
                btnSend.element.setEnabled(false);
                fullString.append(edtMessage.element.getText());
                // Four breaks separate the user's text from the device details, and one break
                // follows each build field. For example, the text "Hi" begins the message as
                // "Hi<br><br><br><br>" before the first field.
                fullString.append("<br>");
                fullString.append("<br>");
                fullString.append("<br>");
                fullString.append("<br>");
                fullString.append(Build.BOARD);
                fullString.append("<br>");
                fullString.append(Build.BOOTLOADER);
                fullString.append("<br>");
                fullString.append(Build.VERSION.SDK_INT);
                fullString.append("<br>");
                fullString.append(Build.BRAND);
                fullString.append("<br>");
                fullString.append(Build.DEVICE);
                fullString.append("<br>");
                fullString.append(Build.DISPLAY);
                fullString.append("<br>");
                fullString.append(Build.FINGERPRINT);
                fullString.append("<br>");
                fullString.append(Build.HARDWARE);
                fullString.append("<br>");
                fullString.append(Build.HOST);
                fullString.append("<br>");
                fullString.append(Build.ID);
                fullString.append("<br>");
                fullString.append(Build.MANUFACTURER);
                fullString.append("<br>");
                fullString.append(Build.MODEL);
                fullString.append("<br>");
                fullString.append(Build.PRODUCT);
                fullString.append("<br>");
                fullString.append(Build.TYPE);
                fullString.append("<br>");
                fullString.append(Build.TAGS);
                fullString.append("<br>");

                String message = fullString.toString();
                // The wish button is hidden as soon as a valid message goes out, before any reply
                // comes back.
                activity.getFab_wish().hide();

                MangaShipApi api = ApiClient.getInstance().getService();
                // The static AppPrefs names are switched to the username file and key, then to the
                // email ones; each getSharedPreferences call reads the names set just before it.
                AppPrefs.prefFileName = "Pref_Username";
                AppPrefs.prefKey = "Pref_Username";
                SharedPreferences usernamePref = activity.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(usernamePref, "context.getSharedPrefere…EY, Context.MODE_PRIVATE)");
                // An unset username gives the empty default, so the request still goes out without
                // one; the email below behaves the same way.
                String username = String.valueOf(usernamePref.getString(AppPrefs.prefKey, ""));
                AppPrefs.prefKey = "Pref_Email";
                AppPrefs.prefFileName = "Pref_Email";
                SharedPreferences emailPref = activity.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(emailPref, "context.getSharedPrefere…EY, Context.MODE_PRIVATE)");
                String email = String.valueOf(emailPref.getString(AppPrefs.prefKey, ""));
                String subject = spnSubject.element.getSelectedItem().toString();
                // The request runs asynchronously and this method returns at once; the reply or
                // failure arrives at WishCallback.
                Call wishCall = api.sendContactMessage("YOUR_API_KEY", "YOUR_API_SECRET", username, email, subject, message);
                WishCallback callback = new WishCallback(activity, alert);
                wishCall.enqueue(callback);
            }
        }
    }
}
