package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.dalvilia.Pojos.FirebasePojo.Users;

import app.moderator.dialog.FirebaseDatabaseProvider;
import prefs.PrefKeys;
import app.html.SessionPrefs;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mirrors the user record read through userRef into parent.user, fills missing fields from local
 * preferences, writes the record back, and sets the chat controls from the blocked flag.
 */
public final class UserDataListener implements h8.o_2 {
    public final h8.e_2 userRef;
    public final ChatFragment parent;

    public UserDataListener(ChatFragment parent, h8.e_2 userRef) {
        this.parent = parent;
        this.userRef = userRef;
    }

    @Override
    public final void b(final h8.b_2 error) {
        Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override
    public final void a(final h8.a_2 snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        // A non-empty snapshot means a stored record exists; otherwise the outer else builds a new
        // one.
        if (!snapshot.a.r.isEmpty()) {
            Object value = q8.a_2.b(Users.class, snapshot.a.r.getValue());
            Intrinsics.checkNotNull(value);
            parent.user = (Users) value;
            // Both branches below overwrite this ID with Pref_UserID, so the record written back
            // always carries the local ID.
            parent.getUser().setUserID(snapshot.b.e());
            var SessionPrefs = new SessionPrefs(parent.getAppContext());
            if (parent.getUser().getRole() == null) {
                // No role yet: fill the record from local preferences and save it.
                PrefKeys.prefName = "Pref_UserID";
                PrefKeys.prefKey = "Pref_UserID";
                SharedPreferences userIdPrefs = parent.getAppContext().getSharedPreferences("Pref_UserID", Context.MODE_PRIVATE);
                parent.getUser().setUserID(String.valueOf(userIdPrefs.getString(PrefKeys.prefKey, "")));
                PrefKeys.prefName = "Pref_Username";
                PrefKeys.prefKey = "Pref_Username";
                SharedPreferences userNamePrefs = parent.getAppContext().getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
                parent.getUser().setUserName(String.valueOf(userNamePrefs.getString(PrefKeys.prefKey, "")));
                // Forcing blocked to false means the blocked branch below never runs for a record
                // that had no role.
                parent.getUser().setBlocked(false);
                parent.getUser().setRole("Üye");
                PrefKeys.prefKey = "Pref_avatarid";
                PrefKeys.prefName = "Pref_avatarid";
                SharedPreferences avatarPrefs = parent.getAppContext().getSharedPreferences("Pref_avatarid", Context.MODE_PRIVATE);
                parent.getUser().setUserPictureURL(String.valueOf(avatarPrefs.getString(PrefKeys.prefKey, "")));
                // Writing the record back with role "Üye" means the next read takes the else
                // branch instead.
                userRef.f(parent.getUser());
                parent.getTxtMessage().setVisibility(View.GONE);
            } else {
                // An existing role is kept as stored; name and avatar are refreshed from
                // SessionPrefs, and the role is cached in Pref_role.
                PrefKeys.prefName = "Pref_UserID";
                PrefKeys.prefKey = "Pref_UserID";
                SharedPreferences userIdPrefs = parent.getAppContext().getSharedPreferences("Pref_UserID", Context.MODE_PRIVATE);
                parent.getUser().setUserID(String.valueOf(userIdPrefs.getString(PrefKeys.prefKey, "")));
                parent.getUser().setUserName(SessionPrefs.getUsername());
                parent.getUser().setUserPictureURL(SessionPrefs.getAvatarId());
                String role = parent.getUser().getRole();
                Context roleContext = SessionPrefs.context;
                PrefKeys.prefKey = "Pref_role";
                PrefKeys.prefName = "Pref_role";
                SharedPreferences rolePrefs = roleContext.getSharedPreferences("Pref_role", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = rolePrefs.edit();
                editor.putString(PrefKeys.prefKey, role);
                // commit() writes synchronously, so reads of Pref_role that follow in this process
                // see the new role.
                editor.commit();
                userRef.f(parent.getUser());
            }
            // A blocked user sees the Pref_BlockedMessage text (empty if unset), cannot type or
            // send, and the message list is hidden.
            if (parent.getUser().getBlocked()) {
                parent.getTxtMessage().setVisibility(View.VISIBLE);
                PrefKeys.prefName = "Pref_BlockedMessage";
                PrefKeys.prefKey = "Pref_BlockedMessage";
                SharedPreferences blockedMessagePrefs = parent.getAppContext().getSharedPreferences("Pref_BlockedMessage", Context.MODE_PRIVATE);
                parent.getTxtMessage().setText(String.valueOf(blockedMessagePrefs.getString(PrefKeys.prefKey, "")));
                parent.getEdtMessage().setEnabled(false);
                parent.getBtnSendMessage().setEnabled(false);
                parent.getRecMessages().setVisibility(View.GONE);
            } else {
                parent.getTxtMessage().setVisibility(View.GONE);
                parent.getEdtMessage().setEnabled(true);
                parent.getBtnSendMessage().setEnabled(true);
                parent.getRecMessages().setVisibility(View.VISIBLE);
                // Only unblocked users go on to read the FirebaseConfig node.
                h8.g_2 database = FirebaseDatabaseProvider.database;
                Intrinsics.checkNotNull(database);
                database.a("FirebaseConfig").a(new FirebaseConfigListener(parent));
            }

            // Runs for every non-empty snapshot, after the UI is updated. The else branch below
            // never writes Pref_BlockedState, so the cached value stays as it was.
            boolean blockedState = parent.getUser().getBlocked();
            Context stateContext = SessionPrefs.context;
            PrefKeys.prefKey = "Pref_BlockedState";
            PrefKeys.prefName = "Pref_BlockedState";
            SharedPreferences blockedStatePrefs = stateContext.getSharedPreferences("Pref_BlockedState", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = blockedStatePrefs.edit();
            editor.putBoolean(PrefKeys.prefKey, blockedState);
            editor.commit();
        } else {
            // No record in the database yet: create one from local preferences.
            parent.user = new Users();
            // Same defaults as the null-role branch: ID, name and avatar from preferences, blocked
            // false, role "Üye".
            PrefKeys.prefName = "Pref_UserID";
            PrefKeys.prefKey = "Pref_UserID";
            SharedPreferences userIdPrefs = parent.getAppContext().getSharedPreferences("Pref_UserID", Context.MODE_PRIVATE);
            parent.getUser().setUserID(String.valueOf(userIdPrefs.getString(PrefKeys.prefKey, "")));
            PrefKeys.prefName = "Pref_Username";
            PrefKeys.prefKey = "Pref_Username";
            SharedPreferences userNamePrefs = parent.getAppContext().getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
            parent.getUser().setUserName(String.valueOf(userNamePrefs.getString(PrefKeys.prefKey, "")));
            parent.getUser().setBlocked(false);
            parent.getUser().setRole("Üye");
            PrefKeys.prefKey = "Pref_avatarid";
            PrefKeys.prefName = "Pref_avatarid";
            SharedPreferences avatarPrefs = parent.getAppContext().getSharedPreferences("Pref_avatarid", Context.MODE_PRIVATE);
            parent.getUser().setUserPictureURL(String.valueOf(avatarPrefs.getString(PrefKeys.prefKey, "")));
            userRef.f(parent.getUser());
            parent.getTxtMessage().setVisibility(View.GONE);
        }
    }
}
