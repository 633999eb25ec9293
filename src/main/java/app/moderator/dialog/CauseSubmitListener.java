/*
 * Click handler for a dialog that asks for a cause. Empty input shows an error on the input layout
 * and keeps the dialog open. Any other input goes to the hosting Context, which must implement
 * CommentActionListener, and then the dialog closes. The views and the dialog sit in Kotlin
 * ObjectRefs and are read only at click time.
 */
package app.moderator.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import listeners.CommentActionListener;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class CauseSubmitListener implements View.OnClickListener {
    public final Ref.ObjectRef causeRef;
    public final Ref.ObjectRef inputLayoutRef;
    public final Context context;
    public final Ref.ObjectRef dialogRef;

    public CauseSubmitListener(Ref.ObjectRef causeRef, Ref.ObjectRef inputLayoutRef, Context context, Ref.ObjectRef dialogRef) {
        this.causeRef = causeRef;
        this.inputLayoutRef = inputLayoutRef;
        this.context = context;
        this.dialogRef = dialogRef;
    }

    // The activity passes the dialog's views and the dialog itself
    public CauseSubmitListener(EditText cause, TextInputLayout inputLayout, Context context, AlertDialog dialog) {
        // Starts from empty refs through the primary constructor and fills them afterwards, so
        // onClick reads the same fields whichever constructor built the listener.
        this(new Ref.ObjectRef(), new Ref.ObjectRef(), context, new Ref.ObjectRef());
        causeRef.element = cause;
        inputLayoutRef.element = inputLayout;
        dialogRef.element = dialog;
    }

    @Override
    public final void onClick(View v) {
        Ref.ObjectRef edt_cause = this.causeRef;
        Ref.ObjectRef txtInputLayout = this.inputLayoutRef;
        Context context = this.context;
        Ref.ObjectRef alert = this.dialogRef;
        Intrinsics.checkNotNullParameter(edt_cause, "$edt_cause");
        Intrinsics.checkNotNullParameter(txtInputLayout, "$txtInputLayout");
        Intrinsics.checkNotNullParameter(context, "$_context");
        Intrinsics.checkNotNullParameter(alert, "$alert");
        // Only an exactly empty string is rejected; text made only of spaces passes and is
        // submitted unchanged.
        if (((EditText)edt_cause.element).getText().toString().equals("")) {
            ((TextInputLayout)txtInputLayout.element).setError("Boş Bırakmayınız!");
        } else {
            ((CommentActionListener) context).submitCause(((EditText)edt_cause.element).getText().toString());
            ((AlertDialog)alert.element).dismiss();
        }
    }
}
