package app.ui;

import android.view.View;

import com.dalvilia.Pojos.FirebasePojo.FirebaseConfigPojo;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

/** Applies the chat configuration and loads the messages while the chat is open. */
public final class FirebaseConfigListener implements ValueEventListener {

    /** Chat screen the configuration is applied to. */
    public final ChatFragment fragment;

    /**
     * @param chatFragment chat screen the configuration is applied to
     */
    public FirebaseConfigListener(ChatFragment chatFragment) {
        fragment = chatFragment;
    }

    /**
     * Runs for every config snapshot. The config is stored on the fragment before anything below
     * reads it back.
     */
    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        FirebaseConfigPojo firebaseConfigPojo = snapshot.getValue(FirebaseConfigPojo.class);
        Query messageQuery;
        fragment.setFbConfig(firebaseConfigPojo);
        // An open chat enables input and shows the message list. A closed chat disables input and
        // shows the config message in place of the list.
        if (fragment.getFbConfig().getOpen()) {
            fragment.getEdtMessage().setEnabled(true);
            fragment.getBtnSendMessage().setEnabled(true);
            fragment.getTxtMessage().setVisibility(View.INVISIBLE);
            fragment.getRecMessages().setVisibility(View.VISIBLE);
            messageQuery = fragment.getMessagesRef();
            // With no messages reference, the input is enabled but no messages are loaded.
            if (messageQuery != null) {
                // Orders by "visibility", keeps the entries equal to true and only the last messages.
                // For example, a lastMessage of 50 keeps the last 50 matching entries in query
                // order. Zero or less throws, and nothing here catches it.
                int limit = fragment.getFbConfig().getLastMessage();
                if (limit <= 0) {
                    throw new IllegalArgumentException("Limit must be a positive integer!");
                }
                messageQuery.orderByChild("visibility").equalTo(true).limitToLast(limit).addValueEventListener(new MessagesListener(fragment));
            }
        } else {
            fragment.getEdtMessage().setEnabled(false);
            fragment.getBtnSendMessage().setEnabled(false);
            fragment.getTxtMessage().setVisibility(View.VISIBLE);
            fragment.getRecMessages().setVisibility(View.INVISIBLE);
            fragment.getTxtMessage().setText(fragment.getFbConfig().getMessage());
        }
        // A stopped chat overrides the open branch. Non-admins lose input even when the chat is
        // open, while an admin keeps what the open flag set.
        if (fragment.getFbConfig().getChatStopped()) {
            if (!fragment
                    .getUser()
                    .getRole()
                    .toLowerCase()
                    .equals("admin")) {
                fragment.getEdtMessage().setEnabled(false);
                fragment.getBtnSendMessage().setEnabled(false);
            }
        }
    }

    /**
     * Errors are ignored, and the screen keeps its previous state.
     */
    @Override
    public final void onCancelled(DatabaseError error) {}
}
