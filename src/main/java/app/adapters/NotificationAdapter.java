/*
 * Renders the getBildirimModel() list of a NotificationPojo as notification rows, branching on
 * each item's getTur() string. The three accepted groups are "Anime" together with
 * "anime-bolum-yorum", then "Manga", then "manga-bolum-yorum". Each group gets its own delete
 * listener and row click listener and the same binding of description, date, read colour and
 * picture. Any other getTur() value returns before the holder is touched.
 */
package app.adapters;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.ViewHelper;
import app.history.ui.MangaOrNotificationClickListener;
import adapters.NotificationCommentClickListener;
import adapters.NotificationMangaClickListener;
import adapters.NotificationAnimeDeleteListener;
import adapters.NotificationMangaDeleteListener;
import adapters.NotificationCommentDeleteListener;
import adapters.NotificationViewHolder;
import app.image.ImageConfig;

import com.dalvilia.Pojos.User.Notification.NotificationPojo.BildirimModel;
import com.dalvilia.Pojos.User.Notification.NotificationPojo.NotificationPojo;
import com.dalvilia.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NotificationAdapter extends RecyclerView.Adapter {
    /**
     * getItemCount and onBindViewHolder both index getBildirimModel() on every call, so the list
     * must not change size without the adapter being notified.
     */
    public NotificationPojo notifications;
    public Context context;

    public NotificationAdapter(NotificationPojo notifications, Context context) {
        this.notifications = notifications;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return notifications.getBildirimModel().size();
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // There is only one row type, so viewType is not used and every row inflates
        // custom_rec_notification.
        View inflate = ViewHelper.inflateView(context, R.layout.custom_rec_notification, parent, false, "from(context).inflate(R.\u2026ification, parent, false)");
        return new NotificationViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only NotificationViewHolder.
        NotificationViewHolder notificationHolder = (NotificationViewHolder) holder;
        Object obj = this.notifications.getBildirimModel().get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "items.BildirimModel.get(position)");
        final BildirimModel bildirimModel = (BildirimModel) obj;
        int colorRes2 = R.color.chapterReadNameColor;
        // str is the empty string used as the description when the item has none.
        String str = "";

        // equals is case-sensitive and is called on getTur(), so "Anime" matches but "anime" does
        // not, and a null type throws NullPointerException.
        if (bildirimModel.getTur().equals("Anime") || bildirimModel.getTur().equals("anime-bolum-yorum")) {
            // The position captured here is the index the row had at bind time, and the delete
            // listener keeps that value.
            notificationHolder.deleteView.setOnClickListener(new NotificationAnimeDeleteListener(notificationHolder, bildirimModel, position));
            TextView descriptionView = notificationHolder.descriptionView;
            String aciklama = bildirimModel.getAciklama();
            // StringsKt.equals accepts null, so a null description and an empty one both end as
            // the empty string. Any other text is parsed as HTML and reduced to plain text, so
            // "<b>New</b> chapter" becomes "New chapter".
            if (!StringsKt.equals(aciklama, str, false) && aciklama != null) {
                // FROM_HTML_MODE_LEGACY is used from API 24 (N) up; older releases fall back to
                // the one-argument Html.fromHtml.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    aciklama = HtmlCompat.fromHtml(aciklama, HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
                }
                else {
                    aciklama = Html.fromHtml(aciklama).toString();
                }
            }
            else {
                aciklama = str;
            }
            descriptionView.setText(aciklama);
            notificationHolder.dateTimeView.setText(bildirimModel.getAddToDate());
            TextView colorView;
            // getOkundumu() true selects chapterReadNameColor and false selects EditTextColor;
            // both branches colour the description view.
            if (bildirimModel.getOkundumu()) {
                colorView = notificationHolder.descriptionView;
                colorRes2 = R.color.chapterReadNameColor;
            }
            else {
                colorView = notificationHolder.descriptionView;
                colorRes2 = R.color.EditTextColor;
            }
            colorView.setTextColor(ContextCompat.getColor(notificationHolder.itemView.getContext(), colorRes2));
            Context pictureContext = notificationHolder.itemView.getContext();
            Context context = notificationHolder.itemView.getContext();
            // Anime pictures are built from path_animeprofilepicture with getResim() appended,
            // while the two manga branches use path_profilepic.
            String path = context.getString(R.string.path_animeprofilepicture);
            ImageConfig.ImageHelpersKt.loadPicture(pictureContext, Intrinsics.stringPlus(path, bildirimModel.getResim()), notificationHolder.pictureView);
            // The row click goes to MangaOrNotificationClickListener, built with the holder, the
            // item and the value 1.
            notificationHolder.itemView.setOnClickListener(new MangaOrNotificationClickListener(notificationHolder, bildirimModel, 1));
        }
        else if (bildirimModel.getTur().equals("Manga")) {
            // The binding matches the anime branch; only the delete and click listener classes and
            // the picture path prefix differ.
            notificationHolder.deleteView.setOnClickListener(new NotificationMangaDeleteListener(notificationHolder, bildirimModel, position));
            TextView descriptionView = notificationHolder.descriptionView;
            String aciklama = bildirimModel.getAciklama();
            if (!StringsKt.equals(aciklama, str, false) && aciklama != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    aciklama = HtmlCompat.fromHtml(aciklama, HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
                }
                else {
                    aciklama = Html.fromHtml(aciklama).toString();
                }
            }
            else {
                aciklama = str;
            }
            descriptionView.setText(aciklama);
            notificationHolder.dateTimeView.setText(bildirimModel.getAddToDate());
            TextView colorView;
            if (bildirimModel.getOkundumu()) {
                colorView = notificationHolder.descriptionView;
                colorRes2 = R.color.chapterReadNameColor;
            }
            else {
                colorView = notificationHolder.descriptionView;
                colorRes2 = R.color.EditTextColor;
            }
            colorView.setTextColor(ContextCompat.getColor(notificationHolder.itemView.getContext(), colorRes2));
            Context pictureContext = notificationHolder.itemView.getContext();
            Context context = notificationHolder.itemView.getContext();
            String path = context.getString(R.string.path_profilepic);
            ImageConfig.ImageHelpersKt.loadPicture(pictureContext, Intrinsics.stringPlus(path, bildirimModel.getResim()), notificationHolder.pictureView);
            notificationHolder.itemView.setOnClickListener(new NotificationMangaClickListener(notificationHolder, bildirimModel));
        }
        else if (bildirimModel.getTur().equals("manga-bolum-yorum")) {
            // Comment notifications use the comment-specific delete and click listeners, with the
            // same description, colour and path_profilepic picture binding.
            notificationHolder.deleteView.setOnClickListener(new NotificationCommentDeleteListener(notificationHolder, bildirimModel, position));
            TextView descriptionView = notificationHolder.descriptionView;
            String aciklama = bildirimModel.getAciklama();
            if (!StringsKt.equals(aciklama, str, false) && aciklama != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    aciklama = HtmlCompat.fromHtml(aciklama, HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
                }
                else {
                    aciklama = Html.fromHtml(aciklama).toString();
                }
            }
            else {
                aciklama = str;
            }
            descriptionView.setText(aciklama);
            notificationHolder.dateTimeView.setText(bildirimModel.getAddToDate());
            TextView colorView;
            if (bildirimModel.getOkundumu()) {
                colorView = notificationHolder.descriptionView;
                colorRes2 = R.color.chapterReadNameColor;
            }
            else {
                colorView = notificationHolder.descriptionView;
                colorRes2 = R.color.EditTextColor;
            }
            colorView.setTextColor(ContextCompat.getColor(notificationHolder.itemView.getContext(), colorRes2));
            Context pictureContext = notificationHolder.itemView.getContext();
            Context context = notificationHolder.itemView.getContext();
            String path = context.getString(R.string.path_profilepic);
            ImageConfig.ImageHelpersKt.loadPicture(pictureContext, Intrinsics.stringPlus(path, bildirimModel.getResim()), notificationHolder.pictureView);
            notificationHolder.itemView.setOnClickListener(new NotificationCommentClickListener(notificationHolder, bildirimModel));
        }
        else {
            // No view or listener is reset on this path, so the row keeps whatever an earlier bind
            // set.
            return;
        }
    }
}
