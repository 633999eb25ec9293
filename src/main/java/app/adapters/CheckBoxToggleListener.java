/*
 * Flips a row's checkbox when the row itself is clicked. The ObjectRef lets this listener and the
 * row builder share one CheckBox slot, and a click does nothing when the slot is null.
 */
package app.adapters;

import android.view.View;
import android.widget.CheckBox;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CheckBoxToggleListener implements View.OnClickListener {
    public final Ref.ObjectRef<CheckBox> checkBox;

    public CheckBoxToggleListener(Ref.ObjectRef<CheckBox> chk) {
        checkBox = chk;
    }

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef<CheckBox> objectRef = checkBox;
        Intrinsics.checkNotNullParameter(objectRef, "$chk");
        CheckBox checkBox = objectRef.element;
        if (checkBox != null) {
            checkBox.setChecked(!checkBox.isChecked());
        }
    }
}
