/*
 * Handles the reply to the notifications request started in NotificationFragment.onViewCreated. A
 * reply with a body replaces the fragment's adapter with one built from it and attaches it to the
 * fragment's RecyclerView with a vertical LinearLayoutManager. It then passes the unread count to
 * the host through INotificationOpen. A failed call is dropped with no change.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.NotificationAdapter;
import com.dalvilia.Pojos.User.Notification.NotificationPojo.NotificationPojo;
import listeners.INotificationOpen;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NotificationCallback implements Callback<NotificationPojo> {
    public final NotificationFragment fragment;

    public NotificationCallback(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<NotificationPojo> call, Throwable t) {
        // A failed call leaves the list as it was, shows no message and is not retried.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

    }

    @Override
    public final void onResponse(Call<NotificationPojo> call, Response<NotificationPojo> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // When response.body() is null, nothing changes, including the unread count.
        if (response.body() != null) {
            // The body is read once into a local for the adapter. The unread count at the end
            // reads response.body() again.
            NotificationFragment notificationFragment = this.fragment;
            NotificationPojo body = response.body();
            Intrinsics.checkNotNull(body);

            notificationFragment.adapter = new NotificationAdapter(body, notificationFragment.getSafeContext());
            notificationFragment.getSafeContext();
            // The host context serves both the adapter and the layout manager. It must also
            // implement INotificationOpen, or the cast at the end throws ClassCastException.
            LinearLayoutManager layoutManager = new LinearLayoutManager(notificationFragment.getSafeContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            RecyclerView recyclerView = notificationFragment.recyclerView;
            // recyclerView must already be bound in onViewCreated. A null one ends in throw null before the
            // count is passed on.
            if (recyclerView != null) {
                recyclerView.setAdapter(notificationFragment.adapter);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            }
            // The field is read again, so the second check guards the same view before the layout
            // manager is set.
            recyclerView = notificationFragment.recyclerView;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(layoutManager);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            }

            ((INotificationOpen) notificationFragment.getSafeContext()).setUnreadNotificationCount(response.body().getOkunmamisBildirimSayisi());
        }
    }
}
