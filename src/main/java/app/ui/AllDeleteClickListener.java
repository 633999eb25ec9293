package app.ui;

import android.view.View;

import listeners.INotificationOpen;

/**
 * Confirm button of the delete-all dialog.
 */
public final class AllDeleteClickListener implements View.OnClickListener {
    public final NotificationFragment fragment;
    public final mb.l_2<androidx.appcompat.app.b_2> alertRef;

    public AllDeleteClickListener(NotificationFragment fragment, mb.l_2<androidx.appcompat.app.b_2> alertRef) {
        this.fragment = fragment;
        this.alertRef = alertRef;
    }

    @Override
    public final void onClick(View v) {
        var fragment = this.fragment;
        // The host context must implement INotificationOpen, or this cast throws
        // ClassCastException. fragment.listener is reassigned on every click.
        var openListener = (INotificationOpen) fragment.getSafeContext();
        fragment.listener = openListener;

        INotificationOpen iListenerNotification = this.fragment.listener;
        if (iListenerNotification != null) {
            // Deletion runs before dismissal. If alertRef.r is null, the notifications are already
            // deleted when throw null is reached.
            iListenerNotification.deleteAllNotifications();
            Object dialog = this.alertRef.r;
            if (dialog != null) {
                ((androidx.appcompat.app.b_2) dialog).dismiss();

                return;
            } else {
                mb.f_2.l("alert");
                throw null;
            }
        } else {
            mb.f_2.l("IListenerNotification");
            throw null;
        }
    }
}
