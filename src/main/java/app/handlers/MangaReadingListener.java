package app.handlers;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.dalvilia.Activity.MangaReadingActivity;

/**
 * Ignores the status; only reads MangaReadingActivity.initialValue and discards it.
 */
public final class MangaReadingListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        int i = MangaReadingActivity.initialValue;
    }
}
