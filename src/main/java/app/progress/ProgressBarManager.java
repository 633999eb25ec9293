package app.progress;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

/** Holds the login screen's progress bar; LoginCallback hides it through the static progressView. */
public final class ProgressBarManager {
    public static View progressView;
    private ProgressBar progressBar;

    public ProgressBarManager(Context context) {
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
        progressView = progressBar;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }
}
