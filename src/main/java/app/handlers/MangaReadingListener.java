package app.handlers;

import app.callbacks.CompletionListener;
import app.callbacks.CompletionStatus;

import com.dalvilia.Activity.MangaReadingActivity;

/**
 * Ignores the status; only reads MangaReadingActivity.initialValue and discards it.
 */
public final class MangaReadingListener implements CompletionListener {
    @Override
    public void onComplete(CompletionStatus status) {
        int i = MangaReadingActivity.initialValue;
    }
}
