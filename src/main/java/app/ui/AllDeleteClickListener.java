/*
 * Handles the confirm button of the delete-all notifications dialog. It takes the host context as
 * an INotificationOpen, asks it to delete every notification, and then dismisses the dialog held
 * in the shared reference.
 */
package app.ui;

import android.view.View;
import androidx.appcompat.app.AlertDialog;

import listeners.INotificationOpen;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AllDeleteClickListener implements View.OnClickListener {
    public final NotificationFragment fragment;
    public final Ref.ObjectRef<AlertDialog> alertRef;

    public AllDeleteClickListener(NotificationFragment fragment, Ref.ObjectRef<AlertDialog> alertRef) {
        this.fragment = fragment;
        this.alertRef = alertRef;
    }

    @Override
    public final void onClick(View v) {
        var fragment = this.fragment;
        // The host context is cast to INotificationOpen, so a host that does not implement it
        // throws ClassCastException here. The result is stored on the fragment's listener field,
        // which the next line reads back.
        var openListener = (INotificationOpen) fragment.getSafeContext();
        fragment.listener = openListener;

        INotificationOpen iListenerNotification = this.fragment.listener;
        if (iListenerNotification != null) {
            // Deletion runs before dismissal. If alertRef.element is null, the notifications are already
            // deleted when throw null is reached.
            iListenerNotification.deleteAllNotifications();
            AlertDialog dialog = this.alertRef.element;
            if (dialog != null) {
                dialog.dismiss();

                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("alert");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("IListenerNotification");
            throw null;
        }
    }
}
