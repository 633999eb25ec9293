/*
 * Finishes a feedback send. On any reply from the server it toasts the body's message when there
 * is a body, stores false under the wish button preference and dismisses the dialog held in the
 * shared holder. A transport failure only passes the parameter checks, so the dialog stays open.
 */
package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.html.AppPrefs;

import com.dalvilia.Activity.MainActivity;
import com.dalvilia.Pojos.Actions.WishPojo.WishPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class WishCallback implements Callback<WishPojo> {
    private final ObjectRef<AlertDialog> alert;
    private final MainActivity activity;
    public WishCallback(MainActivity activity, ObjectRef<AlertDialog> alert) {
        super();
        this.activity = activity;
        this.alert = alert;
    }

    @Override
    public void onResponse(Call<WishPojo> call, Response<WishPojo> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // A reply without a body still counts as finished: the toast is skipped, but the
        // preference and the dialog are handled the same way.
        if (response.body() != null) {
            Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
        }
        Intrinsics.checkNotNullParameter(activity, "context");

        // The static AppPrefs names are pointed at the wish button file and key just before use,
        // since other handlers overwrite them.
        AppPrefs.prefKey = "Pref_wishButton";
        AppPrefs.prefFileName = "Pref_wishButton";
        SharedPreferences sharedPreferences = activity.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…EY, Context.MODE_PRIVATE)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // False is stored whatever the reply, even for an error reply without a body; commit
        // writes synchronously before the dialog is dismissed.
        editor.putBoolean(AppPrefs.prefKey, false);
        editor.commit();
        alert.element.dismiss();
    }
    @Override
    public void onFailure(Call<WishPojo> call, Throwable t) {
        // Only the parameter checks run: no toast appears, the dialog stays open and the send
        // button stays disabled from the click.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
    }
}
