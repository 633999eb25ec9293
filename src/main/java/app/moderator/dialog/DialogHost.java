/*
 * Pairs a required Context, rejected at construction when null, with a DialogCallback that is
 * stored without a check and may be null.
 */
package app.moderator.dialog;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class DialogHost {

    public final Context context;

    public final DialogCallback callback;


    public DialogHost(Context context, DialogCallback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.callback = callback;
    }


    public interface DialogCallback {

        void onDismissed();

    }

}
