package app.adapters;

import android.view.View;
import android.widget.CheckBox;

import mb.f_2;
import mb.l_2;

/**
 * A tap anywhere on a spinner row flips its checkbox. The checkbox then fires its own
 * checked-change listener.
 */
public final class CheckBoxToggleListener implements View.OnClickListener {
    public final l_2<CheckBox> checkBox;

    public CheckBoxToggleListener(l_2<CheckBox> chk) {
        checkBox = chk;
    }

    @Override
    public final void onClick(View view) {
        l_2<CheckBox> objectRef = checkBox;
        f_2.f(objectRef, "$chk");
        CheckBox objectRef4 = objectRef.r;
        CheckBox checkBox = objectRef4;
        // A row without a checkbox ignores taps.
        if (checkBox != null) {
            CheckBox checkBox2 = objectRef4;
            checkBox2.setChecked(!objectRef4.isChecked());
        }
    }
}
