/*
 * Renders a ranked list of manga for one category in a RecyclerView, using
 * MangaCategoryDetailModel as the item list. Position 0 is inflated from a header layout and every
 * other position from the regular row layout. Both are bound through CompactTopMangaViewHolder
 * with the same rules: cover image, type (with a +18 prefix for adult items), shortened name,
 * HTML-stripped and shortened description, and a rank of position + 1. Each row's click goes to a
 * CategoryItemClickListener built from the holder, the category string and the item.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.CategoryItemClickListener;
import adapters.CompactTopMangaViewHolder;
import app.image.ImageConfig;
import app.text.HtmlTextUtils;
import com.dalvilia.Pojos.CategoryDetailPack.MangaCategoryDetailModel;
import com.dalvilia.Pojos.CategoryDetailPack.MangaCategoryDetailModelItem;
import com.dalvilia.R;
import kotlin.jvm.internal.Intrinsics;

 public final class CategoryDetailAdapter extends RecyclerView.Adapter {
     public MangaCategoryDetailModel details;
     /**
      * Category string handed to every row's click listener; it must be non-null at bind time or
      * binding throws.
      */
     public String category;
     public Context context;

     public CategoryDetailAdapter(Context context, MangaCategoryDetailModel items, String tur) {
         details = items;
         this.category = tur;
         this.context = context;
     }

     @Override
     public final int getItemCount() {
         return details.size();
     }

     @Override
     public final int getItemViewType(int i) {
         // Always equals i, so only position 0 gets the header layout and every position has its
         // own view type. Because RecyclerView pools holders per view type, a holder is never
         // reused for a different position.
         return i == 0 ? 0 : i;
     }

     @Override
     public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView,int i) {
         Intrinsics.checkNotNullParameter(recyclerView, "parent");
         LayoutInflater fromView;
         int layoutItem;
         if (i == 0) {
             fromView = LayoutInflater.from(context);
             layoutItem = R.layout.custom_recheader_topmangalist;
         } else {
             fromView = LayoutInflater.from(context);
             layoutItem = R.layout.custom_rec_topmangalist;
         }
         View inflate = fromView.inflate(layoutItem, recyclerView, false);
         Intrinsics.checkNotNullExpressionValue(inflate, "from(_context).inflate(R…mangalist, parent, false)");
         // Both layouts are wrapped by the same holder class, so binding requires the holder's
         // text views to be non-null for the header row as well.
         return new CompactTopMangaViewHolder(inflate);
     }

     @Override
     public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
         CompactTopMangaViewHolder categoryDetailViewHandler = (CompactTopMangaViewHolder) viewHolder;
         MangaCategoryDetailModelItem item = details.get(i);
         int rank = i + 1;
         String category = this.category ;
         Intrinsics.checkNotNullParameter(category, "tur");
         Context context = categoryDetailViewHandler.itemView.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
         ImageConfig.ImageHelpersKt.loadProtectedPicture(context, categoryDetailViewHandler.chapterImage, item.getPicture());
         // Adult items show their type with a "+18 " prefix, e.g. Manga becomes "+18 Manga".
         String type = item.getAdultType() ? Intrinsics.stringPlus("+18 ", item.getType()) : item.getType();
         TextView textView5 = categoryDetailViewHandler.mangaTypeText;
         String name;
         if (textView5 != null) {
             textView5.setText(type);
             TextView textView3;
             // Names of 50 or more characters are cut to their first 20 plus "...", so a
             // 60-character name shows as 23 characters; shorter names are shown whole.
             if (item.getName().length() >= 50) {
                 textView3 = categoryDetailViewHandler.productNameText;
                 if (textView3 != null) {
                     name = item.getName().substring(0, 20);
                     Intrinsics.checkNotNullExpressionValue(name, "this as java.lang.String…ing(startIndex, endIndex)");
                     name = Intrinsics.stringPlus(name, "...");
                 } else {
                     Intrinsics.throwUninitializedPropertyAccessException("txt_productname");
                     throw null;
                 }
             }  else {
                 textView3 = categoryDetailViewHandler.productNameText;
                 if (textView3 != null) {
                     name = item.getName();
                 } else {
                     Intrinsics.throwUninitializedPropertyAccessException("txt_productname");
                     throw null;
                 }
             }
             textView3.setText(name);
             // A null description leaves the description view showing whatever text it already
             // had.
             if (item.getDescription() != null) {
                 String html = HtmlTextUtils.stripHtml(item.getDescription());
                 // The 50-character test applies to the text after HTML removal. Long text keeps
                 // its first 49 characters plus "...", e.g. 80 stripped characters show as 52.
                 if (html.length() >= 50) {
                     TextView textView4 = categoryDetailViewHandler.chapterNameText;
                     if (textView4 != null) {
                         String substring = HtmlTextUtils.stripHtml(html).substring(0, 49);
                         Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                         textView4.setText(Intrinsics.stringPlus(substring, "..."));
                     } else {
                         Intrinsics.throwUninitializedPropertyAccessException("txt_chaptername");
                         throw null;
                     }
                 } else {
                     TextView textView6 = categoryDetailViewHandler.chapterNameText;
                     if (textView6 != null) {
                         textView6.setText(HtmlTextUtils.stripHtml(html));
                     } else {
                         Intrinsics.throwUninitializedPropertyAccessException("txt_chaptername");
                         throw null;
                     }
                 }
             }
             TextView textView7 = categoryDetailViewHandler.orderText;
             if (textView7 != null) {
                 // Rank is position + 1, so the header row at position 0 shows 1.
                 textView7.setText(String.valueOf(rank));
                 item.getId();
                 categoryDetailViewHandler.itemView.setOnClickListener(new CategoryItemClickListener(categoryDetailViewHandler,category,item));
                 return;
             }
             Intrinsics.throwUninitializedPropertyAccessException("txt_order");
             throw null;
         }
         // Each null view throws as soon as it is reached, and views set earlier in the method
         // keep their new values.
         Intrinsics.throwUninitializedPropertyAccessException("txt_mangatype");
         throw null;
     }
 }
