/*
 * Lists downloaded manga in a RecyclerView from a list of DownloadedMangaPojo. Every position is
 * inflated from the same download row layout into a RecentChapterViewHolder. Binding draws the
 * stored cover bytes as a rounded image, shows the product name and records the product id on the
 * holder. The holder becomes the click listener of the cover image only, not of the whole row.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.RecentChapterViewHolder;
import app.adapters2.ViewHelper;
import app.image.ImageConfig;
import com.dalvilia.Pojos.Actions.DownloadedMangaPojo;
import com.dalvilia.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class DownloadedMangaAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<DownloadedMangaPojo> items;

    /**
     * The list is untyped here but read back as DownloadedMangaPojo, so any other element type
     * fails with ClassCastException at bind time.
     */
    public DownloadedMangaAdapter(Context context,ArrayList items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Returns i for every position, so each row gets its own view type and holders are never
        // shared between positions, even though all types use one layout.
        return i == 0 ? 0 : i;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate = ViewHelper.inflateView(context, R.layout.custom_rec_downloadmanga, recyclerView, false, "from(_context).inflate(R…loadmanga, parent, false)");
        return new RecentChapterViewHolder(inflate);
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RecentChapterViewHolder downloadMangaViewHandler = (RecentChapterViewHolder) viewHolder;
        DownloadedMangaPojo downloadedMangaPojo = items.get(i);
        Intrinsics.checkNotNullExpressionValue(downloadedMangaPojo, "items.get(position)");
        DownloadedMangaPojo downloadedManga = downloadedMangaPojo;
        Context context = downloadMangaViewHandler.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context,"itemView.context");
        byte[] kapakResmi = downloadedManga.getKapakResmi();
        // Cover bytes must be present; a null array throws NullPointerException before anything is
        // drawn.
        Intrinsics.checkNotNull(kapakResmi);
        ImageConfig.ImageHelpersKt.loadRoundedBytes(context, downloadMangaViewHandler.chapterImage, kapakResmi);
       TextView textView = downloadMangaViewHandler.productNameView;
        if(textView != null) {
            textView.setText(downloadedManga.getProductName());
            // The id is stored on the holder before the holder is registered as the image's click
            // listener.
            downloadMangaViewHandler.productId = downloadedManga.getProductID();
            downloadMangaViewHandler.chapterImage.setOnClickListener(downloadMangaViewHandler);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("txt_productname");
            throw null;
        }
    }
}
