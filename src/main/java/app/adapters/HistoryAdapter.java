/*
 * Shows the user's reading history in a RecyclerView. Each row gets a cover loaded from a
 * protected path and the product and chapter names, while the manga id, content type, position and
 * model are stored on HistoryMangaViewHolder. Taps on the cover and the remove icon go to the
 * holder itself, a tap on the whole row goes through a HistoryMangaClickListener, and the holder
 * receives the HistoryAdapterListener so it can report back.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.Pojos.History.GecmisMangaModel;
import com.dalvilia.R;

import java.util.ArrayList;

import adapters.HistoryMangaClickListener;
import adapters.HistoryMangaViewHolder;
import app.image.ImageConfig;
import app.ui.HistoryFragment;
import listeners.HistoryAdapterListener;

public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public ArrayList<GecmisMangaModel> history;public Context context;
   public HistoryAdapterListener listener;


    /**
     * The HistoryFragment argument is stored in a HistoryAdapterListener field, so the fragment
     * itself serves as the adapter's listener.
     */
    public HistoryAdapter(ArrayList<GecmisMangaModel> history, Context context, HistoryFragment listener) {
        this.history= history;this.context = context;
        this.listener = listener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.custom_rec_historyallrecently,parent,false);
        RecyclerView.ViewHolder holder = new HistoryMangaViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HistoryMangaViewHolder myHolder = (HistoryMangaViewHolder) holder;

        GecmisMangaModel currentItem = history.get(position);
        HistoryAdapterListener listener = this.listener;

        // The holder keeps the index from this bind, so rows must be rebound after entries shift
        // for that index to stay accurate.
        myHolder.position = position;
        myHolder.itemsManga = currentItem;
        Context itemContext = myHolder.itemView.getContext();
        String path = myHolder.itemView.getContext().getResources().getString(R.string.path_profilepic);
        // The cover path is the path_profilepic string resource with the model's cover value
        // appended directly after it.
        String imagePath = path + currentItem.getKapakResmi();
        ImageConfig.ImageHelpersKt.loadProtectedPicture(itemContext, myHolder.chapterImage, imagePath);
        myHolder.productName.setText(currentItem.getProductName());
        myHolder.chapterName.setText(currentItem.getChapterName());
        myHolder.productid = currentItem.getMangaID();
        myHolder.listener = listener;
        myHolder.contentType = currentItem.getTur();
        myHolder.chapterImage.setOnClickListener(myHolder);
        myHolder.removeImage.setOnClickListener(myHolder);
        myHolder.itemView.setOnClickListener(new HistoryMangaClickListener(myHolder));

    }

    @Override
    public int getItemCount() {
        return history.size();
    }


    @Override
    public int getItemViewType(int position){

        // Each position is its own view type (0 gives 0, 7 gives 7), so holders are not shared
        // between rows.
        if(position == 0){
            return 0;
        }
        return position;
    }
}
