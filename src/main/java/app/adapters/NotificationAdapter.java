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
import app.history.ui.ClickHandler;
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
        View inflate = ViewHelper.inflateView(context, R.layout.custom_rec_notification, parent, false, "from(context).inflate(R.\u2026ification, parent, false)");
        return new NotificationViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationViewHolder holder2 = (NotificationViewHolder) holder;
        Object obj = this.notifications.getBildirimModel().get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "items.BildirimModel.get(position)");
        final BildirimModel bildirimModel = (BildirimModel) obj;
        int colorRes2 = R.color.chapterReadNameColor;
        String str = "";

        if (bildirimModel.getTur().equals("Anime") || bildirimModel.getTur().equals("anime-bolum-yorum")) {
            holder2.deleteView.setOnClickListener(new NotificationAnimeDeleteListener(holder2, bildirimModel, position));
            TextView textview5 = holder2.descriptionView;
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
            textview5.setText(aciklama);
            holder2.dateTimeView.setText(bildirimModel.getAddToDate());
            TextView textview7;
            if (bildirimModel.getOkundumu()) {
                textview7 = holder2.descriptionView;
                colorRes2 = R.color.chapterReadNameColor;
            }
            else {
                textview7 = holder2.descriptionView;
                colorRes2 = R.color.EditTextColor;
            }
            textview7.setTextColor(ContextCompat.getColor(holder2.itemView.getContext(), colorRes2));
            Context context2 = holder2.itemView.getContext();
            Context context = holder2.itemView.getContext();
            String path = context.getString(R.string.path_animeprofilepicture);
            ImageConfig.ImageHelpersKt.loadPicture(context2, Intrinsics.stringPlus(path, bildirimModel.getResim()), holder2.pictureView);
            holder2.itemView.setOnClickListener(new ClickHandler(holder2, bildirimModel, 1));
        }
        else if (bildirimModel.getTur().equals("Manga")) {
            holder2.deleteView.setOnClickListener(new NotificationMangaDeleteListener(holder2, bildirimModel, position));
            TextView textview9 = holder2.descriptionView;
            String aciklama2 = bildirimModel.getAciklama();
            if (!StringsKt.equals(aciklama2, str, false) && aciklama2 != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    aciklama2 = HtmlCompat.fromHtml(aciklama2, HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
                }
                else {
                    aciklama2 = Html.fromHtml(aciklama2).toString();
                }
            }
            else {
                aciklama2 = str;
            }
            textview9.setText(aciklama2);
            holder2.dateTimeView.setText(bildirimModel.getAddToDate());
            TextView textview11;
            if (bildirimModel.getOkundumu()) {
                textview11 = holder2.descriptionView;
                colorRes2 = R.color.chapterReadNameColor;
            }
            else {
                textview11 = holder2.descriptionView;
                colorRes2 = R.color.EditTextColor;
            }
            textview11.setTextColor(ContextCompat.getColor(holder2.itemView.getContext(), colorRes2));
            Context context3 = holder2.itemView.getContext();
            Context context6 = holder2.itemView.getContext();
            String path2 = context6.getString(R.string.path_profilepic);
            ImageConfig.ImageHelpersKt.loadPicture(context3, Intrinsics.stringPlus(path2, bildirimModel.getResim()), holder2.pictureView);
            holder2.itemView.setOnClickListener(new NotificationMangaClickListener(holder2, bildirimModel));
        }
        else if (bildirimModel.getTur().equals("manga-bolum-yorum")) {
            holder2.deleteView.setOnClickListener(new NotificationCommentDeleteListener(holder2, bildirimModel, position));
            TextView textview13 = holder2.descriptionView;
            String aciklama3 = bildirimModel.getAciklama();
            if (!StringsKt.equals(aciklama3, str, false) && aciklama3 != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    aciklama3 = HtmlCompat.fromHtml(aciklama3, HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
                }
                else {
                    aciklama3 = Html.fromHtml(aciklama3).toString();
                }
            }
            else {
                aciklama3 = str;
            }
            textview13.setText(aciklama3);
            holder2.dateTimeView.setText(bildirimModel.getAddToDate());
            TextView textview15;
            if (bildirimModel.getOkundumu()) {
                textview15 = holder2.descriptionView;
                colorRes2 = R.color.chapterReadNameColor;
            }
            else {
                textview15 = holder2.descriptionView;
                colorRes2 = R.color.EditTextColor;
            }
            textview15.setTextColor(ContextCompat.getColor(holder2.itemView.getContext(), colorRes2));
            Context context4 = holder2.itemView.getContext();
            Context context7 = holder2.itemView.getContext();
            String path3 = context7.getString(R.string.path_profilepic);
            ImageConfig.ImageHelpersKt.loadPicture(context4, Intrinsics.stringPlus(path3, bildirimModel.getResim()), holder2.pictureView);
            holder2.itemView.setOnClickListener(new NotificationCommentClickListener(holder2, bildirimModel));
        }
        else {
            return;
        }
    }
}
