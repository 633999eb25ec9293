/*
 * Click handler that opens PaymentOptionsActivity from the holder's context, shows a short toast,
 * and then dismisses an AlertDialog held in a Kotlin Ref.ObjectRef.
 */
package adapters;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dalvilia.Activity.PaymentOptionsActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PaymentAlertClickListener implements View.OnClickListener {
    public PaymentAlertClickListener(MangaProfileChapterViewHolder holder,Ref.ObjectRef objectRef) {
        this.holder = holder;
        this.alert = objectRef;
    }
    public final MangaProfileChapterViewHolder holder;
    /**
     * The element is read only when a click happens, so it can be filled in after this listener is
     * built, but by then it must hold an AlertDialog.
     */
    public final Ref.ObjectRef alert;
    @Override
    public final void onClick(View view) {
        MangaProfileChapterViewHolder this$0 = this.holder;
        Ref.ObjectRef alert$delegate = this.alert;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(alert$delegate, "$alert");
        Intent intent = new Intent(this$0.itemView.getContext(), PaymentOptionsActivity.class);
        this$0.itemView.getContext().startActivity(intent);
        Toast.makeText(this$0.itemView.getContext(), "VIP veya Rozet Gerekli!", Toast.LENGTH_SHORT).show();
        Object dialog = alert$delegate.element;
        // If no dialog was stored, this throws only after the activity has been started and the
        // toast shown.
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alert");
            throw null;
        }
        ((AlertDialog) dialog).dismiss();
    }
}
