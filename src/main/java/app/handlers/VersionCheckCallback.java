/*
 * Handles the splash screen's version check. A failed call shows a toast chosen by the exception
 * kind. For SSL, timeout and connection errors, it also switches the activity to offline mode. A
 * successful call hides the mode frame and then takes one of three paths: it continues startup,
 * shows the update button, or shows a server error panel when the body is null. Continuing startup
 * means logging in again through LoginCheckCallback when a saved login flag is set, and otherwise
 * opening MainActivity and finishing the splash. The static AppPrefs.prefFileName and prefKey are
 * overwritten along the way and are left naming the last preference read.
 */
package app.handlers;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.dalvilia.Activity.MainActivity;
import com.dalvilia.Activity.SplashScreenActivity;
import com.dalvilia.Pojos.User.VersionPojo.VersionPojo;
import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import api.ApiClient;
import api.MangaShipApi;
import app.html.AppPrefs;
import app.image.ImageConfig;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VersionCheckCallback implements Callback<VersionPojo> {
    /**
     * Both the activity itself and its activityInstance field are used as the Context; each
     * checkNotNull on activityInstance throws if that field is null.
     */
    public final SplashScreenActivity activity;

    public VersionCheckCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<VersionPojo> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // The SSL test inspects the cause, while the timeout test inspects t itself; the first
        // matching branch wins.
        if (t.getCause() instanceof SSLHandshakeException) {
            Intrinsics.checkNotNull(this.activity.activityInstance);
            Toast.makeText(this.activity.activityInstance, "SSL Hatas\u0131, Tekrar Deneyiniz!", Toast.LENGTH_SHORT).show();
            this.activity.showOfflineMode();
        } else if (t instanceof SocketTimeoutException) {
            Intrinsics.checkNotNull(this.activity.activityInstance);
            Toast.makeText(this.activity.activityInstance, "Zaman A\u015f\u0131m\u0131, Tekrar Deneyin!", Toast.LENGTH_SHORT).show();
            this.activity.showOfflineMode();
        } else if (!(t.getCause() instanceof NetworkErrorException) && !(t instanceof UnknownHostException) && !(t instanceof ConnectException)) {
            Toast.makeText(this.activity, "Beklenmeyen bir hata meydana geldi.S1", Toast.LENGTH_SHORT).show();
        } else {
            Intrinsics.checkNotNull(this.activity.activityInstance);
            Toast.makeText(this.activity.activityInstance, "\u0130nternet Ba\u011flant\u0131n\u0131z\u0131 Kontrol Edin!", Toast.LENGTH_SHORT).show();
            this.activity.showOfflineMode();
        }
    }

    @Override
    public final void onResponse(Call<VersionPojo> call, Response<VersionPojo> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        View modeFrame = this.activity.modeFrame;
        // An unset view field throws UninitializedPropertyAccessException named after the view.
        // The throw null after it is never reached, because that call always throws.
        if (modeFrame == null) {
            Intrinsics.throwUninitializedPropertyAccessException("frm_mode");
            throw null;
        }
        modeFrame.setVisibility(View.GONE);
        VersionPojo versionPojo = response.body();
        if (versionPojo != null) {
            SplashScreenActivity splashScreenActivity = this.activity;
            // true continues startup, false leads to the update prompt further down, and null
            // throws here.
            Boolean versionControl = versionPojo.getVersionControl();
            Intrinsics.checkNotNull(versionControl);
            if (versionControl.booleanValue()) {
                String urlType = versionPojo.getUrl_type();
                Intrinsics.checkNotNull(urlType);
                // The server-supplied url_type replaces the static ImageConfig.baseUrl for the
                // rest of the process.
                ImageConfig.baseUrl = urlType;
                Context context = splashScreenActivity.activityInstance;
                Intrinsics.checkNotNull(context);
                AppPrefs.prefFileName = "Pref_Login";
                AppPrefs.prefKey = "Pref_Login";
                // Mode 0 is Context.MODE_PRIVATE. The file name and the key are both Pref_Login,
                // and the boolean stored under that key gates the login attempt below.
                SharedPreferences sharedPreferences = context.getSharedPreferences("Pref_Login", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
                // A saved session exists: register for push and log in again with the stored credentials
                if (sharedPreferences.getBoolean(AppPrefs.prefKey, false)) {
                    OneSignal.initWithContext(splashScreenActivity);
                    OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
                    OSDeviceState deviceState = OneSignal.getDeviceState();
                    // A missing device state or user id becomes the literal string null, which is
                    // still sent to checkLogin.
                    String token = deviceState == null ? null : deviceState.getUserId();
                    if (token == null) {
                        token = "null";
                    }
                    MangaShipApi apiService = (MangaShipApi) ApiClient.getInstance().getService();
                    Context context2 = splashScreenActivity.activityInstance;
                    Intrinsics.checkNotNull(context2);
                    AppPrefs.prefFileName = "Pref_Username";
                    AppPrefs.prefKey = "Pref_Username";
                    SharedPreferences sharedPreferences2 = context2.getSharedPreferences("Pref_Username", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
                    // String.valueOf turns a stored null into the text null instead of failing; an
                    // absent key yields the empty default.
                    String username = String.valueOf(sharedPreferences2.getString(AppPrefs.prefKey, ""));
                    Context context3 = splashScreenActivity.activityInstance;
                    Intrinsics.checkNotNull(context3);
                    AppPrefs.prefKey = "Pref_Password";
                    AppPrefs.prefFileName = "Pref_Password";
                    SharedPreferences sharedPreferences3 = context3.getSharedPreferences("Pref_Password", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences3, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
                    String password = String.valueOf(sharedPreferences3.getString(AppPrefs.prefKey, ""));
                    Context context4 = splashScreenActivity.activityInstance;
                    Intrinsics.checkNotNull(context4);
                    AppPrefs.prefKey = "Pref_Token";
                    AppPrefs.prefFileName = "Pref_Token";
                    SharedPreferences sharedPreferences4 = context4.getSharedPreferences("Pref_Token", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences4, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
                    String savedToken = String.valueOf(sharedPreferences4.getString(AppPrefs.prefKey, ""));
                    // Startup continues in LoginCheckCallback; the return skips the MainActivity
                    // launch below.
                    apiService.checkLogin("YOUR_API_KEY", "YOUR_API_SECRET", username, password, savedToken, token).enqueue(new LoginCheckCallback(splashScreenActivity));
                    return;
                }
                Context context5 = splashScreenActivity.activityInstance;
                Intrinsics.checkNotNull(context5);
                // No saved login flag: go straight to MainActivity and finish the splash so that
                // Back does not return to it.
                splashScreenActivity.startActivity(new Intent(context5, MainActivity.class));
                splashScreenActivity.finish();
                return;
            }
            // versionControl is false: reveal the normal layout and the update button, store the
            // APK link on the activity, and show an update toast.
            View linearLayout = splashScreenActivity.layoutNormal;
            if (linearLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lnr");
                throw null;
            }
            linearLayout.setVisibility(View.VISIBLE);
            View button = splashScreenActivity.btnUpdate;
            if (button == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btn_update");
                throw null;
            }
            button.setVisibility(View.VISIBLE);
            splashScreenActivity.apkUrl = versionPojo.getAPKLink();
            versionPojo.getAPKPageLink();
            Context context6 = splashScreenActivity.activityInstance;
            Intrinsics.checkNotNull(context6);
            Toast.makeText(context6, "Versiyon Do\u011frulanamad\u0131,Uygulamay\u0131 G\u00fcncelleyin!", Toast.LENGTH_SHORT).show();
        }
        // A successful HTTP call with no body shows the server error panel and hides the logo; the
        // mode frame was already hidden at the top.
        if (versionPojo == null) {
            SplashScreenActivity splashScreenActivity2 = this.activity;
            View linearLayout2 = splashScreenActivity2.layoutNormal;
            if (linearLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lnr");
                throw null;
            }
            linearLayout2.setVisibility(View.VISIBLE);
            ImageView imageView = splashScreenActivity2.logoImage;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("img_logo");
                throw null;
            }
            imageView.setVisibility(View.GONE);
            View modeFrame2 = splashScreenActivity2.modeFrame;
            if (modeFrame2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("frm_mode");
                throw null;
            }
            modeFrame2.setVisibility(View.GONE);
            View relativeLayout = splashScreenActivity2.layoutServerError;
            if (relativeLayout != null) {
                relativeLayout.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("lnr_servererror");
                throw null;
            }
        }
    }
}
