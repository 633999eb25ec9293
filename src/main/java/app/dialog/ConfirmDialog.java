package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dalvilia.R;

/** The app's two-button dialogs; the caller's listeners close the returned dialog themselves. */
public final class ConfirmDialog {

    /** The +18 warning: "go ahead" runs onConfirm, "back" runs onBack; it can't be cancelled. */
    public static AlertDialog showAdultWarning(Context context, View.OnClickListener onConfirm, View.OnClickListener onBack) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_alert_adultwarning, null);
        view.findViewById(R.id.alert_btn_goahead).setOnClickListener(onConfirm);
        view.findViewById(R.id.alert_btn_back).setOnClickListener(onBack);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        dialog.show();
        return dialog;
    }

    /** Asks before deleting: "Evet" runs onConfirm, "Hayır" runs onCancel. */
    public static AlertDialog showDeleteConfirm(Context context, View.OnClickListener onConfirm, View.OnClickListener onCancel) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage("Silmek istediğinize emin misiniz?")
                .setPositiveButton("Evet", null)
                .setNegativeButton("Hayır", null)
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(onConfirm);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(onCancel);
        return dialog;
    }
}
