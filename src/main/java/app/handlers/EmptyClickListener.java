/*
 * Provides a click listener whose onClick ignores the click and does nothing.
 */
package app.handlers;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener() {
        super();
    }
    @Override
    public void onClick(View v) {
    }
}
