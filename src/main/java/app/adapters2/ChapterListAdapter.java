/*
 * Binds chapter rows for a RecyclerView, each row showing a chapter name and a digit-grouped view
 * count. On every bind the adapter scans the whole history list for entries whose ID matches the
 * chapter's ID, and uses that to choose the read or unread name colour. The VIP, badge and
 * download views are always hidden. The chapter ID is stored on the holder, and the holder itself
 * is then set as the row's click listener. The context passed to the constructor is the one used
 * to inflate rows.
 */
package app.adapters2;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import adapters.AnimeProfileChapterViewHolder;
import database.AppHelper;
import com.dalvilia.Pojos.news.AnimeProductProfilePojo.BolumModel;
import com.dalvilia.Pojos.news.AnimeProductProfilePojo.GecmisModel;
import com.dalvilia.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterListAdapter extends RecyclerView.Adapter<AnimeProfileChapterViewHolder> {
    /**
     * Backing list for the rows: its size is the item count, and a position indexes it directly.
     */
    public ArrayList<BolumModel> items;
    public ArrayList<GecmisModel> history;
    public Context context;

    @Override
    public void onBindViewHolder(AnimeProfileChapterViewHolder holder, int position) {
        BolumModel comment = items.get(position);

        // The chapter counts as read when the history holds an entry for it
        ArrayList<GecmisModel> readEntries = new ArrayList<>();
        // This is a linear scan on each bind, so its cost grows with the size of the history. One
        // matching entry or several matching entries both mark the chapter read.
        for (GecmisModel itHistory : history) {
            if (itHistory.getAnimeBolumID() == comment.getFilmChapterID()) {
                readEntries.add(itHistory);
            }
        }
        boolean readCondition = !readEntries.isEmpty();
        AppHelper appHelper = new AppHelper(holder.itemView.getContext());
        holder.vipView.setVisibility(View.GONE);
        holder.badgeView.setVisibility(View.GONE);
        holder.nameView.setText(comment.getChapterName());
        // The ID is stored before the holder is registered as the click listener at the end of
        // this method, so the holder carries the ID of the chapter it currently shows.
        holder.chapterId = comment.getFilmChapterID();
        if (readCondition) {
            holder.nameView.setTextColor(Color.parseColor("#4b535b"));
            // On API 23 and above the colour resource is resolved through ContextCompat; older
            // versions fall back to Resources.getColor.
            holder.nameView.setTextColor(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? ContextCompat.getColor(holder.itemView.getContext(), R.color.chapterReadNameColor) : holder.itemView.getContext().getResources().getColor(R.color.chapterReadNameColor));
        } else {
            holder.nameView.setTextColor(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? ContextCompat.getColor(holder.itemView.getContext(), R.color.ChapterNameTextColor) : holder.itemView.getContext().getResources().getColor(R.color.ChapterNameTextColor));
        }
        holder.downloadButton.setVisibility(View.GONE);
        int chapterViewCount = comment.getİzlenmeSayisi();
        // The size depends on the number of decimal digits. 12345 has length 5 and gets 12sp,
        // 1234567 has length 7 and gets 11sp, and 12345678 gets 9sp. Four digits or fewer set no
        // size here, so the view keeps its current size.
        int length = String.valueOf(chapterViewCount).length();
        if (length == 5 || length == 6) {
            holder.viewCounterView.setTextSize(12.0f);
        } else if (length == 7) {
            holder.viewCounterView.setTextSize(11.0f);
        } else if (length > 7) {
            holder.viewCounterView.setTextSize(9.0f);
        }

        // Groups digits by thousands using the default locale's separator; for example, 1234567
        // becomes 1,234,567 in an English locale.
        DecimalFormat myFormatter = new DecimalFormat("#,###");
        String formattedString = myFormatter.format(chapterViewCount);
        holder.viewCounterView.setText(formattedString.toString());
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public AnimeProfileChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToRoot is false because RecyclerView attaches the row itself. The parent is cast
        // to RecyclerView, so any other ViewGroup parent throws ClassCastException.
        View inflate = ViewHelper.inflateView(context, R.layout.custom_rec_mangachapterlist, (RecyclerView) parent, false, "from(context)\n          …apterlist, parent, false)");

        return new AnimeProfileChapterViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Each argument is null-checked before it is stored, so a null list or context fails at
     * construction rather than at the first bind.
     */
    public ChapterListAdapter(Context context, ArrayList items, ArrayList history) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(history, "history");
        Intrinsics.checkNotNullParameter(context, "context");

        this.items = items;
        this.history = history;
        this.context = context;
    }
}
