/*
 * Runs app start-up: it binds the splash views and buttons, records the installed version name,
 * stores a true flag in the wish-button preference, runs the remote force-update check, and
 * initializes the database provider. On every resume it sends the recorded version to the
 * version-check endpoint, and VersionCheckCallback handles the reply. The connect button runs the
 * update check again, the offline button opens MainActivity, and the update button downloads the
 * APK at apkUrl after it has write-storage permission. onCreate must run before onResume reads
 * appVersion and before the click handlers use activityInstance.
 */
package com.dalvilia.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import api.ApiClient;

import api.MangaShipApi;

import app.handlers.VersionCheckCallback;
import app.html.AppPrefs;
import app.moderator.dialog.ApkDownloader;
import app.moderator.dialog.DialogHost;
import app.moderator.dialog.FirebaseDatabaseProvider;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import com.dalvilia.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

import com.onesignal.OneSignal;

public final class SplashScreenActivity extends AppCompatActivity implements View.OnClickListener, DialogHost.DialogCallback {
    /**
     * Set to this activity in onCreate and used by the offline button to start MainActivity and
     * finish the splash.
     */
    public SplashScreenActivity activityInstance;

    public Button btnUpdate;
    public Button btnKeepOffline;
    public Button btnConnect;
    public LinearLayout layoutNormal;
    public LinearLayout layoutServerError;
    public ImageView logoImage;
    public FrameLayout modeFrame;

    /**
     * While this is null, the update button does nothing.
     */
    public String apkUrl;
    /**
     * Empty until onCreate reads the package version name; stays empty if that lookup fails, and
     * is sent as it is in onResume.
     */
    public String appVersion = "";
    /**
     * Request code for the storage permission; onRequestPermissionsResult starts the download only
     * when the reply carries this code.
     */
    public final int permissionRequestCode = 1001;

    public final void downloadApk() {
        ApkDownloader.DownloadTask downloadTask = null;
        ApkDownloader downloader = new ApkDownloader(SplashScreenActivity.this);
        Intrinsics.checkNotNull(apkUrl);
        String url_apk = apkUrl.replace("//", "//www.");

        // An invalid URL is skipped without telling the user.
        if (URLUtil.isValidUrl(url_apk)) {
            downloadTask = new ApkDownloader.DownloadTask(downloader.context, url_apk);
            downloadTask.execute();
        }
    }

    /**
     * Shows the normal layout together with the connect and offline buttons, and hides the mode
     * frame.
     */
    public final void showOfflineMode() {
        layoutNormal.setVisibility(View.VISIBLE);
        btnConnect.setVisibility(View.VISIBLE);
        btnKeepOffline.setVisibility(View.VISIBLE);
        modeFrame.setVisibility(View.GONE);
    }

    public final void checkForceUpdate() {
        DialogHost dialogHost = new DialogHost(this,this);
        // Remote Config holds the force-update flag and the server version used below.
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");

        // Fetch the remote values and activate them once fetched
        remoteConfig.fetchAndActivate();


        remoteConfig.getString("memberUsername");
        remoteConfig.getString("memberPassword");

        // Boolean lookup: activated values first, then defaults
        boolean isForceUpdateEnabled = remoteConfig.getBoolean("force_update_required");

        if(isForceUpdateEnabled){
            String server_version = remoteConfig.getString("versionname");
            Context context = dialogHost.context;
            String local_version = "";

            try {
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                local_version = pInfo.versionName;
                // Removes letters and hyphens from the local version. Example: "1.4.2-beta"
                // becomes "1.4.2", so it can be compared with the server's version string.
                Pattern pattern = Pattern.compile("[a-zA-Z]|-");
                Matcher matcher = pattern.matcher(local_version);
                local_version = matcher.replaceAll("");

            } catch (PackageManager.NameNotFoundException e) {

                // If the package lookup fails, the local version stays "" and is then compared in
                // that form.
                Log.e("h", e.getMessage());
            }
            remoteConfig.getString("app_link");
            if (!TextUtils.equals(server_version, local_version)) {
                // Every branch ends by calling the host's onDismissed when a callback is set.
                if (dialogHost.callback != null) {
                    dialogHost.callback.onDismissed();
                    return;
                }
            }
            if (dialogHost.callback != null) {
                dialogHost.callback.onDismissed();
            }
        }
        else{
            if (dialogHost.callback != null) {
                dialogHost.callback.onDismissed();
            }
        }
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNull(v);
        // The cases are the three splash buttons; clicks from other views fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.ActSplash_btn_connect:
                this.checkForceUpdate();
                break;
            case R.id.ActSplash_btn_offlinekeep:
                activityInstance.startActivity(new Intent(activityInstance, MainActivity.class));
                activityInstance.finish();
                Toast.makeText(activityInstance, "İnternete Bağlanılamadı, Çevrimdışı Aktif !", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ActSplash_btn_updateapk:
                if (apkUrl != null) {
                    // Downloads straight away if permission is already granted; otherwise it asks,
                    // and the download continues in onRequestPermissionsResult.
                    if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        this.downloadApk();
                    } else {

                        ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");

                        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, permissionRequestCode);
                    }
                }

        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash_screen);


        // Sends full OneSignal logging to logcat and turns off on-screen log alerts.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // Any exception during setup shows a toast, and the remaining steps after the failing one
        // are skipped.
        try {

            activityInstance = SplashScreenActivity.this;

            View view = this.findViewById(R.id.ActSplash_btn_updateapk);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.ActSplash_btn_updateapk)");
            this.btnUpdate = (Button)view;
            view = this.findViewById(R.id.ActSplash_btn_offlinekeep);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.ActSplash_btn_offlinekeep)");
            this.btnKeepOffline = (Button)view;
            view = this.findViewById(R.id.ActSplash_btn_connect);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.ActSplash_btn_connect)");
            this.btnConnect = (Button)view;
            view = this.findViewById(R.id.ActSplash_lnr);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.ActSplash_lnr)");
            this.layoutNormal = (LinearLayout)view;
            view = this.findViewById(R.id.ActSplash_lnr_servererror);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.ActSplash_lnr_servererror)");
            this.layoutServerError = (LinearLayout)view;
            view = this.findViewById(R.id.ActSplash_img_logo);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.ActSplash_img_logo)");
            this.logoImage = (ImageView)view;
            view = this.findViewById(R.id.ActSplash_frm_mode);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.ActSplash_frm_mode)");
            this.modeFrame = (FrameLayout)view;

            try {
                PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
                String versionName = pInfo.versionName;
                Intrinsics.checkNotNullExpressionValue(versionName, "pInfo.versionName");
                this.appVersion = versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }


            /*BUTON EKLEME ALANI*/
            this.btnUpdate.setOnClickListener(this);
            this.btnConnect.setOnClickListener(this);
            this.btnKeepOffline.setOnClickListener(this);

            ImageView imgServerError = findViewById(R.id.ActSplash_img_servererror);

            AppPrefs.prefKey = "Pref_wishButton";
            AppPrefs.prefFileName = "Pref_wishButton";
            SharedPreferences wishButtonPrefs;
            SharedPreferences.Editor editor;
            wishButtonPrefs = this.getSharedPreferences("Pref_wishButton", MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(wishButtonPrefs, "context.getSharedPrefere…EY, Context.MODE_PRIVATE)");
            editor = wishButtonPrefs.edit();

            // commit writes synchronously, so the flag is stored before the update check runs.
            editor.putBoolean(AppPrefs.prefKey, true);
            editor.commit();
   this.checkForceUpdate();
            // Runs after the update check has returned; the check itself does not wait for the
            // remote fetch.
            FirebaseDatabaseProvider.DatabaseInitializer.initialize();


        } catch (Exception e) {
            Toast.makeText(this, "Create -> sorun 3", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The download starts only when exactly one result arrives for this request code and it is
        // granted; any other reply shows the denial toast.
        if (requestCode == permissionRequestCode && grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            downloadApk();
        } else {
            Toast.makeText(this, "Permission Not Granted.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        ((MangaShipApi) ApiClient.getInstance().getService()).checkVersion(
                "YOUR_API_KEY",
                "YOUR_API_SECRET",
                appVersion
        ).enqueue(new VersionCheckCallback(this));
    }
}
