/*
 * Click handler for a chapter comment notification. It sets the holder's description text to the
 * read colour, then asks the holder's listener to open the chapter by getChapterID(), with the
 * type "MangaBolumYorum" and the notification's BildirimID.
 */
package adapters;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalvilia.Pojos.User.Notification.NotificationPojo.BildirimModel;
import com.dalvilia.R;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationCommentClickListener implements View.OnClickListener {
    public NotificationCommentClickListener(NotificationViewHolder notificationViewHolder,BildirimModel bildirimModel) {
        this.holder = notificationViewHolder;
        this.item = bildirimModel;
    }
    public final NotificationViewHolder holder;
    public final BildirimModel item;

    @Override
    public final void onClick(View view) {
        NotificationViewHolder this$0 = this.holder;
        BildirimModel item = this.item;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");

        // The colour changes locally before openContent is called, so the row looks read as soon
        // as it is tapped.
        this$0.descriptionView.setTextColor(ContextCompat.getColor(this$0.itemView.getContext(), R.color.chapterReadNameColor));

        this$0.listener.openContent(item.getChapterID(), "MangaBolumYorum", item.getBildirimID());
    }
}
