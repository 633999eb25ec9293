/*
 * Passes the checkbox state to the hosting Context as a CommentLongClickListener, then dismisses
 * the dialog; no input is ever rejected.
 */
package app.moderator.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import interfaces.CommentLongClickListener;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class CheckboxConfirmListener implements View.OnClickListener {
    public final Context context;
    public final Ref.ObjectRef checkBoxRef;
    public final Ref.ObjectRef dialogRef;

    /**
     * The refs are read on each click, so their elements may be assigned after construction but
     * must be set before the first click.
     */
    public CheckboxConfirmListener(Context context, Ref.ObjectRef checkBoxRef, Ref.ObjectRef dialogRef) {
        this.context = context;
        this.checkBoxRef = checkBoxRef;
        this.dialogRef = dialogRef;
    }

    @Override
    public final void onClick(View v) {
        Context $_context = this.context;
        Ref.ObjectRef chk_ebeveyn = this.checkBoxRef;
        Ref.ObjectRef alert = this.dialogRef;
        // These checks fail fast when the context or a ref is null; a Context that does not
        // implement CommentLongClickListener fails at the cast instead.
        Intrinsics.checkNotNullParameter($_context, "$_context");
        Intrinsics.checkNotNullParameter(chk_ebeveyn, "$chk_ebeveyn");
        Intrinsics.checkNotNullParameter(alert, "$alert");
        ((CommentLongClickListener) $_context).onConfirm(((CheckBox) chk_ebeveyn.element).isChecked());
        ((androidx.appcompat.app.AlertDialog) alert.element).dismiss();
    }
}
