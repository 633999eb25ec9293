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
import listeners.CommentListener;

public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public ArrayList<GecmisMangaModel> history;public Context context;
   public CommentListener listener;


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
        CommentListener listener = this.listener;

        myHolder.itemPosition = position;
        myHolder.model = currentItem;
        Context itemContext = myHolder.itemView.getContext();
        String path = myHolder.itemView.getContext().getResources().getString(R.string.path_profilepic);
        String imagePath = currentItem.getKapakResmi() + path;
        ImageConfig.Companion.loadImage(itemContext, myHolder.coverImageView, imagePath);
        myHolder.productNameView.setText(currentItem.getProductName());
        myHolder.chapterNameView.setText(currentItem.getChapterName());
        myHolder.mangaId = currentItem.getMangaID();
        myHolder.listener = listener;
        myHolder.type = currentItem.getTur();
        myHolder.coverImageView.setOnClickListener(myHolder);
        myHolder.actionButton.setOnClickListener(myHolder);
        myHolder.itemView.setOnClickListener(new HistoryMangaClickListener(myHolder));

    }

    @Override
    public int getItemCount() {
        return history.size();
    }


    @Override
    public int getItemViewType(int position){

        if(position == 0){
            return 0;
        }
        return position;
    }
}
