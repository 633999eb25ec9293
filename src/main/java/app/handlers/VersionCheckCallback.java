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
import com.onesignal.s0_2;
import com.onesignal.u3_2;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import api.ApiService;
import app.html.AppPrefs;
import app.image.ImageConfig;

public final class VersionCheckCallback implements jc.d_2<VersionPojo> {
    public final SplashScreenActivity activity;

    public VersionCheckCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(jc.b_2<VersionPojo> call, Throwable t) {
        mb.f_2.f(call, "call");
        mb.f_2.f(t, "t");
        if (t.getCause() instanceof SSLHandshakeException) {
            mb.f_2.c(this.activity.activityInstance);
            Toast.makeText(this.activity.activityInstance, "SSL Hatas\u0131, Tekrar Deneyiniz!", 0).show();
            this.activity.showOfflineMode();
        } else if (t instanceof SocketTimeoutException) {
            mb.f_2.c(this.activity.activityInstance);
            Toast.makeText(this.activity.activityInstance, "Zaman A\u015f\u0131m\u0131, Tekrar Deneyin!", 0).show();
            this.activity.showOfflineMode();
        } else if (!(t.getCause() instanceof NetworkErrorException) && !(t instanceof UnknownHostException)) {
            Toast.makeText(this.activity, "Beklenmeyen bir hata meydana geldi.S1", 0).show();
        } else {
            mb.f_2.c(this.activity.activityInstance);
            Toast.makeText(this.activity.activityInstance, "\u0130nternet Ba\u011flant\u0131n\u0131z\u0131 Kontrol Edin!", 0).show();
            this.activity.showOfflineMode();
        }
    }

    @Override
    public final void c(jc.b_2<VersionPojo> call, jc.z_2<VersionPojo> response) {
        mb.f_2.f(call, "call");
        mb.f_2.f(response, "response");
        View modeFrame = this.activity.modeFrame;
        if (modeFrame == null) {
            mb.f_2.l("frm_mode");
            throw null;
        }
        modeFrame.setVisibility(8);
        VersionPojo versionPojo = response.b;
        if (versionPojo != null) {
            SplashScreenActivity splashScreenActivity = this.activity;
            Boolean versionControl = versionPojo.getVersionControl();
            mb.f_2.c(versionControl);
            if (versionControl.booleanValue()) {
                String urlType = versionPojo.getUrl_type();
                mb.f_2.c(urlType);
                ImageConfig.baseUrl = urlType;
                Context context = splashScreenActivity.activityInstance;
                mb.f_2.c(context);
                AppPrefs.prefFileName = "Pref_Login";
                AppPrefs.prefKey = "Pref_Login";
                SharedPreferences sharedPreferences = context.getSharedPreferences("Pref_Login", 0);
                mb.f_2.e(sharedPreferences, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
                // A saved session exists: register for push and log in again with the stored credentials
                if (sharedPreferences.getBoolean(AppPrefs.prefKey, false)) {
                    u3_2.B(splashScreenActivity);
                    u3_2.S("YOUR_ONESIGNAL_APP_ID");
                    s0_2 deviceState = null;
                    if (u3_2.b == null) {
                        u3_2.u.c("OneSignal.initWithContext has not been called. Could not get OSDeviceState");
                    } else {
                        deviceState = new s0_2(u3_2.n(u3_2.b), u3_2.l(u3_2.b), u3_2.k(u3_2.b), u3_2.m(u3_2.b));
                    }
                    String token = deviceState == null ? null : deviceState.a;
                    if (token == null) {
                        token = "null";
                    }
                    ApiService apiService = (ApiService) androidx.appcompat.widget.n_2.d().b();
                    Context context2 = splashScreenActivity.activityInstance;
                    mb.f_2.c(context2);
                    AppPrefs.prefFileName = "Pref_Username";
                    AppPrefs.prefKey = "Pref_Username";
                    SharedPreferences sharedPreferences2 = context2.getSharedPreferences("Pref_Username", 0);
                    mb.f_2.e(sharedPreferences2, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
                    String username = String.valueOf(sharedPreferences2.getString(AppPrefs.prefKey, ""));
                    Context context3 = splashScreenActivity.activityInstance;
                    mb.f_2.c(context3);
                    AppPrefs.prefKey = "Pref_Password";
                    AppPrefs.prefFileName = "Pref_Password";
                    SharedPreferences sharedPreferences3 = context3.getSharedPreferences("Pref_Password", 0);
                    mb.f_2.e(sharedPreferences3, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
                    String password = String.valueOf(sharedPreferences3.getString(AppPrefs.prefKey, ""));
                    Context context4 = splashScreenActivity.activityInstance;
                    mb.f_2.c(context4);
                    AppPrefs.prefKey = "Pref_Token";
                    AppPrefs.prefFileName = "Pref_Token";
                    SharedPreferences sharedPreferences4 = context4.getSharedPreferences("Pref_Token", 0);
                    mb.f_2.e(sharedPreferences4, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
                    String savedToken = String.valueOf(sharedPreferences4.getString(AppPrefs.prefKey, ""));
                    apiService.checkLogin("YOUR_API_KEY", "YOUR_API_SECRET", username, password, savedToken, token).g(new LoginCheckCallback(splashScreenActivity));
                    return;
                }
                Context context5 = splashScreenActivity.activityInstance;
                mb.f_2.c(context5);
                splashScreenActivity.startActivity(new Intent(context5, MainActivity.class));
                return;
            }
            View linearLayout = splashScreenActivity.layoutNormal;
            if (linearLayout == null) {
                mb.f_2.l("lnr");
                throw null;
            }
            linearLayout.setVisibility(0);
            View button = splashScreenActivity.btnUpdate;
            if (button == null) {
                mb.f_2.l("btn_update");
                throw null;
            }
            button.setVisibility(0);
            splashScreenActivity.apkUrl = versionPojo.getAPKLink();
            versionPojo.getAPKPageLink();
            Context context6 = splashScreenActivity.activityInstance;
            mb.f_2.c(context6);
            Toast.makeText(context6, "Versiyon Do\u011frulanamad\u0131,Uygulamay\u0131 G\u00fcncelleyin!", 0).show();
        }
        if (versionPojo == null) {
            SplashScreenActivity splashScreenActivity2 = this.activity;
            View linearLayout2 = splashScreenActivity2.layoutNormal;
            if (linearLayout2 == null) {
                mb.f_2.l("lnr");
                throw null;
            }
            linearLayout2.setVisibility(0);
            ImageView imageView = splashScreenActivity2.logoImage;
            if (imageView == null) {
                mb.f_2.l("img_logo");
                throw null;
            }
            imageView.setVisibility(8);
            View modeFrame2 = splashScreenActivity2.modeFrame;
            if (modeFrame2 == null) {
                mb.f_2.l("frm_mode");
                throw null;
            }
            modeFrame2.setVisibility(8);
            View relativeLayout = splashScreenActivity2.layoutServerError;
            if (relativeLayout != null) {
                relativeLayout.setVisibility(0);
            } else {
                mb.f_2.l("lnr_servererror");
                throw null;
            }
        }
    }
}
