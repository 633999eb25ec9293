package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ChatMessageAdapter;
import com.dalvilia.Pojos.FirebasePojo.Messages;

import java.util.ArrayList;

/** Shows the loaded chat messages and scrolls to the last one. */
public final class MessagesListener implements h8.o_2 {

    /** Chat screen that shows the messages. */
    public final ChatFragment fragment;

    /**
     * @param chatFragment chat screen that shows the messages
     */
    public MessagesListener(ChatFragment chatFragment) {
        fragment = chatFragment;
    }

    /**
     * Every snapshot rebuilds the whole list and sets a new adapter, so the view shows only the
     * latest query result.
     */
    @Override
    public final void a(h8.a_2 snapshot) {
        ArrayList<Messages> lstMessages = new ArrayList<>();
        for (u8.m_2 childSnapshot : snapshot.a) {
            h8.e_2 reference = snapshot.b.d(childSnapshot.a.r);
            Messages messages = (Messages) q8.a_2
                    .b(Messages.class, u8.i_2.f(childSnapshot.b)
                            .r.getValue());
            messages.setMessageID(reference.e());
            lstMessages.add(messages);
        }
        ChatMessageAdapter adapter = new ChatMessageAdapter(fragment.getAppContext(), lstMessages);
        fragment.getRecMessages().setAdapter(adapter);
        RecyclerView recMessage = fragment.getRecMessages();
        fragment.getAppContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        layoutManager.d1(1);
        recMessage.setLayoutManager(layoutManager);
        // The last index is -1 when the snapshot has no children.
        recMessage.b0(lstMessages.size() - 1);
    }

    /**
     * Errors are ignored, and the current list stays on screen.
     */
    @Override
    public final void b(h8.b_2 error) {}
}
