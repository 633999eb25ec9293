/*
 * Lists chapters saved on the device in a RecyclerView. Each row shows the chapter name, the manga
 * name, the date and a cover decoded from stored bytes, and the holder keeps the product and
 * chapter ids. The holder itself is installed as the cover's click listener, so a tap on the image
 * is handled by DownloadedChapterViewHolder using the ids set here.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.Pojos.Actions.DownloadedMangaPojo;
import com.dalvilia.R;

import adapters.DownloadedChapterViewHolder;
import app.image.ImageConfig;

import java.util.ArrayList;

public final class DownloadedChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<DownloadedMangaPojo> chapters;public Context context;


    public DownloadedChapterAdapter(Context _context,ArrayList<DownloadedMangaPojo> chapters) {
        this.chapters = chapters;context = _context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.custom_rec_downloadedmangachapter, parent, false);
        RecyclerView.ViewHolder holder = new DownloadedChapterViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        DownloadedChapterViewHolder myHolder = (DownloadedChapterViewHolder) holder;
        // The chapter list is read by reference, so changes to it show only after the adapter is
        // notified.
        DownloadedMangaPojo currentItem = chapters.get(position);

        myHolder.productId = currentItem.getProductID();
        myHolder.chapterNameView.setText(currentItem.getBolumAdi());
        Context itemContext = myHolder.itemView.getContext();
        // The cover is passed as raw bytes rather than as a path or URL.
        ImageConfig.ImageHelpersKt.loadBytes(itemContext, myHolder.chapterImageView, currentItem.getKapakResmi());
        myHolder.productNameView.setText(currentItem.getProductName());
        myHolder.chapterId = currentItem.getChapterID();
        myHolder.lastDayView.setText(currentItem.getTarih());
        myHolder.chapterImageView.setOnClickListener(myHolder);
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    @Override
    public int getItemViewType(int position){

        // Each position returns itself as its view type (0 gives 0, 3 gives 3). A holder is
        // therefore reused only for the same position, and onCreateViewHolder runs once per
        // distinct row.
        if(position == 0){
            return 0;
        }
        return position;
    }
}
