/*
 * Holder for a single page image. The constructor looks up the image view and checks it, so a
 * layout without that ID fails when the holder is created.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.R;
import kotlin.jvm.internal.Intrinsics;

public final class PageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView pageImage;
    public PageViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.ftmangapages_img_page);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.ftmangapages_img_page)");
        this.pageImage = (ImageView) findViewById;
    }
    @Override
    public final void onClick(View view) {
    }
}
