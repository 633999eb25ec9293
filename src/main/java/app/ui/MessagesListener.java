/*
 * Rebuilds the chat list on each data change of the message query that FirebaseConfigListener
 * attaches it to. Every call walks the snapshot's children in order and gives each message its
 * database key as ID. It then installs a new adapter and a vertical layout manager on the
 * fragment's RecyclerView and scrolls to the newest entry.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ChatMessageAdapter;
import com.dalvilia.Pojos.FirebasePojo.Messages;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/** Shows the loaded chat messages and scrolls to the last one. */
public final class MessagesListener implements ValueEventListener {

    /** Chat screen that shows the messages. */
    public final ChatFragment fragment;

    /**
     * @param chatFragment chat screen that shows the messages
     */
    public MessagesListener(ChatFragment chatFragment) {
        fragment = chatFragment;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        ArrayList<Messages> lstMessages = new ArrayList<>();
        for (DataSnapshot childSnapshot : snapshot.getChildren()) {
            DatabaseReference reference = childSnapshot.getRef();
            Messages messages = childSnapshot.getValue(Messages.class);
            // The key is not part of the deserialized value, so it is set here from the child's
            // reference.
            messages.setMessageID(reference.getKey());
            lstMessages.add(messages);
        }
        ChatMessageAdapter adapter = new ChatMessageAdapter(fragment.getAppContext(), lstMessages);
        fragment.getRecMessages().setAdapter(adapter);
        RecyclerView recMessage = fragment.getRecMessages();
        fragment.getAppContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getAppContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recMessage.setLayoutManager(layoutManager);
        // The last index is the size minus one; for example, with 20 messages this scrolls to
        // position 19, the newest in query order.
        recMessage.scrollToPosition(lstMessages.size() - 1);
    }

    @Override
    public final void onCancelled(DatabaseError error) {}
}
