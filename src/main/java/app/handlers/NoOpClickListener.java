package app.handlers;

import android.view.View;

/**
 * Click listener that has no visible effect when clicked.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener() {
        super();
    }
    @Override
    public void onClick(View v) {
    }
}
