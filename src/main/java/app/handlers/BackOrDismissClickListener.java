/*
 * Handles a click in one of two ways chosen by type: type 0 sends a back press to a translation
 * group profile screen, and any other type dismisses the dialog held in a Ref.ObjectRef. The
 * target must match the type, or the cast throws ClassCastException.
 */
package app.handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dalvilia.Activity.TranslationGroupProfileActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class BackOrDismissClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public BackOrDismissClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TranslationGroupProfileActivity translationGroupProfileActivity = (TranslationGroupProfileActivity) this.target;
                Intrinsics.checkNotNullParameter(translationGroupProfileActivity, "this$0");
                translationGroupProfileActivity.onBackPressed();
                return;
            default:
                // The ref's element must already hold the dialog when the click arrives, or the
                // dismiss call throws.
                Ref.ObjectRef objectRef = (Ref.ObjectRef) this.target;
                Intrinsics.checkNotNullParameter(objectRef, "$alert");
                ((AlertDialog) objectRef.element).dismiss();
                return;
        }
    }
}
