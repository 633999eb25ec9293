/*
 * Holder for a news row whose date, image, subtitle, title and extra views are public fields; the
 * constructor leaves them all unset.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class NewsViewHolder extends RecyclerView.ViewHolder {
    public TextView dateText;
    public ImageView image;
    public TextView subtitleText, titleText, extraText;

    public NewsViewHolder(View view) {
        super(view);
    }
}
