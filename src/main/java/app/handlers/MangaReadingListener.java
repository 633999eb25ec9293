/*
 * Mobile Ads initialization callback that ignores the completion status, so the results are
 * neither checked nor logged.
 */
package app.handlers;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Ignores the status.
 */
public final class MangaReadingListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
