/*
 * Runs once the login check answers at start-up. A body whose login state is true rewrites the
 * stored session through SessionPrefs and keeps the saved password. Any other answer, including a
 * null body, blanks the session fields in AppPrefs and shows the server's error message if one
 * came. Both onResponse and onFailure then open MainActivity and finish the splash screen.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dalvilia.Activity.MainActivity;
import com.dalvilia.Activity.SplashScreenActivity;
import com.dalvilia.Pojos.User.ControlLoginPojo.ControlLoginPojo;

import app.html.AppPrefs;
import app.html.SessionPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The isLoginControl answer at start-up: keeps the refreshed session or clears a refused one, then opens MainActivity. */
public final class LoginCheckCallback implements Callback<ControlLoginPojo> {
    public final SplashScreenActivity activity;

    public LoginCheckCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ControlLoginPojo> call, Response<ControlLoginPojo> response) {
        ControlLoginPojo body = response.body();
        if (body != null && body.getGirisDurumu()) {
            // AppPrefs' shared file and key are pointed at the password preference, and the next
            // line reads that same file and key.
            AppPrefs.prefFileName = "Pref_Password";
            AppPrefs.prefKey = "Pref_Password";
            // The response carries no password, so the stored one is carried into the refreshed
            // session, and an empty string is used when none was saved.
            String password = String.valueOf(activity.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE).getString(AppPrefs.prefKey, ""));
            // The display name is built as first name, a space, then surname. A null
            // parental-control flag counts as false through Boolean.TRUE.equals.
            new SessionPrefs(activity).saveLoginData(body.getUsername(), password, body.getPremiumDurumu(),
                    body.getPremiumBitisTarihi(), body.getEmail(), body.getToken(), body.getMember_Ad() + " " + body.getMember_Soyad(),
                    body.getRozet(), body.getProfileImage(), body.getOkunmamisMangaBildirimSayisi(), body.getLiveChatBanControl(),
                    body.getLiveChatBanMessage(), body.getUserID(), Boolean.TRUE.equals(body.getEbeveynControl()));
        } else {
            AppPrefs.setUsername(activity, "");
            AppPrefs.setPassword(activity, "");
            AppPrefs.setLogin(activity, false);
            AppPrefs.setVip(activity, false);
            AppPrefs.setVipDate(activity, "");
            AppPrefs.setEmail(activity, "");
            AppPrefs.setToken(activity, "");
            AppPrefs.setName(activity, "");
            AppPrefs.setBadge(activity, 0);
            AppPrefs.setAvatarId(activity, "");
            AppPrefs.setUnreadMessageCount(activity, 0);
            AppPrefs.clearRole(activity);
            AppPrefs.setBlockedMessage(activity, "");
            AppPrefs.setBlockedState(activity, false);
            AppPrefs.setUserId(activity, "");
            AppPrefs.setParentalControl(activity, false);
            // A refused login with no error message clears the session without a toast.
            if (body != null && body.getHataMesajı() != null) {
                Toast.makeText(activity, body.getHataMesajı(), Toast.LENGTH_SHORT).show();
            }
        }
        // Finishing the splash screen after starting MainActivity keeps the back button from
        // returning to it.
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    /** Unanswered: the saved session stays as it is. */
    @Override
    public void onFailure(Call<ControlLoginPojo> call, Throwable t) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
