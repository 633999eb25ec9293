/*
 * Switches a moderator dialog between blocking a user and deleting a message. Choosing block shows
 * the cause input and sets the shared flag to false. Choosing delete hides the input and sets the
 * flag to true. A SubmitReportListener given the same BooleanRef reads this flag to choose between
 * deleting and reporting.
 */
package app.moderator.dialog;

import android.view.View;
import android.widget.RadioGroup;

import com.google.android.material.textfield.TextInputLayout;
import com.dalvilia.R;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class ModeratorRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final Ref.ObjectRef inputLayoutRef;
    public final Ref.BooleanRef choiceRef;

    public ModeratorRadioListener(Ref.ObjectRef inputLayoutRef, Ref.BooleanRef choiceRef) {
        this.inputLayoutRef = inputLayoutRef;
        this.choiceRef = choiceRef;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        Ref.ObjectRef txtInputLayout = this.inputLayoutRef;
        Ref.BooleanRef chooseProcess = this.choiceRef;
        Intrinsics.checkNotNullParameter(txtInputLayout, "$txtInputLayout");
        Intrinsics.checkNotNullParameter(chooseProcess, "$chooseProcess");
        // Reads the group's current selection instead of checkedId; any other id leaves both the
        // visibility and the flag unchanged.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.custom_alert_moderator_rd_blockUser:
                ((TextInputLayout)txtInputLayout.element).setVisibility(View.VISIBLE);
                chooseProcess.element = false;
                break;
            case R.id.custom_alert_moderator_rd_deleteMessage:
                ((TextInputLayout)txtInputLayout.element).setVisibility(View.GONE);
                chooseProcess.element = true;
                break;
        }
    }
}
