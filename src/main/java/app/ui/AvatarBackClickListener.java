package app.ui;

import android.view.View;

/** The avatar dialog's back button: closes the dialog. */
public final class AvatarBackClickListener implements View.OnClickListener {
    public final AvatarAlertFragment fragment;

    public AvatarBackClickListener(AvatarAlertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
