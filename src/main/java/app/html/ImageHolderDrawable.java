package app.html;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** Placeholder that draws the loaded image once it has been set. */
public final class ImageHolderDrawable extends BitmapDrawable {
    public Drawable drawable;

    @Override
    public final void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }
}
