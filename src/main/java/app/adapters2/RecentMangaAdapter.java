/*
 * Shows a ranked list of recent entries from one of two response objects. The NewRecentlyManga
 * constructor sets viewType 1, and the AnimeRecentlyPojo constructor sets viewType 0. data is held
 * as Object and cast back according to viewType in getItemCount and onBindViewHolder, so the
 * stored object and viewType must agree. getItemViewType marks only position 0 as type 0, and
 * onCreateViewHolder gives that row the header layout while the others get the regular layout.
 * Every row shows a cover, title, chapter name, 1-based rank and a thousands-grouped view count,
 * plus a click listener.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.RecentMangaClickListener;
import adapters.RecentlyMangaViewHolder;
import app.image.ImageConfig;
import com.dalvilia.Pojos.Manga.NewRecentlyMangaPojo.NewRecentlyManga;
import com.dalvilia.Pojos.Manga.NewRecentlyMangaPojo.NewRecentlyMangaResult;
import com.dalvilia.Pojos.news.AnimeRecentlyPojo.AnimeRecentlyPojo;
import com.dalvilia.Pojos.news.AnimeRecentlyPojo.GetRecentlyAnimeResult;
import com.dalvilia.R;

import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

public final class RecentMangaAdapter extends RecyclerView.Adapter {

    /**
     * Manga mode: data holds a NewRecentlyManga and viewType is 1.
     */
    public RecentMangaAdapter(NewRecentlyManga data, Context context) {
        this.viewType = 1;
        this.data = data;
        this.context = context;
    }

    /**
     * Reads the result list size from whichever response object the constructor stored. A null
     * result list throws.
     */
    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return ((AnimeRecentlyPojo)this.data).getGetRecentlyAnimeResult().size();
            default:
                return ((NewRecentlyManga)this.data).getNewRecentlyMangaResult().size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                {
                    // The holder is a RecentlyReadViewHolder because onCreateViewHolder builds
                    // that class for viewType 0.
                    RecentlyReadViewHolder animeHolder = (RecentlyReadViewHolder) holder;
                    GetRecentlyAnimeResult result = ((AnimeRecentlyPojo) data)
                            .getGetRecentlyAnimeResult().get(position);
                    int order = position + 1;
                    Intrinsics.checkNotNullParameter(result, "item");
                    Context context = animeHolder.itemView.getContext();
                    // Anime covers use the path_animeprofilepicture resource as their prefix, and
                    // manga covers use path_profilepic.
                    String path = animeHolder.itemView.getContext().getResources().getString(R.string.path_animeprofilepicture);
                    String imageUrl = Intrinsics.stringPlus(path, result.getKapakResmi());
                    ImageView imageView = animeHolder.chapterImageView;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("image");
                        throw null;
                    }
                    result.getMobildeOlsunmu();
                    ImageConfig.ImageHelpersKt.loadPicture(context, imageUrl, imageView);
                    TextView productNameView = animeHolder.productNameView;
                    if (productNameView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txt_productname");
                        throw null;
                    }
                    productNameView.setText(result.getProductName());
                    TextView chapterNameView = animeHolder.chapterNameView;
                    if (chapterNameView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txt_chaptername");
                        throw null;
                    }
                    chapterNameView.setText(result.getChapterName());
                    TextView orderView = animeHolder.orderView;
                    if (orderView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txt_order");
                        throw null;
                    }
                    orderView.setText(String.valueOf(order));
                    // Only the anime branch stores the product id on the holder.
                    animeHolder.productId = result.getProductID();
                    View mangaTypeView = animeHolder.mangaTypeView;
                    if (mangaTypeView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txt_mangatype");
                        throw null;
                    }
                    // Anime rows hide the type label but keep its space, because INVISIBLE does
                    // not collapse the view.
                    mangaTypeView.setVisibility(View.INVISIBLE);
                    // "#,###" groups digits in threes using the default locale's separator, so
                    // 1234567 becomes "1,234,567" in a locale that uses commas.
                    String watchCount = new DecimalFormat("#,###").format(Integer.valueOf(result.getİzlenmeSayisi()));
                    TextView watchCountView = animeHolder.watchCountView;
                    if (watchCountView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txt_watchCount");
                        throw null;
                    }
                    watchCountView.setText(watchCount.toString());
                    // The listener receives the holder and the constant 0.
                    animeHolder.itemView.setOnClickListener(new ProfileClickListener(animeHolder, 0));
                    return;
                }
            default:
                {
                    RecentlyMangaViewHolder mangaHolder = (RecentlyMangaViewHolder) holder;
                    NewRecentlyMangaResult result = ((NewRecentlyManga) data)
                            .getNewRecentlyMangaResult().get(position);
                    int order = position + 1;
                    Intrinsics.checkNotNullParameter(result, "item");
                    Context context = mangaHolder.itemView.getContext();
                    String path = mangaHolder.itemView.getContext().getResources().getString(R.string.path_profilepic);
                    String imageUrl = Intrinsics.stringPlus(path, result.getKapakResmi());
                    ImageView imageView = mangaHolder.chapterImage;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("image");
                        throw null;
                    }
                    result.getMobildeOlsunmu();
                    ImageConfig.ImageHelpersKt.loadPicture(context, imageUrl, imageView);
                    TextView productNameView = mangaHolder.productNameText;
                    if (productNameView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txt_productname");
                        throw null;
                    }
                    productNameView.setText(result.getProductName());
                    TextView chapterNameView = mangaHolder.chapterNameText;
                    if (chapterNameView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txt_chaptername");
                        throw null;
                    }
                    chapterNameView.setText(result.getChapterName());
                    TextView orderView = mangaHolder.orderText;
                    if (orderView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txt_order");
                        throw null;
                    }
                    orderView.setText(String.valueOf(order));
                    result.getProductID();
                    // Adult titles get "+18 " in front of the type name, as in MangaListAdapter.
                    String mangaType = result.getArti18mi() ? Intrinsics.stringPlus("+18 ", result.getTurAdi()) : result.getTurAdi();
                    TextView mangaTypeView = mangaHolder.mangaTypeText;
                    if (mangaTypeView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txt_mangatype");
                        throw null;
                    }
                    mangaTypeView.setText(mangaType);
                    String watchCount = new DecimalFormat("#,###").format(Integer.valueOf(result.getIzlenmeSayisi()));
                    TextView watchCountView = mangaHolder.watchCountText;
                    if (watchCountView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txt_watchCount");
                        throw null;
                    }
                    watchCountView.setText(watchCount.toString());
                    // Unlike the anime branch, the manga click listener receives the bound result
                    // object itself.
                    mangaHolder.itemView.setOnClickListener(new RecentMangaClickListener(mangaHolder, result));
                    return;
                }
        }
    }

    /**
     * layout starts as the regular row and is replaced only for type 0. Both modes make the same
     * layout choice and differ only in the holder class they return.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        int layout = R.layout.custom_rec_recentlymanga;
        switch (viewType) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    LayoutInflater inflater;
                    if (type == 0) {
                        inflater = LayoutInflater.from(context);
                        layout = R.layout.custom_recheader_recentlymanga;
                    } else {
                        inflater = LayoutInflater.from(context);
                    }
                    View view = inflater.inflate(layout, parent, false);
                    Intrinsics.checkNotNullExpressionValue(view, "from(_context).inflate(R\u2026ntlymanga, parent, false)");
                    return new RecentlyReadViewHolder(view);
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    LayoutInflater inflater;
                    if (type == 0) {
                        inflater = LayoutInflater.from(context);
                        layout = R.layout.custom_recheader_recentlymanga;
                    } else {
                        inflater = LayoutInflater.from(context);
                    }
                    View view = inflater.inflate(layout, parent, false);
                    Intrinsics.checkNotNullExpressionValue(view, "from(_context).inflate(R\u2026ntlymanga, parent, false)");
                    return new RecentlyMangaViewHolder(view);
                }
        }
    }

    /**
     * Anime mode: data holds an AnimeRecentlyPojo and viewType is 0.
     */
    public RecentMangaAdapter(AnimeRecentlyPojo data, Context context) {
        this.viewType = 0;
        this.data = data;
        this.context = context;
    }

    @Override
    public final int getItemViewType(int position) {
        // Position 0 is type 0, and every other position returns its own index, never 0. The
        // header therefore appears only on the first row, which is still bound with item 0 because
        // getItemCount adds no extra row.
        return position == 0 ? 0 : position;
    }

    /**
     * Used only to inflate rows; binding takes contexts from each row's view instead.
     */
    public Context context;
    /**
     * Either a NewRecentlyManga or an AnimeRecentlyPojo, matching viewType.
     */
    public Object data;
    /**
     * 0 for anime and 1 for manga, set only by the constructors.
     */
    public final int viewType;
}
