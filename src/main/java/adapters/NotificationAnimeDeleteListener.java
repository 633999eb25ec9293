package adapters;

import android.view.View;

import com.dalvilia.Pojos.User.Notification.NotificationPojo.BildirimModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * The delete button of an anime notification ("Anime" or "anime-bolum-yorum"): hands its
 * BildirimID and the position fixed when this listener was created to the host's markAsRead, which
 * deletes the notification.
 */
public final class NotificationAnimeDeleteListener implements View.OnClickListener {

    public NotificationAnimeDeleteListener(NotificationViewHolder notificationViewHolder,BildirimModel bildirimModel,int position) {
        this.holder = notificationViewHolder;
        this.item =bildirimModel;
        this.position = position;
    }


    public final NotificationViewHolder holder;
    public final BildirimModel item;
    public final int position;
    @Override
    public final void onClick(View view) {
        NotificationViewHolder this$0 = this.holder;
        BildirimModel item = this.item;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");

        // holder.listener has no null check here; an unset listener throws NullPointerException on
        // the click.
        this$0.listener.markAsRead(item.getBildirimID(), position);
    }
}
