/*
 * Finishes a rozet change started by RewardAdListener. A successful response shows the server's
 * message in a custom dialog. It then stores the returned rozet count in the Pref_Rozet preference
 * file through the SessionPrefs held in the shared holder. A failed call, or a response without a
 * body, shows the error text as a toast.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvilia.Pojos.Actions.RozetPojo.RozetChangePojo;
import com.dalvilia.R;
import androidx.appcompat.app.AlertDialog;

import app.html.AppPrefs;
import app.html.SessionPrefs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class RozetChangeCallback implements Callback<RozetChangePojo> {
    public final HomeFragment host;
    /**
     * This holder is shared with RewardAdListener. Its element must be set before the response
     * arrives, because onResponse reads its context.
     */
    public final Ref.ObjectRef<SessionPrefs> holder;

    public RozetChangeCallback(HomeFragment homeFragment, Ref.ObjectRef<SessionPrefs> objectRef) {
        this.host = homeFragment;
        this.holder = objectRef;
    }

    @Override
    public final void onFailure(Call<RozetChangePojo> apiCall, Throwable th) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        Context context = host.getContext();
        StringBuilder sb = new StringBuilder();
        sb.append("");
        // A failure without a message of its own shows what kind of failure it is.
        String localizedMessage = th.getLocalizedMessage() != null ? th.getLocalizedMessage() : th.toString();
        sb.append(localizedMessage);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, sb.toString(), 0).show();
    }

    @Override
    public final void onResponse(Call<RozetChangePojo> apiCall, Response<RozetChangePojo> apiResponse) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        // A server error reaches onFailure, and the rozet count stays as it was.
        if (apiResponse.body() == null) {
            onFailure(apiCall, new HttpException(apiResponse));
            return;
        }
        // requireContext throws IllegalStateException if the fragment is no longer attached,
        // before anything is shown or saved.
        Context context = host.requireContext();
        Object obj = apiResponse.body();
        Intrinsics.checkNotNull(obj);
        String message = ((RozetChangePojo) obj).getMessage();
        Intrinsics.checkNotNullParameter(message, "message");
        View alertView = LayoutInflater.from(context).inflate(R.layout.custom_alert_rozetwarning, null);
        Intrinsics.checkNotNullExpressionValue(alertView, "from(_context)\n         \u2026alert_rozetwarning, null)");
        // The dialog is kept in a Ref.ObjectRef so the OK button's listener can reach it after it
        // has been created.
        Ref.ObjectRef alertRef = new Ref.ObjectRef<>();
        Dialog dialog = new AlertDialog.Builder(context).create();
        alertRef.element = dialog;
        dialog.setCancelable(true);
        Window window = ((AlertDialog) alertRef.element).getWindow();
        Intrinsics.checkNotNull(window);
        // Color 0 is fully transparent, so only the custom layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        View findViewById = alertView.findViewById(R.id.alert_btn_okay);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.alert_btn_okay)");
        Button button = (Button) findViewById;
        View findViewById2 = alertView.findViewById(R.id.alert_txt_message);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.alert_txt_message)");
        ((TextView) findViewById2).setText(message);
        button.setOnClickListener(new IbanCopyOrDismissClickListener(1, alertRef));
        ((AlertDialog) alertRef.element).setView(alertView);
        // The slide animation is set on the window before show, so the dialog opens with it.
        if (((AlertDialog) alertRef.element).getWindow() != null) {
            Window window2 = ((AlertDialog) alertRef.element).getWindow();
            Intrinsics.checkNotNull(window2);
            window2.getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
        }
        ((AlertDialog) alertRef.element).show();
        AlertDialog alertDialog = (AlertDialog) alertRef.element;
        // The count is saved only after the dialog is shown, so an exception in the dialog code
        // above leaves the stored count unchanged.
        SessionPrefs sessionPrefs = this.holder.element;
        Object obj2 = apiResponse.body();
        Intrinsics.checkNotNull(obj2);
        int rozet = ((RozetChangePojo) obj2).getRozet();
        Context prefsContext = sessionPrefs.context;
        Intrinsics.checkNotNullParameter(prefsContext, "context");
        // Both AppPrefs static fields are set to Pref_Rozet before the write, because every
        // preference user shares and overwrites them.
        AppPrefs.prefKey = "Pref_Rozet";
        AppPrefs.prefFileName = "Pref_Rozet";
        SharedPreferences sharedPreferences = prefsContext.getSharedPreferences("Pref_Rozet", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // The server's value replaces the stored count rather than being added to it, and commit
        // writes synchronously.
        edit.putInt(AppPrefs.prefKey, rozet);
        edit.commit();
    }
}
