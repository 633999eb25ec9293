/*
 * Binds each comic in items to a custom_rec_followedcontent row. The name goes into the text view,
 * and the cover is loaded from the profile picture path joined to the comic's cover file name. The
 * row's click listener is a MangaOrNotificationClickListener of kind 0, which opens
 * MangaProfileActivity with the comic's product id.
 */
package app.manga;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.Pojos.Manga.FollowedMangaPojo.MangaModel;
import com.dalvilia.R;

import java.util.ArrayList;

import app.history.ui.MangaOrNotificationClickListener;
import app.history.ui.MangaViewHolder;
import app.image.ImageConfig;

/** The followed-comics grid: cover and name; a tap opens the comic's profile. */
public final class MangaAdapter extends RecyclerView.Adapter<MangaViewHolder> {
    public final Context context;
    public final ArrayList<MangaModel> items;

    public MangaAdapter(Context context, ArrayList<MangaModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public MangaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_rec_followedcontent, parent, false);
        return new MangaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MangaViewHolder holder, int position) {
        MangaModel manga = items.get(position);
        holder.productName.setText(manga.getProductName());
        // The cover URL is the path_profilepic string with the cover name appended directly, with
        // no separator added.
        String path = holder.itemView.getContext().getString(R.string.path_profilepic);
        ImageConfig.ImageHelpersKt.loadPicture(holder.itemView.getContext(), path + manga.getKapakResmi(), holder.productImage);
        holder.itemView.setOnClickListener(new MangaOrNotificationClickListener(holder, manga, 0));
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's size, so items must change before the adapter is
        // notified.
        return items.size();
    }
}
