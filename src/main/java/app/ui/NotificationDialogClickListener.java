/*
 * One click handler that picks its behaviour from an action code. Action 0 opens the delete-all
 * confirmation for a NotificationFragment, and any other code dismisses a dialog held in a
 * Ref.ObjectRef. param holds whichever object the chosen action needs.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.dialog.ConfirmDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class NotificationDialogClickListener implements View.OnClickListener {
    public final int action;
    public final Object param;

    public NotificationDialogClickListener(int action, Object param) {
        this.action = action;
        this.param = param;
    }

    @Override
    public final void onClick(View v) {
        // The cast in each branch depends on the code: 0 expects a NotificationFragment, and every
        // other value expects a Ref.ObjectRef.
        switch (this.action) {
            case 0: {
                NotificationFragment fragment = (NotificationFragment) this.param;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The reference starts empty and is handed to both button listeners before the
                // dialog exists. It is filled only after showDeleteConfirm returns, and the
                // listeners read it at click time.
                Ref.ObjectRef alert = new Ref.ObjectRef();
                AllDeleteClickListener allDeleteListener = new AllDeleteClickListener(fragment, alert);
                AlertDismissListener negativeListener = new AlertDismissListener(alert);
                // The dialog is stored in alert.element, which AllDeleteClickListener and
                // AlertDismissListener read to dismiss it.
                alert.element = ConfirmDialog.showDeleteConfirm(fragment.getSafeContext(), allDeleteListener, negativeListener);

                return;
            }
            default: {
                // param must be an Ref.ObjectRef whose element holds the dialog, otherwise a cast throws
                // ClassCastException.
                Ref.ObjectRef alert = (Ref.ObjectRef) this.param;
                Intrinsics.checkNotNullParameter(alert, "$alert");
                AlertDialog dialog = (AlertDialog) alert.element;
                dialog.dismiss();
                return;
            }
        }
    }
}
