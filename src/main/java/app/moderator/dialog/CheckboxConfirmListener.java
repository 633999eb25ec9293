package app.moderator.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import callbacks.CommentLongClickListener;

import mb.l_2;

public final class CheckboxConfirmListener implements View.OnClickListener {
    public final Context context;
    public final l_2 checkBoxRef;
    public final l_2 dialogRef;

    public CheckboxConfirmListener(Context context, l_2 checkBoxRef, l_2 dialogRef) {
        this.context = context;
        this.checkBoxRef = checkBoxRef;
        this.dialogRef = dialogRef;
    }

    /**
     * The Context must implement CommentLongClickListener or the cast throws ClassCastException.
     * The dialog closes only after onConfirm returns.
     */
    @Override
    public final void onClick(View v) {
        Context $_context = this.context;
        l_2 chk_ebeveyn = this.checkBoxRef;
        l_2 alert = this.dialogRef;
        mb.f_2.f($_context, "$_context");
        mb.f_2.f(chk_ebeveyn, "$chk_ebeveyn");
        mb.f_2.f(alert, "$alert");
        ((CommentLongClickListener) $_context).onConfirm(((CheckBox) chk_ebeveyn.r).isChecked());
        ((androidx.appcompat.app.b_2) alert.r).dismiss();
    }
}
