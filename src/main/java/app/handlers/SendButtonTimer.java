/*
 * Counts down eight seconds in one-second ticks on the anime watching screen's send button. The
 * button shows the seconds left, then is re-enabled with its send label.
 */
package app.handlers;

import android.os.CountDownTimer;

import com.dalvilia.Activity.AnimeWatchingActivity;

public final class SendButtonTimer extends CountDownTimer {
    private final AnimeWatchingActivity activity;
    public SendButtonTimer( AnimeWatchingActivity activity) {
        super(8*1000, 1 * 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so with 7,999 ms left the label reads 7.
        String sadece = String.valueOf(millisUntilFinished / 1000);
        activity.getSendButton().setText(sadece);
    }
    @Override
    public void onFinish() {
        activity.getSendButton().setEnabled(true);
        activity.getSendButton().setText("Gönder");
    }
}
