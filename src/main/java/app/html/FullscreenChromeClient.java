/*
 * Moves a web page's fullscreen video view onto the activity window and puts the window back
 * afterwards. onShowCustomView saves the window's system UI visibility, the requested orientation
 * and the WebView's callback, then attaches the view full size to the decor view. onHideCustomView
 * detaches that view, restores the saved values and then notifies the callback. The fields carry
 * this state between the two calls, so a hide must follow a show.
 */
package app.html;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import com.dalvilia.Activity.AnimeWatchingActivity;
import com.dalvilia.R;

public final class FullscreenChromeClient extends WebChromeClient {
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public Context activity;
    public int originalOrientation;
    public int originalUiVisibility;

    public FullscreenChromeClient(AnimeWatchingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final Bitmap getDefaultVideoPoster() {
        // A poster bitmap is decoded only while a fullscreen view is attached; otherwise null is
        // returned.
        return this.customView == null ? null :
                BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.video_poster);
    }

    @Override
    public final void onHideCustomView() {
        ((FrameLayout) ((Activity) this.activity).getWindow().getDecorView())
                .removeView(this.customView);
        // Clearing the view here means the next show request attaches a new view instead of
        // toggling off.
        this.customView = null;
        ((Activity) this.activity).getWindow().getDecorView()
                .setSystemUiVisibility(this.originalUiVisibility);
        ((Activity) this.activity)
                .setRequestedOrientation(this.originalOrientation);
        // The WebView is told the view is gone only after the window state has been restored.
        this.customViewCallback.onCustomViewHidden();
        this.customViewCallback = null;
    }

    @Override
    public final void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
        // This overload only delegates to the superclass, so none of the fullscreen handling below
        // runs for it.
        super.onShowCustomView(view, requestedOrientation, callback);
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        // A second show while a view is attached acts as a toggle and exits fullscreen; the newly
        // offered view is not attached.
        if (this.customView != null) {
            this.onHideCustomView();
        } else {
            this.customView = view;
            // Saved before the flags change below, so onHideCustomView can put back exactly what
            // was there.
            this.originalUiVisibility = ((Activity) this.activity).getWindow().getDecorView()
                    .getSystemUiVisibility();
            this.originalOrientation = ((Activity) this.activity).getRequestedOrientation();
            this.customViewCallback = callback;
            ((FrameLayout) ((Activity) this.activity).getWindow().getDecorView())
                    .addView(this.customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Immersive fullscreen: hide navigation and status bars
            ((Activity) this.activity).getWindow().getDecorView()
                    .setSystemUiVisibility(3846);
        }
    }
}
