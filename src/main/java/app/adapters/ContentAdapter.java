/*
 * Binds one home page segment's item list to RecyclerView cards. getItemCount sizes the list from
 * the segment's data list. onCreateViewHolder inflates one card layout and stores its four views
 * on the holder. onBindViewHolder fills those views from the item at that position and attaches a
 * click listener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.BlogClickListener;
import adapters.HomeItemClickListener;
import adapters.NewsViewHolder;
import app.image.ImageConfig;
import com.dalvilia.Pojos.news.HomePagePojo.Content;
import com.dalvilia.Pojos.news.HomePagePojo.DataModel;
import com.dalvilia.R;

/** One home page segment: a card per item; segments of design type 5 list blog posts, the others products. */
public final class ContentAdapter extends RecyclerView.Adapter<NewsViewHolder> {
    private final Content content;
    private final Context context;

    public ContentAdapter(Content content, Context context) {
        this.content = content;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return content.getDataListModel().size();
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the card itself; parent is passed only
        // so the layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_rec_homecontent, parent, false);
        NewsViewHolder holder = new NewsViewHolder(view);
        holder.image = view.findViewById(R.id.customrec_homecontent_img_picture);
        holder.titleText = view.findViewById(R.id.customrec_homecontent_txt_name);
        holder.subtitleText = view.findViewById(R.id.customrec_homecontent_txt_type);
        holder.extraText = view.findViewById(R.id.customrec_homecontent_txt_viewcount);
        return holder;
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        DataModel item = content.getDataListModel().get(position);
        if (item.getPicture() != null) {
            ImageConfig.ImageHelpersKt.loadProtectedPicture(context, holder.image, item.getPicture());
        }
        holder.titleText.setText(item.getName());
        // Adult items get a "+18 " prefix, so type "Manga" shows as "+18 Manga".
        holder.subtitleText.setText(item.getAdultType() ? "+18 " + item.getType() : item.getType());
        // A null view count shows as empty text, and 1500 shows as "1500".
        holder.extraText.setText(item.getViewCount() == null ? "" : String.valueOf(item.getViewCount()));
        // A new listener is built on each bind, so it holds the item now at this position rather
        // than one from an earlier bind.
        holder.itemView.setOnClickListener(content.getDesignType() == 5
                ? new BlogClickListener(holder, item) : new HomeItemClickListener(holder, item));
    }
}
