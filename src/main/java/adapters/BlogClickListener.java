/*
 * Click handler that opens the blog detail screen for its DataModel and puts the item's ID in the
 * "blogid" extra. The context comes from the holder's itemView, not from the clicked view, and
 * both holder and item are fixed at construction.
 */
package adapters;

import android.content.Intent;
import android.view.View;

import com.dalvilia.Activity.BlogDetailActivity;
import com.dalvilia.Pojos.news.HomePagePojo.DataModel;
import kotlin.jvm.internal.Intrinsics;

public final class BlogClickListener implements View.OnClickListener {
    public BlogClickListener(NewsViewHolder newsViewHolder, DataModel dataModel) {
        this.holder = newsViewHolder;
        this.item = dataModel;
    }
    public final NewsViewHolder holder;
    public final DataModel item;
    @Override
    public final void onClick(View view) {
        final NewsViewHolder this$0 = this.holder;

        DataModel item = this.item;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intent intent = new Intent(this$0.itemView.getContext(), BlogDetailActivity.class);
        intent.putExtra("blogid", item.getId());
        this$0.itemView.getContext().startActivity(intent);
    }
}
