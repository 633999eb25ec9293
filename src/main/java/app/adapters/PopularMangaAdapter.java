/*
 * Renders a ranked popular list in a RecyclerView from GetPopulerAnimeResult items. Position 0
 * uses a header layout and other positions the regular row layout, both bound through
 * TopMangaViewHolder. Binding loads the cover from the path_animeprofilepicture string resource
 * plus getKapakResmi and hides the type label. It shows a shortened name, a shortened
 * HTML-stripped description, the total view count and a rank of position + 1. It then sets an
 * ActivityNavClickListener built with 2, the holder and the item as the row's click handler.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.TopMangaViewHolder;
import app.handlers.ActivityNavClickListener;
import app.image.ImageConfig;
import app.text.HtmlTextUtils;
import com.dalvilia.Pojos.news.AnimePopularPojo.GetPopulerAnimeResult;
import com.dalvilia.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PopularMangaAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<GetPopulerAnimeResult> items;

    public PopularMangaAdapter(Context context, List<GetPopulerAnimeResult> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Always equals i, so only position 0 gets the header layout. Because holders are pooled
        // per view type, no holder moves between positions.
        return i == 0 ? 0 : i;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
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
        return new TopMangaViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TopMangaViewHolder popularMangaViewHandler = (TopMangaViewHolder) viewHolder;
        GetPopulerAnimeResult popularManga = this.items.get(i);
        int position = i + 1;
        Intrinsics.checkNotNullParameter(popularManga, "item");
        Context itemContext = popularMangaViewHandler.itemView.getContext();
        String picturePath = popularMangaViewHandler.itemView.getContext().getResources().getString(R.string.path_animeprofilepicture);
        // The cover URL is the resource path followed directly by the cover name, with no
        // separator added.
        String pictureUrl = Intrinsics.stringPlus(picturePath, popularManga.getKapakResmi());
        popularManga.getMobildeOlsunmu();
        ImageConfig.ImageHelpersKt.loadPicture(itemContext, pictureUrl, popularMangaViewHandler.chapterImage);
        View view = popularMangaViewHandler.mangaTypeText;
        String productName;
        if (view != null) {
            // INVISIBLE hides the type label but keeps its space in the row.
            view.setVisibility(View.INVISIBLE);
            TextView textView;
            // Names of 50 characters or more show only their first 20 plus "...", e.g. a
            // 55-character name shows as 23 characters; shorter names are shown whole.
            if (popularManga.getProductName().length() >= 50) {
                textView = popularMangaViewHandler.productNameText;
                if (textView != null) {
                    String productName2 = popularManga.getProductName();
                    productName = productName2.substring(0, 20);
                    Intrinsics.checkNotNullExpressionValue(productName, "this as java.lang.String…ing(startIndex, endIndex)");
                    productName = Intrinsics.stringPlus(productName, "...");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("txt_productname");
                    throw null;
                }
            }  else {
                textView = popularMangaViewHandler.productNameText;
                    if (textView != null) {
                        productName = popularManga.getProductName();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("txt_productname");
                        throw null;
                    }
            }
            textView.setText(productName);
            // getAciklama is stripped of HTML here with no null check, and the length test below
            // uses the stripped text.
            String html = HtmlTextUtils.stripHtml(popularManga.getAciklama());
            // Stripped text of 50 or more characters keeps 49 characters plus "...", so 70
            // characters show as 52; shorter text is shown whole after a second stripping pass.
            if (html.length() >= 50) {
                TextView textView2 = popularMangaViewHandler.chapterNameText;
                if (textView2 != null) {
                    String substring = HtmlTextUtils.stripHtml(html).substring(0, 49);
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                    textView2.setText(Intrinsics.stringPlus(substring, "..."));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("txt_chaptername");
                    throw null;
                }
            } else {
                TextView textView3 = popularMangaViewHandler.chapterNameText;
                  if (textView3 != null) {
                      textView3.setText(HtmlTextUtils.stripHtml(html));
                  } else {
                    Intrinsics.throwUninitializedPropertyAccessException("txt_chaptername");
                    throw null;
                  }
            }
            TextView textView4 = popularMangaViewHandler.watchCountText;
            if (textView4 != null) {
                // getTotalView is shown as its plain decimal string, with no grouping or units.
                textView4.setText(String.valueOf(popularManga.getTotalView()));
                TextView textView5 = popularMangaViewHandler.orderText;
                if (textView5 != null) {
                    // position is i + 1, so the first item, which uses the header layout, shows
                    // rank 1.
                    textView5.setText(String.valueOf(position));
                    popularManga.getProductID();
                    popularMangaViewHandler.itemView.setOnClickListener(new ActivityNavClickListener(2, popularMangaViewHandler, popularManga));
                  return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("txt_order");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("txt_watchCount");
            throw null;
        }
        // Each null view throws when it is reached, and views set earlier in the method keep their
        // values.
        Intrinsics.throwUninitializedPropertyAccessException("txt_mangatype");
        throw null;
    }
}
