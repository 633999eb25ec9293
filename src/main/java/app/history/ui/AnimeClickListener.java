/*
 * Click handler bound to one row's holder and model. On a click it opens the anime profile screen
 * for that model's product ID, started from the holder's view context.
 */
package app.history.ui;

import android.content.Intent;
import android.view.View;

import com.dalvilia.Activity.AnimeProfileActivity;
import com.dalvilia.Pojos.news.FollowedAnimePojo.AnimeModel;

import kotlin.jvm.internal.Intrinsics;

public final class AnimeClickListener implements View.OnClickListener {
    public final AnimeViewHolder holder;
    public final AnimeModel model;

    public AnimeClickListener(AnimeViewHolder holder, AnimeModel model)
    {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        AnimeViewHolder owner = holder;
        AnimeModel item = model;
        // Both captured values must be non-null, or the click throws before any navigation
        // happens.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intent intent = new Intent(owner.itemView.getContext(), AnimeProfileActivity.class);
        intent.putExtra("productid", item.getProductID());
        owner.itemView.getContext().startActivity(intent);
    }
}
