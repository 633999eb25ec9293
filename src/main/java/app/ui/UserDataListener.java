/*
 * Loads the current user's Firebase Realtime Database record into the parent ChatFragment for the
 * chat screen. It refreshes the record's ID, name and avatar from local preferences and writes it
 * back through userRef. A record with no role, or no record at all, is filled from preferences
 * with the default role and not blocked before it is saved. For an existing record, the chat
 * controls are then locked or unlocked by the blocked flag and that flag is saved to preferences.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.dalvilia.Pojos.FirebasePojo.Users;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import app.moderator.dialog.FirebaseDatabaseProvider;
import app.html.AppPrefs;
import app.html.SessionPrefs;
import kotlin.jvm.internal.Intrinsics;

public final class UserDataListener implements ValueEventListener {
    public final DatabaseReference userRef;
    public final ChatFragment parent;

    public UserDataListener(ChatFragment parent, DatabaseReference userRef) {
        this.parent = parent;
        this.userRef = userRef;
    }

    @Override
    public final void onCancelled(final DatabaseError error) {
        Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override
    public final void onDataChange(final DataSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        // exists() is false when nothing is stored at userRef. That case goes to the else branch
        // at the end.
        if (snapshot.exists()) {
            Object value = snapshot.getValue(Users.class);
            Intrinsics.checkNotNull(value);
            parent.user = (Users) value;
            // The snapshot key becomes the user ID first. Both branches below then overwrite it
            // with the ID saved in Pref_UserID.
            parent.getUser().setUserID(snapshot.getKey());
            var sessionPrefs = new SessionPrefs(parent.getAppContext());
            if (parent.getUser().getRole() == null) {
                // No role yet: fill the record from local preferences and save it.
                AppPrefs.prefFileName = "Pref_UserID";
                // AppPrefs.prefFileName and prefKey are shared static fields reassigned before
                // every read. getSharedPreferences uses the literal file name, and only the key
                // comes from prefKey. A missing entry reads as an empty string.
                AppPrefs.prefKey = "Pref_UserID";
                SharedPreferences userIdPrefs = parent.getAppContext().getSharedPreferences("Pref_UserID", Context.MODE_PRIVATE);
                parent.getUser().setUserID(String.valueOf(userIdPrefs.getString(AppPrefs.prefKey, "")));
                AppPrefs.prefFileName = "Pref_Username";
                AppPrefs.prefKey = "Pref_Username";
                SharedPreferences userNamePrefs = parent.getAppContext().getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
                parent.getUser().setUserName(String.valueOf(userNamePrefs.getString(AppPrefs.prefKey, "")));
                // The record is marked not blocked and given the default role "Üye" before it is
                // written through userRef.
                parent.getUser().setBlocked(false);
                parent.getUser().setRole("Üye");
                AppPrefs.prefKey = "Pref_avatarid";
                AppPrefs.prefFileName = "Pref_avatarid";
                SharedPreferences avatarPrefs = parent.getAppContext().getSharedPreferences("Pref_avatarid", Context.MODE_PRIVATE);
                parent.getUser().setUserPictureURL(String.valueOf(avatarPrefs.getString(AppPrefs.prefKey, "")));
                userRef.setValue(parent.getUser());
                parent.getTxtMessage().setVisibility(View.GONE);
            } else {
                AppPrefs.prefFileName = "Pref_UserID";
                AppPrefs.prefKey = "Pref_UserID";
                SharedPreferences userIdPrefs = parent.getAppContext().getSharedPreferences("Pref_UserID", Context.MODE_PRIVATE);
                // The ID still comes from Pref_UserID, but the name and avatar come from
                // SessionPrefs instead of a direct preferences read.
                parent.getUser().setUserID(String.valueOf(userIdPrefs.getString(AppPrefs.prefKey, "")));
                parent.getUser().setUserName(sessionPrefs.getUsername());
                parent.getUser().setUserPictureURL(sessionPrefs.getAvatarId());
                // The role from the database is kept and copied into Pref_role. commit() writes it
                // synchronously before returning.
                String role = parent.getUser().getRole();
                Context roleContext = sessionPrefs.context;
                AppPrefs.prefKey = "Pref_role";
                AppPrefs.prefFileName = "Pref_role";
                SharedPreferences rolePrefs = roleContext.getSharedPreferences("Pref_role", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = rolePrefs.edit();
                editor.putString(AppPrefs.prefKey, role);
                editor.commit();
                userRef.setValue(parent.getUser());
            }
            // For a blocked user, the message text is filled from Pref_BlockedMessage, or an empty
            // string if none is stored. The input, the send button and the message list are
            // disabled or hidden.
            if (parent.getUser().getBlocked()) {
                parent.getTxtMessage().setVisibility(View.VISIBLE);
                AppPrefs.prefFileName = "Pref_BlockedMessage";
                AppPrefs.prefKey = "Pref_BlockedMessage";
                SharedPreferences blockedMessagePrefs = parent.getAppContext().getSharedPreferences("Pref_BlockedMessage", Context.MODE_PRIVATE);
                parent.getTxtMessage().setText(String.valueOf(blockedMessagePrefs.getString(AppPrefs.prefKey, "")));
                parent.getEdtMessage().setEnabled(false);
                parent.getBtnSendMessage().setEnabled(false);
                parent.getRecMessages().setVisibility(View.GONE);
            } else {
                parent.getTxtMessage().setVisibility(View.GONE);
                parent.getEdtMessage().setEnabled(true);
                parent.getBtnSendMessage().setEnabled(true);
                parent.getRecMessages().setVisibility(View.VISIBLE);
                // Only unblocked users start listening to FirebaseConfig.
                // FirebaseDatabaseProvider.database must already be set, or checkNotNull throws.
                FirebaseDatabase database = FirebaseDatabaseProvider.database;
                Intrinsics.checkNotNull(database);
                database.getReference("FirebaseConfig").addValueEventListener(new FirebaseConfigListener(parent));
            }

            // The final blocked flag is saved in Pref_BlockedState for both existing-record paths,
            // again with a synchronous commit().
            boolean blockedState = parent.getUser().getBlocked();
            Context stateContext = sessionPrefs.context;
            AppPrefs.prefKey = "Pref_BlockedState";
            AppPrefs.prefFileName = "Pref_BlockedState";
            SharedPreferences blockedStatePrefs = stateContext.getSharedPreferences("Pref_BlockedState", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = blockedStatePrefs.edit();
            editor.putBoolean(AppPrefs.prefKey, blockedState);
            editor.commit();
        } else {
            // No record in the database yet: create one from local preferences.
            parent.user = new Users();
            AppPrefs.prefFileName = "Pref_UserID";
            AppPrefs.prefKey = "Pref_UserID";
            SharedPreferences userIdPrefs = parent.getAppContext().getSharedPreferences("Pref_UserID", Context.MODE_PRIVATE);
            parent.getUser().setUserID(String.valueOf(userIdPrefs.getString(AppPrefs.prefKey, "")));
            AppPrefs.prefFileName = "Pref_Username";
            AppPrefs.prefKey = "Pref_Username";
            SharedPreferences userNamePrefs = parent.getAppContext().getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
            parent.getUser().setUserName(String.valueOf(userNamePrefs.getString(AppPrefs.prefKey, "")));
            parent.getUser().setBlocked(false);
            parent.getUser().setRole("Üye");
            AppPrefs.prefKey = "Pref_avatarid";
            AppPrefs.prefFileName = "Pref_avatarid";
            SharedPreferences avatarPrefs = parent.getAppContext().getSharedPreferences("Pref_avatarid", Context.MODE_PRIVATE);
            parent.getUser().setUserPictureURL(String.valueOf(avatarPrefs.getString(AppPrefs.prefKey, "")));
            userRef.setValue(parent.getUser());
            // Only the message text is hidden here. Unlike the existing-record path, nothing is
            // written to the role or blocked-state preferences and no FirebaseConfig listener
            // starts.
            parent.getTxtMessage().setVisibility(View.GONE);
        }
    }
}
