/*
 * Closes an AlertDialog on click. The dialog is read from its ref only when clicked, so the ref
 * can be filled after the listener is attached but must be set by then.
 */
package app.moderator.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements View.OnClickListener {
    public final Ref.ObjectRef dialogRef;

    public DismissDialogListener(Ref.ObjectRef dialogRef) {
        this.dialogRef = dialogRef;
    }

    @Override
    public final void onClick(View v) {
        Ref.ObjectRef ref = this.dialogRef;
        Intrinsics.checkNotNullParameter(ref, "$alert");
        ((AlertDialog)ref.element).dismiss();
    }
}
