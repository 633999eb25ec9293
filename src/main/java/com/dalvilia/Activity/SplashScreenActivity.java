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

import androidx.appcompat.widget.ApiClient;

import api.MangaShipApi;

import app.handlers.VersionCheckCallback;
import app.html.AppPrefs;
import app.moderator.dialog.ApkDownloader;
import app.moderator.dialog.DialogHost;
import app.moderator.dialog.FirebaseDatabaseProvider;

import b0.b_2;

import c0.a_2;

import com.dalvilia.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import l7.d_2;

import kotlin.jvm.internal.Intrinsics;

import remoteconfig.j_2;

import r9.k_2;

import sb.e_2;

public final class SplashScreenActivity extends AppCompatActivity implements View.OnClickListener, DialogHost.DialogCallback {
    public SplashScreenActivity activityInstance;

    public Button btnUpdate;
    public Button btnKeepOffline;
    public Button btnConnect;
    public LinearLayout layoutNormal;
    public LinearLayout layoutServerError;
    public ImageView logoImage;
    public FrameLayout modeFrame;

    public String apkUrl;
    public String appVersion = "";
    public final int permissionRequestCode = 1001;

    public final void downloadApk() {
        ApkDownloader.DownloadTask downloadTask = null;
        ApkDownloader downloader = new ApkDownloader(SplashScreenActivity.this);
        Intrinsics.checkNotNull(apkUrl);
        String url_apk = e_2.m(apkUrl, "//", "//www.");

        if (URLUtil.isValidUrl(url_apk)) {
            downloadTask = new ApkDownloader.DownloadTask(downloader.context, url_apk);
            downloadTask.execute();
        }
    }

    public final void showOfflineMode() {
        layoutNormal.setVisibility(View.VISIBLE);
        btnConnect.setVisibility(View.VISIBLE);
        btnKeepOffline.setVisibility(View.VISIBLE);
        modeFrame.setVisibility(View.GONE);
    }

    public final void checkForceUpdate() {
        DialogHost dialogHost = new DialogHost(this,this);
        q9.b_2 remoteConfig = d_2.d().c(j_2.class).c();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");

        // Fetch the remote values and activate them once fetched
        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = remoteConfig.e;
        long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds",
                com.google.firebase.remoteconfig.internal.a_2.i);
        fetchHandler.e.b().h(fetchHandler.c, new r9.g_2(fetchHandler, minimumFetchInterval))
                .p(new androidx.recyclerview.widget.b_2())
                .q(remoteConfig.b, new u7.a_2(remoteConfig));


        remoteConfig.a("memberUsername");
        remoteConfig.a("memberPassword");

        // Boolean lookup: activated values first, then defaults
        k_2 getHandler = remoteConfig.f;
        boolean isForceUpdateEnabled;
        String activatedValue = k_2.c(getHandler.c, "force_update_required");
        if (activatedValue != null && k_2.e.matcher(activatedValue).matches()) {
            getHandler.a(k_2.b(getHandler.c), "force_update_required");
            isForceUpdateEnabled = true;
        } else if (activatedValue != null && k_2.f.matcher(activatedValue).matches()) {
            getHandler.a(k_2.b(getHandler.c), "force_update_required");
            isForceUpdateEnabled = false;
        } else {
            String defaultValue = k_2.c(getHandler.d, "force_update_required");
            if (defaultValue != null && k_2.e.matcher(defaultValue).matches()) {
                isForceUpdateEnabled = true;
            } else {
                if (defaultValue == null || !k_2.f.matcher(defaultValue).matches()) {
                    Log.w("FirebaseRemoteConfig",
                            String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean",
                            "force_update_required"));
                }
                isForceUpdateEnabled = false;
            }
        }

        if(isForceUpdateEnabled){
            String server_version = remoteConfig.a("versionname");
            Context context = dialogHost.context;
            String local_version = "";

            try {
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                local_version = pInfo.versionName;
                Pattern pattern = Pattern.compile("[a-zA-Z]|-");
                Matcher matcher = pattern.matcher(local_version);
                local_version = matcher.replaceAll("");

            } catch (PackageManager.NameNotFoundException e) {

                Log.e("h", e.getMessage());
            }
            remoteConfig.a("app_link");
            if (!TextUtils.equals(server_version, local_version)) {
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
        switch (v.getId()) {
            case R.id.ActSplash_btn_connect:
                this.checkForceUpdate();
                break;
            case R.id.ActSplash_btn_offlinekeep:
                Intent mainIntent;

                mainIntent = new Intent(activityInstance, MainActivity.class);

                activityInstance.startActivity(mainIntent);
                Toast.makeText(activityInstance, "İnternete Bağlanılamadı, Çevrimdışı Aktif !", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ActSplash_btn_updateapk:
                if (apkUrl != null) {
                    if (a_2.a(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        this.downloadApk();
                    } else {

                        a_2.a(this, "android.permission.WRITE_EXTERNAL_STORAGE");

                        b_2.d(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, permissionRequestCode);
                    }
                }

        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash_screen);


        com.onesignal.u3_2.g = 7;
        com.onesignal.u3_2.f = 1;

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
            this.btnUpdate.setOnClickListener((View.OnClickListener)this);
            this.btnConnect.setOnClickListener((View.OnClickListener)this);
            this.btnKeepOffline.setOnClickListener((View.OnClickListener)this);

            ImageView imgServerError = findViewById(R.id.ActSplash_img_servererror);

            AppPrefs.prefKey = "Pref_wishButton";
            AppPrefs.prefFileName = "Pref_wishButton";
            SharedPreferences sharedPreferences1;
            SharedPreferences.Editor editor;
            int mode_constant_value = 0;
            sharedPreferences1 = this.getSharedPreferences("Pref_wishButton", mode_constant_value);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences1, "context.getSharedPrefere…EY, Context.MODE_PRIVATE)");
            editor = sharedPreferences1.edit();

            boolean sessionActive = true;

            editor.putBoolean(AppPrefs.prefKey, sessionActive);
            editor.commit();
   this.checkForceUpdate();
            FirebaseDatabaseProvider.DatabaseInitializer.initialize();


        } catch (Exception e) {
            Toast.makeText((Context)this, (CharSequence)"Create -> sorun 3", 0).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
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
        ).g(new VersionCheckCallback(this));
    }
}
