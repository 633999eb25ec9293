/*
 * One click listener serves two kinds of rows, chosen by mode. Mode 0 expects a CommentAdapter
 * holder with a chapter comment model and toggles that comment's replies. Any other mode expects a
 * TopMangaCardViewHolder with a popular manga result and opens its profile. The casts at the start
 * of each branch throw ClassCastException when the holder or item does not match the mode.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.Activity.MangaProfileActivity;
import com.dalvilia.Pojos.Manga.PopularMangaProfile.GetPopulerMangaResult;
import com.dalvilia.Pojos.Manga.new_.MangaChapterDetail.MangaBolumYorumModel;

import adapters.TopMangaCardViewHolder;
import app.html.AppPrefs;

public final class ReplyToggleOrMangaClickListener implements View.OnClickListener {
    public final Object item;
    public final RecyclerView.ViewHolder holder;
    public final int mode;

    public ReplyToggleOrMangaClickListener(RecyclerView.ViewHolder holder, Object item, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.item = item;
    }
    @Override
    public void onClick(View view) {
        switch (mode){
            case 0:
                CommentAdapter.CommentViewHolder _holder = (CommentAdapter.CommentViewHolder) this.holder;
                MangaBolumYorumModel _item = (MangaBolumYorumModel) this.item;
                // Nothing happens unless the clicked view has the see-details link's ID and the
                // holder already has reply rows in its layout.
                if(view.getId() == _holder.getSeeDetailsView().getId() && _holder.getRepliesLayout().getChildCount() > 0){
                    // The model's expanded flag is flipped together with the layout's visibility
                    // and the link text, so the flag matches what is shown.
                    if(_item.isExpanded()){
                        _holder.getRepliesLayout().setVisibility(View.GONE);
                        _item.setExpanded(false);
                        _holder.getSeeDetailsView().setText("Yanıtları Göster");
                    }else {
                        _holder.getRepliesLayout().setVisibility(View.VISIBLE);
                        _item.setExpanded(true);
                        _holder.getSeeDetailsView().setText("Yanıtları Gizle");
                    }
                }
                break;
            default:
                TopMangaCardViewHolder holder = (TopMangaCardViewHolder) this.holder;
                GetPopulerMangaResult item = (GetPopulerMangaResult) this.item;
                Context context =  holder.itemView.getContext();
                // The login flag is a boolean stored under Pref_Login. When it is missing it reads
                // as false, so the user gets a toast instead of the profile.
                AppPrefs.prefFileName = "Pref_Login";
                AppPrefs.prefKey = "Pref_Login";
                SharedPreferences preferences = context.getSharedPreferences("Pref_Login", Context.MODE_PRIVATE);

                // only logged-in users may open the manga profile
                if(preferences.getBoolean(AppPrefs.prefKey,false)) {
                    Intent i = new Intent(holder.itemView.getContext(), MangaProfileActivity.class);
                    // The profile activity receives the manga's product ID under the "productid"
                    // extra.
                    i.putExtra("productid", item.getProductID());
                    holder.itemView.getContext().startActivity(i);
                }else{
                    Toast.makeText(holder.itemView.getContext(),"Giriş Yapmalısınız!",Toast.LENGTH_SHORT).show();
                }
                break;


        }
    }
}
