/*
 * Displays the stored page images of one downloaded manga chapter, one page per RecyclerView row,
 * with row i decoding the i-th byte array of the chapter's page list.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.Pojos.Actions.DownloadedMangaPojo;
import com.dalvilia.R;

import java.security.SecureRandom;

import adapters.PageViewHolder;
import app.image.ImageConfig;

public final class MangaPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public DownloadedMangaPojo manga; public Context context;
    public MangaPageAdapter(Context context,DownloadedMangaPojo manga) {
        this.manga = manga; this.context = context;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PageViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_rec_mangapages,parent,false));
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        PageViewHolder vh = (PageViewHolder) holder;
        // The position indexes the page list directly, which matches getItemCount reading that
        // same list's size.
        byte[] bytes = manga.getResim().get(position);
        // random bytes are generated here but never used
        byte[] randomBytes = new byte[16];
        new SecureRandom().nextBytes(randomBytes);
        // An exception thrown while loading the page is shown as a short toast with its localized
        // message instead of propagating out of the bind.
        try {
            Context itemContext = vh.itemView.getContext();
            ImageConfig.ImageHelpersKt.loadBytesOrLog(itemContext, vh.pageImage, bytes);
        } catch (Exception e) {
            Toast.makeText(vh.itemView.getContext(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        // The count is read from the model on each call, so it reflects the page list's current
        // size.
        return manga.getResim().size();
    }


}
