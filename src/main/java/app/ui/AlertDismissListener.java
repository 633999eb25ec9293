package app.ui;

import android.view.View;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AlertDismissListener implements View.OnClickListener {
    public final Ref.ObjectRef<AlertDialog> alertRef;

    public AlertDismissListener(Ref.ObjectRef<AlertDialog> alertRef) {
        this.alertRef = alertRef;
    }

    @Override
    public final void onClick(View v) {
        // alertRef.element must be set before the click. If it is still null, the handler ends in throw null, a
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
