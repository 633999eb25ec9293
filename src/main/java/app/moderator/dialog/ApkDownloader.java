/*
 * Downloads the update APK on a background thread and then opens the installer for it on the main
 * thread. doInBackground streams the URL into update.apk and returns the file, or null on any
 * exception. onPostExecute then either shows a failure toast or shares the file through the app's
 * FileProvider in an ACTION_VIEW intent. The outer class only holds a context, and the task takes
 * its own.
 */
package app.moderator.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** The app's update: downloads the APK into the app's files and hands it to the package installer. */
public final class ApkDownloader {
    public final Context context;

    public ApkDownloader(Context context) {
        this.context = context;
    }

    public static final class DownloadTask extends AsyncTask<Void, Void, File> {
        private final Context context;
        private final String url;

        public DownloadTask(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Override
        protected File doInBackground(Void... params) {
            File dir = context.getExternalFilesDir(null);
            // Without external storage the file goes to the cache directory, and an earlier
            // update.apk is overwritten.
            File apk = new File(dir != null ? dir : context.getCacheDir(), "update.apk");
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream,
                    // writing only the n bytes actually read.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    connection.disconnect();
                }
                return apk;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(File apk) {
            if (apk == null) {
                Toast.makeText(context, "Güncelleme İndirilemedi!", Toast.LENGTH_SHORT).show();
                return;
            }
            // The authority is the package name plus ".fileprovider", and it must match a declared
            // provider, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(uri, "application/vnd.android.package-archive");
            // The read grant lets the installer open the content URI, and NEW_TASK lets a context
            // that is not an Activity start it.
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(install);
        }
    }
}
