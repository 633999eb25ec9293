package app.ui;

import android.view.View;

public final class AlertDismissListener implements View.OnClickListener {
    public final mb.l_2<androidx.appcompat.app.b_2> alertRef;

    public AlertDismissListener(mb.l_2<androidx.appcompat.app.b_2> alertRef) {
        this.alertRef = alertRef;
    }

    @Override
    public final void onClick(View v) {
        // r must be set before the click. If it is still null, the handler ends in throw null, a
        // NullPointerException.
        var alert = this.alertRef.r;

        if (alert != null) {
            alert.dismiss();
        } else {
            mb.f_2.l("alert");
            throw null;
        }
    }
}
