package app.ui;

import android.view.View;

/**
 * A single click handler with two uses, chosen by action. 0 opens the delete-all confirmation for
 * the NotificationFragment in param; any other value dismisses the dialog held in param.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final Object param;

    public ActionClickListener2(int action, Object param) {
        this.action = action;
        this.param = param;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                NotificationFragment fragment = (NotificationFragment) this.param;
                int idNone = NotificationFragment.ID_NONE;
                mb.f_2.f(fragment, "this$0");
                mb.l_2 alert = new mb.l_2();
                AllDeleteClickListener allDeleteListener = new AllDeleteClickListener(fragment, alert);
                AlertDismissListener negativeListener = new AlertDismissListener(alert);
                // The dialog is stored in alert.r, which AllDeleteClickListener and
                // AlertDismissListener read to dismiss it.
                alert.r = androidx.lifecycle.f0_2.b(fragment.getSafeContext(), allDeleteListener, negativeListener);

                return;
            }
            default: {
                // param must be an mb.l_2 whose r holds the dialog, otherwise a cast throws
                // ClassCastException.
                mb.l_2 alert = (mb.l_2) this.param;
                mb.f_2.f(alert, "$alert");
                androidx.appcompat.app.b_2 dialog = (androidx.appcompat.app.b_2) alert.r;
                dialog.dismiss();
                return;
            }
        }
    }
}
