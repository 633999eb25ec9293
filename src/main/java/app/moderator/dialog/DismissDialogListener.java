package app.moderator.dialog;

import android.view.View;

import mb.l_2;

public final class DismissDialogListener implements View.OnClickListener {
    public final l_2 dialogRef;

    public DismissDialogListener(l_2 dialogRef) {
        this.dialogRef = dialogRef;
    }

    /**
     * Only closes the dialog; nothing is reported to the host Context.
     */
    @Override
    public final void onClick(View v) {
        l_2 ref = this.dialogRef;
        mb.f_2.f(ref, "$alert");
        ((androidx.appcompat.app.b_2)ref.r).dismiss();
    }
}
