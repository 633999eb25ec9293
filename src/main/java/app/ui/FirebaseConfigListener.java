package app.ui;

import android.view.View;

import com.dalvilia.Pojos.FirebasePojo.FirebaseConfigPojo;

/** Applies the chat configuration and loads the messages while the chat is open. */
public final class FirebaseConfigListener implements h8.o_2 {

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
    public final void a(h8.a_2 snapshot) {
        FirebaseConfigPojo firebaseConfigPojo = (FirebaseConfigPojo) q8.a_2
                .b(FirebaseConfigPojo.class, snapshot.a.r.getValue());
        h8.l_2 messageQuery;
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
                p8.m_2.a("visibility");
                // These checks follow the query builder's rules: one orderBy only, a non-empty
                // path, no equalTo mixed with startAt or endAt, and one limit only.
                if (messageQuery.d) {
                    throw new IllegalArgumentException("You can't combine multiple orderBy calls!");
                }
                m8.k_2 childPath = new m8.k_2("visibility");
                if (childPath.t == 0) {
                    throw new IllegalArgumentException("Can't use empty path, use orderByValue() instead!");
                }
                u8.p pathIndex = new u8.p(childPath);
                m8.o_2 repo = messageQuery.a;
                m8.k_2 queryPath = messageQuery.b;
                r8.j_2 orderedParams = messageQuery.c.a();
                orderedParams.g = pathIndex;
                p8.l_2.b("Validation of queries failed.", orderedParams.h());
                if (orderedParams.g()) {
                    throw new IllegalArgumentException("Can't call equalTo() and startAt() combined");
                }
                if (orderedParams.e()) {
                    throw new IllegalArgumentException("Can't call equalTo() and endAt() combined");
                }
                // The start and end bounds are both true, which together act as equalTo(true).
                u8.a_2 startNode = new u8.a_2(Boolean.TRUE, u8.g_2.v);
                if (orderedParams.g()) {
                    throw new IllegalArgumentException("Can't call startAt() or equalTo() multiple times");
                }
                p8.l_2.c(true);
                p8.l_2.c(!((Object) startNode instanceof u8.l_2));
                r8.j_2 startParams = orderedParams.a();
                startParams.c = startNode;
                startParams.d = null;
                h8.l_2.b(startParams);
                h8.l_2.c(startParams);
                p8.l_2.c(startParams.h());
                p8.l_2.b("Validation of queries failed.", startParams.h());
                u8.a_2 endNode = new u8.a_2(Boolean.TRUE, u8.g_2.v);
                if (startParams.e()) {
                    throw new IllegalArgumentException("Can't call endAt() or equalTo() multiple times");
                }
                p8.l_2.c(true);
                p8.l_2.c(!((Object) endNode instanceof u8.l_2));
                r8.j_2 rangeParams = startParams.a();
                rangeParams.e = endNode;
                rangeParams.f = null;
                h8.l_2.b(rangeParams);
                h8.l_2.c(rangeParams);
                p8.l_2.c(rangeParams.h());
                p8.l_2.b("Validation of queries failed.", rangeParams.h());
                // For example, a lastMessage of 50 keeps the last 50 matching entries in query
                // order. Zero or less throws, and nothing here catches it.
                int limit = fragment.getFbConfig().getLastMessage();
                if (limit <= 0) {
                    throw new IllegalArgumentException("Limit must be a positive integer!");
                }
                if (rangeParams.f()) {
                    throw new IllegalArgumentException("Can't call limitToLast on query with previously set limit!");
                }
                r8.j_2 limitParams = rangeParams.a();
                limitParams.a = limit;
                limitParams.b = 2;
                new h8.l_2(repo, queryPath, limitParams, true).a(new MessagesListener(fragment));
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
    public final void b(h8.b_2 error) {}
}
