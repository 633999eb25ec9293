package app.ui;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AlertDismissListener implements View.OnClickListener {
    public final Ref.ObjectRef<androidx.appcompat.app.b_2> alertRef;

    public AlertDismissListener(Ref.ObjectRef<androidx.appcompat.app.b_2> alertRef) {
        this.alertRef = alertRef;
    }

    @Override
    public final void onClick(View v) {
        // r must be set before the click. If it is still null, the handler ends in throw null, a
        // NullPointerException.
        var alert = this.alertRef.element;

        if (alert != null) {
            alert.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("alert");
            throw null;
        }
    }
}
