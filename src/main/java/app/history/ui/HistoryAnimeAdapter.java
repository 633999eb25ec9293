/*
 * Feeds history records into a RecyclerView. Each row is inflated from one layout, and binding
 * copies the record's fields into a HistoryAnimeViewHolder, loads its cover image and wires up
 * click handling. The holder itself is set as the click listener for the image and the remove
 * icon. It is also handed the adapter's listener, which is the hosting fragment.
 */
package app.history.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.Pojos.History.GecmisAnimeModel;
import com.dalvilia.R;

import adapters.HistoryAnimeViewHolder;
import app.adapters2.ProfileClickListener;
import app.adapters2.ViewHelper;
import app.image.ImageConfig;
import kotlin.jvm.internal.Intrinsics;
import listeners.HistoryAdapterListener;
import app.ui.HistoryFragment;

import java.util.ArrayList;

public final class HistoryAnimeAdapter extends RecyclerView.Adapter
{
    public ArrayList<GecmisAnimeModel> items;
    public Context context;
    public HistoryAdapterListener listener;

    public HistoryAnimeAdapter(ArrayList items, Context context, HistoryFragment fragment)
    {
        // The fragment must be non-null, since it becomes the listener given to every bound row.
        Intrinsics.checkNotNullParameter(fragment, "listener");
        // Constructor
        this.items = items;
        this.context = context;
        this.listener = fragment;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflate the item layout
        View view = ViewHelper.inflateView(this.context, R.layout.custom_rec_historyallrecently, parent, false,
                "from(_context).inflate(R\u2026lrecently, parent, false)");
        return new HistoryAnimeViewHolder(view);
    }

    @Override
    public final int getItemCount()
    {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        HistoryAnimeViewHolder recyclerViewHolder = (HistoryAnimeViewHolder) holder;
        Object item = this.items.get(position);
        // Throws if the list holds a null at this position; the entry must also be a
        // GecmisAnimeModel, or the cast fails.
        Intrinsics.checkNotNullExpressionValue(item, "items.get(position)");
        GecmisAnimeModel animeModel = (GecmisAnimeModel) item;

        HistoryAdapterListener _listener = listener;
        Intrinsics.checkNotNullParameter(_listener, "_listener");
        // Row state lives on the holder, which is reused across positions, so every field is
        // overwritten on each bind.
        recyclerViewHolder.position = position;
        recyclerViewHolder.items = animeModel;
        Context itemContext = recyclerViewHolder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(itemContext, "itemView.context");
        String path = holder.itemView.getContext().getResources().getString(R.string.path_animeprofilepicture);
        // The image URL is the path string resource followed by getKapakResmi; for example, path
        // "p/" plus "a.jpg" gives "p/a.jpg".
        String url = Intrinsics.stringPlus(path, animeModel.getKapakResmi());
        ImageConfig.ImageHelpersKt.loadProtectedPicture(itemContext, recyclerViewHolder.chapterImage, url);
        recyclerViewHolder.productName.setText(animeModel.getProductName());
        recyclerViewHolder.chapterName.setText(animeModel.getChapterName());
        recyclerViewHolder.productid = animeModel.getAnimeID();
        recyclerViewHolder.listener = _listener;
        String contentType = animeModel.getTur();
        // A null getTur value throws here, before the holder's content type is updated.
        Intrinsics.checkNotNullParameter(contentType, "<set-?>");
        recyclerViewHolder.contentType = contentType;

        recyclerViewHolder.chapterImage.setOnClickListener(recyclerViewHolder);
        recyclerViewHolder.removeImage.setOnClickListener(recyclerViewHolder);

        recyclerViewHolder.itemView.setOnClickListener(new ProfileClickListener(recyclerViewHolder, 1));
    }

    @Override
    public final int getItemViewType(int position)
    {
        // Returns the position itself, so row 0 has type 0 and row 4 has type 4.
        return position == 0 ? 0 : position;
    }
}
