/*
 * Acts on one chat message through the hosting Context, which must implement
 * ChatMessageSelectListener. When the shared flag is true, the message is deleted and no cause is
 * needed. Otherwise a non-empty cause is required and is sent with the message as a report. The
 * dialog closes after either action but stays open when the cause is empty.
 */
package app.moderator.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.dalvilia.Pojos.FirebasePojo.Messages;

import interfaces.ChatMessageSelectListener;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitReportListener implements View.OnClickListener {
    public final Context context;
    public final Ref.BooleanRef choiceRef;
    public final Messages item;
    public final Ref.ObjectRef causeRef;
    public final Ref.ObjectRef inputLayoutRef;
    public final Ref.ObjectRef dialogRef;

    public SubmitReportListener(Context context, Ref.BooleanRef choiceRef, Messages item, Ref.ObjectRef causeRef, Ref.ObjectRef inputLayoutRef, Ref.ObjectRef dialogRef) {
        this.context = context;
        this.choiceRef = choiceRef;
        this.item = item;
        this.causeRef = causeRef;
        this.inputLayoutRef = inputLayoutRef;
        this.dialogRef = dialogRef;
    }

    @Override
    public final void onClick(View v) {
        Context context = this.context;
        Ref.BooleanRef chooseProcess = this.choiceRef;
        Messages item = this.item;
        Ref.ObjectRef edt_cause = this.causeRef;
        Ref.ObjectRef txtInputLayout = this.inputLayoutRef;
        Ref.ObjectRef alert = this.dialogRef;
        Intrinsics.checkNotNullParameter(context, "$_context");
        Intrinsics.checkNotNullParameter(chooseProcess, "$chooseProcess");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(edt_cause, "$edt_cause");
        Intrinsics.checkNotNullParameter(txtInputLayout, "$txtInputLayout");
        Intrinsics.checkNotNullParameter(alert, "$alert");

        // The cast comes before the flag check, so a Context without the interface throws even on
        // the delete path.
        ChatMessageSelectListener listener = (ChatMessageSelectListener) context;
        // Example: after block was picked the flag is false, so an empty cause sets the error and
        // returns early, skipping dismiss.
        if (chooseProcess.element == true) {
            listener.onDeleteSelected(item);
        } else if (((EditText)edt_cause.element).getText().toString().equals("")) {
            ((TextInputLayout)txtInputLayout.element).setError("Boş Bırakmayınız!");
            return;
        } else {
            // A cause made only of spaces is not empty and is reported exactly as typed.
            listener.onReportSelected(item, ((EditText)edt_cause.element).getText().toString());
        }
        ((AlertDialog)alert.element).dismiss();
    }
}
