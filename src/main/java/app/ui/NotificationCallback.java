package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.NotificationAdapter;
import com.dalvilia.Pojos.User.Notification.NotificationPojo.NotificationPojo;
import listeners.INotificationOpen;

/**
 * Fills the notification list from the response and passes the unread count on to the host
 * context.
 */
public final class NotificationCallback implements jc.d_2<NotificationPojo> {
    public final NotificationFragment fragment;

    public NotificationCallback(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Failures are ignored: the list stays as it was and the unread count is not updated.
     */
    @Override
    public final void b(jc.b_2<NotificationPojo> call, Throwable t) {
        mb.f_2.f(call, "call");
        mb.f_2.f(t, "t");

    }

    @Override
    public final void c(jc.b_2<NotificationPojo> call, jc.z_2<NotificationPojo> response) {
        mb.f_2.f(call, "call");
        mb.f_2.f(response, "response");
        // When response.b is null, nothing changes, including the unread count.
        if (response.b != null) {
            NotificationFragment notificationFragment = this.fragment;
            NotificationPojo body = (NotificationPojo) response.b;
            mb.f_2.c(body);

            // A new adapter is built on every response instead of updating the previous one.
            notificationFragment.adapter = new NotificationAdapter(body, notificationFragment.getSafeContext());
            notificationFragment.getSafeContext();
            LinearLayoutManager layoutManager = new LinearLayoutManager(1);
            layoutManager.d1(1);
            RecyclerView recyclerView = notificationFragment.recyclerView;
            // recyclerView must already be bound in P(). A null one ends in throw null before the
            // count is passed on.
            if (recyclerView != null) {
                recyclerView.setAdapter(notificationFragment.adapter);
            } else {
                mb.f_2.l("recyclerView");
                throw null;
            }
            // The host context must implement INotificationOpen for the unread count set below.
            // Otherwise a ClassCastException follows after the list is already shown.
            recyclerView = notificationFragment.recyclerView;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(layoutManager);
            } else {
                mb.f_2.l("recyclerView");
                throw null;
            }

            ((INotificationOpen) notificationFragment.getSafeContext()).setUnreadNotificationCount(((NotificationPojo) response.b).getOkunmamisBildirimSayisi());
            db.j_2 unit = db.j_2.a;
        }
    }
}
