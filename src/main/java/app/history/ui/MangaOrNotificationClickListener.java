/*
 * One click handler shared by two kinds of row, chosen by kind. Kind 0 opens the manga profile
 * screen for a manga item. Any other value recolours a notification row's description and asks
 * that row's listener to open its content. Owner and item are stored untyped and cast on click, so
 * both must match the kind or a ClassCastException follows.
 */
package app.history.ui;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.Activity.MangaProfileActivity;
import com.dalvilia.Pojos.Manga.FollowedMangaPojo.MangaModel;
import com.dalvilia.Pojos.User.Notification.NotificationPojo.BildirimModel;
import com.dalvilia.R;

import adapters.NotificationViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class MangaOrNotificationClickListener implements View.OnClickListener
{
    public final int kind;
    public final RecyclerView.ViewHolder owner;
    public final Object item;

    public MangaOrNotificationClickListener(RecyclerView.ViewHolder owner, Object item, int kind)
    {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.kind)
        {
            // On the manga path, the profile screen is launched from the row's own context with
            // the product ID in the "productid" extra.
            case 0:
                MangaViewHolder holder = (MangaViewHolder)this.owner;
                MangaModel item = (MangaModel)this.item;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Intent intent = new Intent(holder.itemView.getContext(), MangaProfileActivity.class);
                intent.putExtra("productid", item.getProductID());
                holder.itemView.getContext().startActivity(intent);
                return;
            default:
                NotificationViewHolder viewHolder = (NotificationViewHolder)this.owner;
                BildirimModel notification = (BildirimModel)this.item;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(notification, "$item");
                // The description takes the chapterReadNameColor colour, then the listener opens
                // the product with the fixed type "Anime" and the notification ID.
                viewHolder.descriptionView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.chapterReadNameColor));
                viewHolder.listener.openContent(notification.getProductID(), "Anime", notification.getBildirimID());
                return;
        }
    }
}
