/*
 * Chat screen where a logged-in user posts messages to the Firebase "Messages" node. The
 * constructor resolves the messages reference from the shared database provider. onViewCreated
 * checks the login flag, reads the stored user id, registers a listener on that user's record and
 * wires the send button. onClick rejects text that looks like a link, and otherwise pushes a
 * Messages entry and locks the button for the configured wait. The static AppPrefs fields are
 * overwritten before each preferences read, so they hold whichever file and key were set last.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.html.AppPrefs;
import app.moderator.dialog.FirebaseDatabaseProvider;
import com.dalvilia.Activity.MainActivity;
import com.dalvilia.R;
import com.dalvilia.Pojos.FirebasePojo.FirebaseConfigPojo;
import com.dalvilia.Pojos.FirebasePojo.Messages;
import com.dalvilia.Pojos.FirebasePojo.Users;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The fragment is its own click listener for the send button, which is registered only after the
 * login check in onViewCreated passes.
 */
public final class ChatFragment extends Fragment implements View.OnClickListener {
    public TextView txtMessage;
    public EditText edtMessage;
    public Button btnSendMessage;
    public RecyclerView recMessages;
    /**
     * Author attached to every outgoing message; no method of this class assigns it.
     */
    public Users user;
    /**
     * Set once in the constructor; null when the provider has no database, in which case sends are
     * skipped but the cooldown still runs.
     */
    public DatabaseReference messagesRef;
    public Context _context;
    /**
     * Supplies the cooldown length in milliseconds; it must be set through setFbConfig before the
     * first accepted send, because onClick unboxes getWait() directly.
     */
    public FirebaseConfigPojo fbConfig;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The cast requires the host activity to be MainActivity.
        if (((MainActivity) this.requireActivity()).currentFragment != this) {
            return; // a neighbouring page: MainActivity runs this once the chat tab is shown
        }
        Context context1 = this.requireContext();
        AppPrefs.prefFileName = "Pref_Login";
        AppPrefs.prefKey = "Pref_Login";
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = context1.getSharedPreferences("Pref_Login", 0);
        // When the flag is false the method returns before any view is looked up, so the send
        // button gets no click listener and the chat cannot post.
        if (!prefs.getBoolean(AppPrefs.prefKey, false)) {
            Toast.makeText(this.requireContext(), "Giriş yapmanız gerekmektedir!", 0).show();
            return;
        }
        this.getAppContext();
        Context ctx = this.getAppContext();
        AppPrefs.prefFileName = "Pref_UserID";
        AppPrefs.prefKey = "Pref_UserID";
        prefs = ctx.getSharedPreferences("Pref_UserID", Context.MODE_PRIVATE);
        String userId = String.valueOf(prefs.getString(AppPrefs.prefKey, ""));
        DatabaseReference userRef = null;

        // If the provider's database is null, getReference throws a NullPointerException, which is
        // caught here and leaves userRef null.
        try {
            FirebaseDatabase database = FirebaseDatabaseProvider.database;
            userRef = database.getReference("Users").child(userId);
        } catch (Exception e) {
            // Without a database the user data is simply not loaded.
        }

        if (userRef != null) {
            // addValueEventListener fires once with the current data and again on every change
            // while it stays registered.
            userRef.addValueEventListener(new UserDataListener(this, userRef));
        }

        this.txtMessage = (TextView) view.findViewById(R.id.ftChat_txt_message);
        this.edtMessage = (EditText) view.findViewById(R.id.ftChat_edt_Comment);
        this.btnSendMessage = (Button) view.findViewById(R.id.ftChat_btn_sendMessage);
        this.recMessages = (RecyclerView) view.findViewById(R.id.ftChat_rec_commentList);
        this.getBtnSendMessage().setOnClickListener(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat, container, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onClick(View v) {
        // Empty input makes the whole click a no-op, with no toast.
        boolean flag = false;
        if (this.getEdtMessage().getText().toString().length() == 0) {
            flag = true;
        } else {
            flag = false;
        }

        if (!flag) {
            Context context = this.requireContext();
            AppPrefs.prefFileName = "Pref_Login";
            AppPrefs.prefKey = "Pref_Login";
            SharedPreferences prefs = context.getSharedPreferences("Pref_Login", 0);
            // Login is checked again at send time; if the flag is false the click is silently
            // ignored.
            if (prefs.getBoolean(AppPrefs.prefKey, false)) {
                String text = this.getEdtMessage().getText().toString();
                boolean isUrl = false;

                urlCheck: {
                    try {
                        new URL(text);
                        boolean valid;
                        if (URLUtil.isValidUrl(text) && Patterns.WEB_URL.matcher(text).matches()) {
                            valid = true;
                        } else {
                            valid = false;
                        }

                        if (valid) {
                            isUrl = true;
                            break urlCheck;
                        }
                    } catch (MalformedURLException e) {
                    }

                    isUrl = false;
                }

                // A second, case-insensitive filter follows: any text containing "www" or ".com"
                // is also treated as a link. For example "Visit EXAMPLE.COM" lowercases to contain
                // ".com". Text rejected here, or flagged as a URL above, falls through to the
                // toast at the end.
                if (!isUrl) {
                    String lowerText = this.getEdtMessage().getText().toString().toLowerCase();
                    if (!lowerText.contains("www")) {
                        lowerText = this.getEdtMessage().getText().toString().toLowerCase();
                        if (!lowerText.contains(".com")) {
                            Messages messages = new Messages();
                            messages.setUsers(this.getUser());
                            messages.setMessage(this.getEdtMessage().getText().toString());
                            // ServerValue.TIMESTAMP is a placeholder that the Firebase server
                            // replaces with its own time when the value is written.
                            messages.setMessageDate(ServerValue.TIMESTAMP);
                            messages.setVisibility(Boolean.TRUE);
                            DatabaseReference ref = this.messagesRef;
                            if (ref != null) {
                                // push() creates a child with a generated, time-ordered key, so
                                // each message gets its own node.
                                ref.push().setValue(messages);
                            }

                            // The button is disabled even when no reference exists and nothing was
                            // written.
                            this.getBtnSendMessage().setEnabled(false);
                            Long wait = this.getFbConfig().getWait();
                            // Integer division truncates in onTick, so with a wait of 5000 a tick
                            // at 4999 ms remaining shows "4". onFinish then re-enables the button
                            // and restores its label.
                            final long timer = wait.longValue();
                            (new CountDownTimer(timer, 1000L) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    ChatFragment.this.getBtnSendMessage().setEnabled(false);
                                    ChatFragment.this.getBtnSendMessage().setText(String.valueOf(millisUntilFinished / 1000));
                                }

                                @Override
                                public void onFinish() {
                                    ChatFragment.this.getBtnSendMessage().setEnabled(true);
                                    ChatFragment.this.getBtnSendMessage().setText("Gönder");
                                }
                            }).start();
                            // The field is cleared only after an accepted send, and the return
                            // skips the link toast.
                            this.getEdtMessage().setText("");
                            return;
                        }
                    }
                }

                Toast.makeText(this.getAppContext(), "Link Paylaşmazsınız!", Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Kept for toasts and preference reads; getAppContext returns null before the fragment is
        // attached.
        this._context = context;
    }

    public final Context getAppContext() {
        return this._context;
    }

    public final Users getUser() {
        return this.user;
    }

    public final TextView getTxtMessage() {
        return this.txtMessage;
    }

    public final EditText getEdtMessage() {
        return this.edtMessage;
    }

    public final Button getBtnSendMessage() {
        return this.btnSendMessage;
    }

    public final RecyclerView getRecMessages() {
        return this.recMessages;
    }

    public final FirebaseConfigPojo getFbConfig() {
        return this.fbConfig;
    }

    public final void setFbConfig(FirebaseConfigPojo fbConfig) {
        this.fbConfig = fbConfig;
    }

    public final DatabaseReference getMessagesRef() {
        return this.messagesRef;
    }

    public ChatFragment() {
        FirebaseDatabase database = FirebaseDatabaseProvider.database;
        // The null check keeps construction from failing when the provider has no database yet.
        this.messagesRef = database == null ? null : database.getReference("Messages");
    }
}
