package app.moderator.dialog;

import android.view.View;
import android.widget.RadioGroup;

import com.google.android.material.textfield.TextInputLayout;
import com.dalvilia.R;

import mb.k_2;
import mb.l_2;

/**
 * Keeps the cause field's visibility and the process flag in step with the selected radio button.
 */
public final class ModeratorRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final l_2 inputLayoutRef;
    public final k_2 choiceRef;

    public ModeratorRadioListener(l_2 inputLayoutRef, k_2 choiceRef) {
        this.inputLayoutRef = inputLayoutRef;
        this.choiceRef = choiceRef;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        l_2 txtInputLayout = this.inputLayoutRef;
        k_2 chooseProcess = this.choiceRef;
        mb.f_2.f(txtInputLayout, "$txtInputLayout");
        mb.f_2.f(chooseProcess, "$chooseProcess");
        // Reads the group's current selection rather than checkedId. Any other id leaves the field
        // and the flag unchanged.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.custom_alert_moderator_rd_blockUser:
                ((TextInputLayout)txtInputLayout.r).setVisibility(View.VISIBLE);
                // false shows the cause input because a report needs a cause. true hides it
                // because delete needs none.
                chooseProcess.r = false;
                break;
            case R.id.custom_alert_moderator_rd_deleteMessage:
                ((TextInputLayout)txtInputLayout.r).setVisibility(View.GONE);
                chooseProcess.r = true;
                break;
        }
    }
}
