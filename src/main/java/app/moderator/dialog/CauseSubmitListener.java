package app.moderator.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import callbacks.CommentActionListener;

import mb.l_2;

public final class CauseSubmitListener implements View.OnClickListener {
    public final l_2 causeRef;
    public final l_2 inputLayoutRef;
    public final Context context;
    public final l_2 dialogRef;

    public CauseSubmitListener(l_2 causeRef, l_2 inputLayoutRef, Context context, l_2 dialogRef) {
        this.causeRef = causeRef;
        this.inputLayoutRef = inputLayoutRef;
        this.context = context;
        this.dialogRef = dialogRef;
    }

    /**
     * The Context must implement CommentActionListener or submitting throws ClassCastException.
     */
    @Override
    public final void onClick(View v) {
        l_2 edt_cause = this.causeRef;
        l_2 txtInputLayout = this.inputLayoutRef;
        Context $_context = this.context;
        l_2 alert = this.dialogRef;
        mb.f_2.f(edt_cause, "$edt_cause");
        mb.f_2.f(txtInputLayout, "$txtInputLayout");
        mb.f_2.f($_context, "$_context");
        mb.f_2.f(alert, "$alert");
        // Empty text shows an error and keeps the dialog open. Whitespace-only text counts as
        // non-empty and is submitted.
        if (((EditText)edt_cause.r).getText().toString().equals("")) {
            ((TextInputLayout)txtInputLayout.r).setError("Boş Bırakmayınız!");
        } else {
            ((CommentActionListener) $_context).submitCause(((EditText)edt_cause.r).getText().toString());
            ((androidx.appcompat.app.b_2)alert.r).dismiss();
        }
    }
}
