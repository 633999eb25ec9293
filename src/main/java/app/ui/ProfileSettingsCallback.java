/*
 * Retrofit callback for a profile-settings change. Any HTTP response, even an error status with a
 * null body, stores parentControl under the "Pref_ebevenyKontrol" key and toasts the server's
 * message. A network failure does nothing, so the stored preference keeps its old value.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.html.AppPrefs;
import com.dalvilia.Pojos.User.ProfileSettingsPojo.ProfileSettings;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProfileSettingsCallback implements Callback<ProfileSettings> {
    public final ProfileFragment parentListener;
    /**
     * This is the value the caller requested; it is saved locally without checking whether the
     * server accepted it.
     */
    public final boolean parentControl;

    @Override
    public final void onResponse(Call<ProfileSettings> call, Response<ProfileSettings> response) {
        Context context = parentListener.getAppContext();
        boolean control = this.parentControl;
        AppPrefs.prefKey = "Pref_ebevenyKontrol";
        AppPrefs.prefFileName = "Pref_ebevenyKontrol";
        SharedPreferences prefs = context.getSharedPreferences("Pref_ebevenyKontrol", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(AppPrefs.prefKey, control);
        // commit writes synchronously, so the value is on disk before the toast appears.
        editor.commit();
        Context toastContext = parentListener.getAppContext();
        ProfileSettings body = response.body();
        // A length of 1 is Toast.LENGTH_LONG; the message is null when the body is null.
        Toast.makeText(toastContext, (CharSequence) (body == null ? null : body.getMessage()), 1).show();
    }

    @Override
    public final void onFailure(Call<ProfileSettings> call, Throwable t) {
    }

    public ProfileSettingsCallback(ProfileFragment parentListener, boolean parentControl) {
        this.parentListener = parentListener;
        this.parentControl = parentControl;
    }
}
