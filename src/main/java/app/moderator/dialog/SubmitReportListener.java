package app.moderator.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.dalvilia.Pojos.FirebasePojo.Messages;

import callbacks.ChatMessageSelectListener;

import mb.k_2;
import mb.l_2;

public final class SubmitReportListener implements View.OnClickListener {
    public final Context context;
    public final k_2 choiceRef;
    public final Messages item;
    public final l_2 causeRef;
    public final l_2 inputLayoutRef;
    public final l_2 dialogRef;

    public SubmitReportListener(Context context, k_2 choiceRef, Messages item, l_2 causeRef, l_2 inputLayoutRef, l_2 dialogRef) {
        this.context = context;
        this.choiceRef = choiceRef;
        this.item = item;
        this.causeRef = causeRef;
        this.inputLayoutRef = inputLayoutRef;
        this.dialogRef = dialogRef;
    }

    @Override
    public final void onClick(View v) {
        Context $_context = this.context;
        k_2 chooseProcess = this.choiceRef;
        Messages item = this.item;
        l_2 edt_cause = this.causeRef;
        l_2 txtInputLayout = this.inputLayoutRef;
        l_2 alert = this.dialogRef;
        mb.f_2.f($_context, "$_context");
        mb.f_2.f(chooseProcess, "$chooseProcess");
        mb.f_2.f(item, "$item");
        mb.f_2.f(edt_cause, "$edt_cause");
        mb.f_2.f(txtInputLayout, "$txtInputLayout");
        mb.f_2.f(alert, "$alert");

        // The Context must implement ChatMessageSelectListener or this cast throws
        // ClassCastException.
        ChatMessageSelectListener listener = (ChatMessageSelectListener) $_context;
        // For delete the cause text is ignored. Otherwise a non-empty cause is required.
        if (chooseProcess.r == true) {
            listener.onDeleteSelected(item);
        } else if (((EditText)edt_cause.r).getText().toString().equals("")) {
            ((TextInputLayout)txtInputLayout.r).setError("Boş Bırakmayınız!");
            // Returns early so the dialog stays open for the missing cause.
            return;
        } else {
            listener.onReportSelected(item, ((EditText)edt_cause.r).getText().toString());
        }
        ((androidx.appcompat.app.b_2)alert.r).dismiss();
    }
}
