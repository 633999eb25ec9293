package adapters;

import android.view.View;

import com.dalvilia.Pojos.User.Notification.NotificationPojo.BildirimModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * The delete button of a chapter comment notification ("manga-bolum-yorum"): hands its BildirimID
 * and the position captured when this listener was constructed to the host's markAsRead, which
 * deletes the notification.
 */
public final class NotificationCommentDeleteListener implements View.OnClickListener {
    public NotificationCommentDeleteListener(NotificationViewHolder notificationViewHolder,BildirimModel bildirimModel,int position) {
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

        // There is no null check on holder.listener, so a listener left unset throws
        // NullPointerException here.
        this$0.listener.markAsRead(item.getBildirimID(), position);
    }
}
