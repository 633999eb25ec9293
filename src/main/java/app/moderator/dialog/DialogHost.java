package app.moderator.dialog;

import android.content.Context;

public final class DialogHost {

    public final Context context;

    public final DialogCallback callback;


    /**
     * Only context is passed to the check; callback is stored as given.
     */
    public DialogHost(Context context, DialogCallback callback) {
        mb.f_2.f(context, "context");
        this.context = context;
        this.callback = callback;
    }


    public interface DialogCallback {

        void onDismissed();

    }

}
