/*
 * Click handler for a manga notification. It sets the description text to the read colour, then
 * calls openContent on the holder's listener with the notification's product ID, the type "Manga"
 * and its BildirimID.
 */
package adapters;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalvilia.Pojos.User.Notification.NotificationPojo.BildirimModel;
import com.dalvilia.R;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationMangaClickListener implements View.OnClickListener {
    public NotificationMangaClickListener(NotificationViewHolder notificationViewHolder,BildirimModel bildirimModel) {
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
        this$0.descriptionView.setTextColor(ContextCompat.getColor(this$0.itemView.getContext(), R.color.chapterReadNameColor));

        // The comment notification passes getChapterID(), while this one passes getProductID().
        this$0.listener.openContent(item.getProductID(), "Manga", item.getBildirimID());
    }
}
