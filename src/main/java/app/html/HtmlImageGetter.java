/*
 * Supplies drawables for Html image tags without blocking the UI. getDrawable returns an empty
 * ImageHolderDrawable at once and starts an ImageDownloadTask for the source. Off the main thread,
 * the task refuses to load unless the stored Pref_Login flag is true, then fetches and sizes the
 * image. onPostExecute installs the result in the placeholder and grows the TextView. Each load
 * also repoints AppPrefs' shared prefFileName and prefKey at Pref_Login.
 */
package app.html;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.dalvilia.Activity.BlogDetailActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import kotlin.jvm.internal.Intrinsics;

/** ImageGetter that loads html images in the background and shows them
 * in the TextView once they have arrived. */
public final  class HtmlImageGetter implements Html.ImageGetter{
    public TextView textView;
    public Context context;
    public DisplayMetrics displayMetrics;

    /**
     * Keeps the activity as a plain Context; each task gets it and the metrics for its login check
     * and width limit.
     */
    public HtmlImageGetter(TextView textView,  BlogDetailActivity c,
                           DisplayMetrics displayMetrics) {
        this.textView = textView;
        this.context = c;
        this.displayMetrics = displayMetrics;
    }

    @Override
    public final Drawable getDrawable(String source) {
        ImageHolderDrawable placeholder = new ImageHolderDrawable();
        // A new task is started per image; the placeholder is returned before the download ends,
        // so Html lays it out with empty bounds until onPostExecute resizes it.
        final ImageDownloadTask task = new ImageDownloadTask(placeholder, context, displayMetrics);
        task.execute(source);
        return placeholder;
    }

    /**
     * Inner class, so the finished task reaches the outer textView directly.
     */
    public final  class ImageDownloadTask extends AsyncTask<String, Void, Drawable> {
        public ImageHolderDrawable placeholder;
        public int width;
        public int height;
        public Context context;
        public DisplayMetrics metrics;

        public ImageDownloadTask(ImageHolderDrawable placeholder, Context co, DisplayMetrics metrics) {
            this.placeholder = placeholder;
            this.metrics = metrics;
            this.context = co;
        }

        @Override
        public final Drawable doInBackground(String... params) {
            // Any exception, including the login refusal and a bad URL, is caught below and
            // becomes a null result.
            String source = params[0];
            Drawable drawable = null;
            try {
                InputStream inputStream = openImageStream(source);
                drawable = Drawable.createFromStream(inputStream, "src");

                if (drawable!=null) {
                    width = drawable.getMinimumWidth();
                    height = drawable.getMinimumHeight();
                    if (!source.endsWith(".gif")){
                        // An image wider than the screen is clamped to the screen width, and its
                        // height is rescaled only when it is smaller than the overflow. Example on
                        // a 1080 px screen: 1500x300 overflows by 420, so width becomes 1080 and
                        // height 300*1080/1500 = 216; 1500x600 keeps height 600.
                        if (drawable.getMinimumWidth() > metrics.widthPixels){
                            int difW = drawable.getMinimumWidth() - metrics.widthPixels;
                            int newWidth = width - difW;
                            width = newWidth;
                            if (height - difW < 0){
                                // the height shrinks in the same ratio as the width
                                height = height * newWidth / drawable.getMinimumWidth();
                            }
                        }
                    }
                    drawable.setBounds(0, 0, 0 + width, 0 + height);
                }
            } catch (Exception e) {
                drawable = null;
            }
            return drawable;
        }

        public final InputStream openImageStream(String urlString) throws MalformedURLException, IOException {
            Context ctx = context;
            // Writes AppPrefs' shared statics so that prefKey names the login key read below,
            // which also changes the file AppPrefs.getPrefs opens afterwards.
            AppPrefs.prefFileName = "Pref_Login";
            AppPrefs.prefKey = "Pref_Login";
            SharedPreferences pref = ctx.getSharedPreferences("Pref_Login", Context.MODE_PRIVATE);
            final boolean isLoggedIn = pref.getBoolean(AppPrefs.prefKey, false);
            if (!isLoggedIn){
                // Images are only fetched for logged-in users.
                Intrinsics.throwUninitializedPropertyAccessException("inputStream");
                throw null;
            }

            URL url = new URL(urlString);
            URLConnection con = url.openConnection();
            con.connect();
            InputStream inputStream = con.getInputStream();
            return inputStream;
        }

        @Override
        public final void onPostExecute(Drawable result) {
            if (result!=null) {
                // Runs on the main thread; copying the bounds gives the placeholder the image's
                // size before the redraw.
                placeholder.setBounds(0, 0, 0 + result.getBounds().right, 0 + result.getBounds().bottom);
                placeholder.drawable = result;
                textView.invalidate();
                TextView view = textView;
                // Adds the image's minimum height to the view's current height so the new content
                // has room.
                int currentHeight = view.getHeight();
                view.setHeight(result.getMinimumHeight() + currentHeight);
            }
        }
    }
}
