/*
 * Binds a list of ChapterModel rows into MangaProfileChapterViewHolder rows. A separate
 * GecmisModel list sets the colour of each chapter name. For each row, onBindViewHolder copies the
 * chapter's name and ids into the holder and shows or hides the rozet and VIP views from
 * getUcretsizmi(). It then chooses between the progress bar, the download button and the remove
 * button, asking the holder's downloadListener first and the local SQLite database second. The
 * view count is printed with grouping separators, in a font size that shrinks as the digit count
 * grows, and the holder becomes the click listener for both buttons and the whole row.
 */
package app.adapters;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.ViewHelper;
import database.AppHelper;
import app.database.SqlConstants;
import adapters.MangaProfileChapterViewHolder;

import com.dalvilia.Activity.MangaProfileActivity;
import com.dalvilia.Pojos.Manga.MangaProductProfilePojo.ChapterModel;
import com.dalvilia.Pojos.Manga.MangaProductProfilePojo.GecmisModel;
import com.dalvilia.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterListAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * items sets the row count and is indexed by position; history is only read here, scanned on
     * every bind to decide the name colour.
     */
    public ArrayList<ChapterModel> items;
    public ArrayList<GecmisModel> history;

    /**
     * The Kotlin intrinsic checks throw at once if any argument is null, so a null list fails at
     * construction rather than during a later bind.
     */
    public ChapterListAdapter(MangaProfileActivity mangaProfileActivity, ArrayList<ChapterModel> items, ArrayList<GecmisModel> history) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(history, "history");
        Intrinsics.checkNotNullParameter(mangaProfileActivity, "context");
        this.items = items;
        this.history = history;
        this.context = mangaProfileActivity;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every row gets a fresh holder around custom_rec_mangachapterlist; viewType is ignored
        // because getItemViewType is not overridden, so every row has the same type.
        View inflate = ViewHelper.inflateView(this.context, R.layout.custom_rec_mangachapterlist, parent, false, "from(context)\n          …apterlist, parent, false)");
        return new MangaProfileChapterViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder above only ever returns
        // MangaProfileChapterViewHolder.
        MangaProfileChapterViewHolder chapterHolder = (MangaProfileChapterViewHolder) holder;
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "items.get(position)");
        ChapterModel chapterModel = (ChapterModel) obj;
        chapterModel.getUcretsizmi();
        final ArrayList<GecmisModel> history = this.history;
        Intrinsics.checkNotNullParameter(history, "history");
        chapterHolder.chapterNameText.setText(chapterModel.getChapterName());
        // These values are stored on the holder because the holder itself is registered at the end
        // as the click listener for the row and both buttons.
        chapterHolder.chapterId = chapterModel.getChapterID();
        chapterHolder.productId = chapterModel.getProductID();
        chapterHolder.isVip = chapterModel.getUcretsizmi();
        Context holderContext = chapterHolder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(holderContext, "itemView.context");
        // A new AppHelper is made on every bind, but its database is opened only in the
        // not-downloading branch below.
        AppHelper appHelper = new AppHelper(holderContext);
        // Both branches set visibility explicitly, because a recycled holder otherwise keeps the
        // rozet and VIP state of the chapter it showed before.
        if (chapterModel.getUcretsizmi()) {
            chapterHolder.rozetImage.setVisibility(View.GONE);
            chapterHolder.vipLabel.setVisibility(View.GONE);
        }
        else {
            chapterHolder.rozetImage.setVisibility(View.VISIBLE);
            chapterHolder.vipLabel.setVisibility(View.VISIBLE);
        }
        // A download in progress takes precedence: the progress bar replaces the download button
        // and the database is not queried at all.
        if (chapterHolder.downloadListener.isDownloading(chapterModel.getChapterID())) {
            chapterHolder.downloadButton.setVisibility(View.GONE);
            chapterHolder.progressBar.setVisibility(View.VISIBLE);
        }
        else {
            chapterHolder.progressBar.setVisibility(View.GONE);
            int chapterId = chapterModel.getChapterID();
            SQLiteDatabase db = appHelper.getReadableDatabase();
            boolean downloaded;
            // A stored row for the chapter means it has already been downloaded
            try {
                // The SQL is built by appending the chapter id to
                // SqlConstants.downloadedChapterQuery, so id 42 gives that constant followed by
                // "42"; moveToNext is true only when at least one row comes back.
                Cursor cursor = db.rawQuery(Intrinsics.stringPlus(SqlConstants.downloadedChapterQuery, Integer.valueOf(chapterId)), null);
                downloaded = cursor.moveToNext();
                cursor.close();
                db.close();
            } catch (Exception unused) {
                db.close();
                downloaded = false;
            }
            if (downloaded) {
                chapterHolder.removeDownloadButton.setVisibility(View.VISIBLE);
                chapterHolder.downloadButton.setVisibility(View.GONE);
            }
            else {
                chapterHolder.removeDownloadButton.setVisibility(View.GONE);
                chapterHolder.downloadButton.setVisibility(View.VISIBLE);
            }
        }
        // Collects every history entry whose getMangaBolumID() equals this chapter's id. Only
        // emptiness matters: one match or more selects chapterReadNameColor, none selects
        // ChapterNameTextColor.
        ArrayList<GecmisModel> result = new ArrayList<>();
        final Iterator<GecmisModel> iterator = history.iterator();
        while (iterator.hasNext()) {
            final GecmisModel gecmisModel = iterator.next();
            boolean b = gecmisModel.getMangaBolumID() == chapterModel.getChapterID();
            if (b) {
                result.add(gecmisModel);
            }
        }
        if (result.isEmpty()) {
            chapterHolder.chapterNameText.setTextColor(ContextCompat.getColor(chapterHolder.itemView.getContext(), R.color.ChapterNameTextColor));
        }
        else {
            chapterHolder.chapterNameText.setTextColor(ContextCompat.getColor(chapterHolder.itemView.getContext(), R.color.chapterReadNameColor));
        }
        final int viewCount = chapterModel.getIzlenmeSayisi();
        // The size follows the digit count of the raw number: 5 or 6 digits (10000 to 999999) give
        // 12sp, 7 digits give 11sp, and more than 7 give 9sp. For example, 1234567 has 7 digits
        // and gets 11sp. Shorter numbers make no setTextSize call, so the view's current size is
        // left as it is.
        switch (String.valueOf(viewCount).length()) {
            case 5:
            case 6: {
                chapterHolder.viewCounterText.setTextSize(12f);
                break;
            }
            case 7: {
                chapterHolder.viewCounterText.setTextSize(11f);
                break;
            }
            default: {
                if (String.valueOf(viewCount).length() > 7) {
                    chapterHolder.viewCounterText.setTextSize(9f);
                }
                break;
            }
        }
        // "#,###" groups thousands using the default locale's separator, so 1234567 shows as
        // 1,234,567 in an English locale.
        String format = new DecimalFormat("#,###").format(viewCount);
        chapterHolder.viewCounterText.setText(format.toString());
        chapterHolder.removeDownloadButton.setOnClickListener(chapterHolder);
        chapterHolder.downloadButton.setOnClickListener(chapterHolder);
        chapterHolder.itemView.setOnClickListener(chapterHolder);
    }
}
