package app.handlers;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Ref;

/** The +18 dialog's back button: leaves the screen and dismisses the dialog. */
public final class AlertBackClickListener implements View.OnClickListener {
    private final Activity activity;
    private final Ref.ObjectRef<AlertDialog> alert;

    // kind 0 (the anime profile's warning) is the only kind the callers pass.
    public AlertBackClickListener(int kind, Activity activity, Ref.ObjectRef<AlertDialog> alert) {
        this.activity = activity;
        this.alert = alert;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
        alert.element.dismiss();
    }
}
