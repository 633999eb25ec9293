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
import com.dalvilia.R;
import com.dalvilia.Pojos.FirebasePojo.FirebaseConfigPojo;
import com.dalvilia.Pojos.FirebasePojo.Messages;
import com.dalvilia.Pojos.FirebasePojo.Users;

import java.net.MalformedURLException;
import java.net.URL;

public final class ChatFragment extends Fragment implements View.OnClickListener {
    public TextView txtMessage;
    public EditText edtMessage;
    public Button btnSendMessage;
    public RecyclerView recMessages;
    public Users user;
    public h8.e_2 messagesRef;
    public Context _context;
    public FirebaseConfigPojo fbConfig;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Context context1 = this.requireContext();
        AppPrefs.prefFileName = "Pref_Login";
        AppPrefs.prefKey = "Pref_Login";
        SharedPreferences prefs = context1.getSharedPreferences("Pref_Login", 0);
        if (!prefs.getBoolean(AppPrefs.prefKey, false)) {
            Toast.makeText(this.requireContext(), "Giriş yapmanız gerekmektedir!", 0).show();
            return;
        }
        this.getAppContext();
        Context ctx = this.getAppContext();
        AppPrefs.prefFileName = "Pref_UserID";
        AppPrefs.prefKey = "Pref_UserID";
        prefs = ctx.getSharedPreferences("Pref_UserID", 0);
        String userId = String.valueOf(prefs.getString(AppPrefs.prefKey, ""));
        h8.e_2 userRef = null;

        try {
            h8.g_2 database = FirebaseDatabaseProvider.database;
            userRef = database.a("Users").d(userId);
        } catch (Exception e) {
            // Without a database the user data is simply not loaded.
        }

        if (userRef != null) {
            userRef.a(new UserDataListener(this, userRef));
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

                if (!isUrl) {
                    String lowerText = this.getEdtMessage().getText().toString().toLowerCase();
                    if (!sb.e_2.i(lowerText, "wwww")) {
                        lowerText = this.getEdtMessage().getText().toString().toLowerCase();
                        if (!sb.e_2.i(lowerText, ".com")) {
                            Messages messages = new Messages();
                            messages.setUsers(this.getUser());
                            messages.setMessage(this.getEdtMessage().getText().toString());
                            messages.setMessageDate(h8.m_2.a);
                            messages.setVisibility(Boolean.TRUE);
                            h8.l_2 ref = this.messagesRef;
                            if (ref != null) {
                                long time = ref.a.b.a();
                                String pushId;
                                // 20-char, time-ordered key: 8 timestamp chars, then 12 random chars
                                // that are incremented instead of re-rolled when the timestamp repeats.
                                synchronized (p8.h_2.class) {
                                    boolean duplicateTime = time == p8.h_2.b;
                                    p8.h_2.b = time;
                                    char[] timeChars = new char[8];
                                    StringBuilder builder = new StringBuilder(20);
                                    for (int i = 7; i >= 0; i--) {
                                        timeChars[i] = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
                                                .charAt((int) (time % 64L));
                                        time /= 64L;
                                    }
                                    p8.l_2.c(time == 0L);
                                    builder.append(timeChars);
                                    if (duplicateTime) {
                                        for (int i = 11; i >= 0; i--) {
                                            int[] randChars = p8.h_2.c;
                                            int current = randChars[i];
                                            if (current != 63) {
                                                randChars[i] = current + 1;
                                                break;
                                            }
                                            randChars[i] = 0;
                                        }
                                    } else {
                                        for (int i = 0; i < 12; i++) {
                                            p8.h_2.c[i] = p8.h_2.a.nextInt(64);
                                        }
                                    }
                                    for (int i = 0; i < 12; i++) {
                                        builder.append("-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
                                                .charAt(p8.h_2.c[i]));
                                    }
                                    p8.l_2.c(builder.length() == 20);
                                    pushId = builder.toString();
                                }
                                u8.b_2 childKey = u8.b_2.d(pushId);
                                new h8.e_2(ref.a, ref.b.g(childKey)).f(messages);
                            }

                            this.getBtnSendMessage().setEnabled(false);
                            Long wait = this.getFbConfig().getWait();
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
                            this.getEdtMessage().setText("");
                            return;
                        }
                    }
                }

                Toast.makeText(this.getAppContext(), "Link Paylaşmazsınız!", 1).show();
            }

        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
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

    public ChatFragment() {
        h8.g_2 database = FirebaseDatabaseProvider.database;
        this.messagesRef = database == null ? null : database.a("Messages");
    }
}
