package adapters;

import android.view.View;

import com.dalvilia.Pojos.User.Notification.NotificationPojo.BildirimModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * The delete button of a manga notification ("Manga"): hands its BildirimID and the position
 * captured when this listener was built to the holder's listener, whose markAsRead deletes the
 * notification.
 */
public final class NotificationMangaDeleteListener implements View.OnClickListener {
    public NotificationMangaDeleteListener(NotificationViewHolder notificationViewHolder,BildirimModel bildirimModel,int position) {
        this.holder = notificationViewHolder;
        this.item = bildirimModel;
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
        // holder.listener is not null-checked, so an unset listener throws NullPointerException on
        // click.
        this$0.listener.markAsRead(item.getBildirimID(), position);
    }
}
