/*
 * Shows the results of one search response in a RecyclerView, either anime (SearchAnimePojo) or
 * manga (SearchProductPojo), depending on which constructor is used. Every method prefers the
 * response's product list, falls back to its category list, and otherwise shows a single not-found
 * row. getItemCount, getItemViewType and onBindViewHolder each repeat that same choice, so they
 * only agree on positions while the order stays identical in all three. onCreateViewHolder picks
 * the layout from the item view type. onBindViewHolder fills the name and cover, then attaches a
 * click listener that depends on both the mode and the list used.
 */
package app.adapters2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageConfig;
import app.ui.SearchClickListener;

import adapters.ProductClickListener;
import adapters.AnimeProductClickListener;
import adapters.MangaProductClickListener;
import adapters.SearchMangaCompactViewHolder;
import adapters.SearchMangaViewHolder;

import com.dalvilia.Activity.SearchActivity;
import com.dalvilia.Pojos.Manga.SearchPojo.SearchProductPojo;
import com.dalvilia.Pojos.Manga.SearchPojo.catProModel;
import com.dalvilia.Pojos.news.SearchAnimePojo.CatProModel;
import com.dalvilia.Pojos.news.SearchAnimePojo.ProModel;
import com.dalvilia.Pojos.news.SearchAnimePojo.SearchAnimePojo;
import com.dalvilia.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultAdapter extends RecyclerView.Adapter {
    // 0: anime search results, otherwise manga search results
    public final int viewType;
    public Context context;
    /**
     * This must be the pojo matching viewType, or null: SearchAnimePojo for 0, SearchProductPojo
     * otherwise. Every method casts it without checking, so assigning the other type throws
     * ClassCastException on the next layout pass.
     */
    public Object data;

    /**
     * Fixes the mode at 0 before checking context. data may be null, which produces the single
     * not-found row.
     */
    public SearchResultAdapter(SearchActivity context, SearchAnimePojo data) {
        this.viewType = 0;
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.data = data;
    }

    /**
     * Mode 1 selects the manga path. Every method treats any mode other than 0 through its default
     * branch.
     */
    public SearchResultAdapter(SearchActivity context, SearchProductPojo data) {
        viewType = 1;
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.data = data;
    }

    /**
     * Position is ignored, so every row gets the same type. The result is 1 when either list has
     * at least one entry and 0 otherwise. Example: a null product list with three categories gives
     * 1. Both lists null or empty, or data null, gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        switch (viewType) {
            case 0: {
                SearchAnimePojo d1 = (SearchAnimePojo) data;
                if ((d1 == null ? null : d1.getProModel()) != null) {
                    SearchAnimePojo d2 = (SearchAnimePojo) data;
                    List<ProModel> proModels = d2 == null ? null : d2.getProModel();
                    Integer num = proModels != null ? proModels.size() : null;
                    Intrinsics.checkNotNull(num);
                    // Products win even when categories are also present, matching the order in
                    // getItemCount and onBindViewHolder.
                    if (num > 0) {
                        return 1;
                    }
                }
                SearchAnimePojo d3 = (SearchAnimePojo) data;
                if ((d3 == null ? null : d3.getCatProModel()) == null) {
                    return 0;
                }
                SearchAnimePojo d4 = (SearchAnimePojo) data;
                List<CatProModel> catProModels = d4 == null ? null : d4.getCatProModel();
                Integer num = catProModels != null ? catProModels.size() : null;
                Intrinsics.checkNotNull(num);
                if (num <= 0) {
                    return 0;
                }
                return 1;
            }
            default: {
                SearchProductPojo d1 = (SearchProductPojo) data;
                if ((d1 == null ? null : d1.getProModel()) != null) {
                    SearchProductPojo d2 = (SearchProductPojo) data;
                    List<com.dalvilia.Pojos.Manga.SearchPojo.ProModel> proModels = d2 == null ? null : d2.getProModel();
                    Integer num = proModels != null ? proModels.size() : null;
                    Intrinsics.checkNotNull(num);
                    if (num > 0) {
                        return 1;
                    }
                }
                SearchProductPojo d3 = (SearchProductPojo) data;
                if ((d3 == null ? null : d3.getCatProModel()) == null) {
                    return 0;
                }
                SearchProductPojo d4 = (SearchProductPojo) data;
                List<catProModel> catProModels = d4 == null ? null : d4.getCatProModel();
                Integer num = catProModels != null ? catProModels.size() : null;
                Intrinsics.checkNotNull(num);
                if (num <= 0) {
                    return 0;
                }
                return 1;
            }
        }
    }

    /**
     * Counts the list that onBindViewHolder will read. That is the product count if non-empty,
     * else the category count if non-empty, else 1 for the not-found row. Example: an empty
     * product list with 3 categories gives 3 rows, and null data gives 1.
     */
    @Override
    public int getItemCount() {
        switch (viewType) {
            case 0: {
                SearchAnimePojo d1 = (SearchAnimePojo) data;
                if ((d1 == null ? null : d1.getProModel()) != null) {
                    SearchAnimePojo d2 = (SearchAnimePojo) data;
                    List<ProModel> proModels = d2 == null ? null : d2.getProModel();
                    Integer num = proModels != null ? proModels.size() : null;
                    Intrinsics.checkNotNull(num);
                    if (num > 0) {
                        SearchAnimePojo d3 = (SearchAnimePojo) data;
                        Intrinsics.checkNotNull(d3);
                        return d3
                                .getProModel()
                                .size();
                    }
                }
                SearchAnimePojo d4 = (SearchAnimePojo) data;
                if ((d4 == null ? null : d4.getCatProModel()) == null) {
                    // Returning 1 here pairs with view type 0. With 0 the list would stay blank
                    // instead of showing the not-found layout.
                    return 1;
                }
                SearchAnimePojo d5 = (SearchAnimePojo) data;
                List<CatProModel> catProModels = d5 == null ? null : d5.getCatProModel();
                Integer num = catProModels != null ? catProModels.size() : null;
                Intrinsics.checkNotNull(num);
                if (num <= 0) {
                    return 1;
                }
                SearchAnimePojo d6 = (SearchAnimePojo) data;
                Intrinsics.checkNotNull(d6);
                return d6
                        .getCatProModel()
                        .size();
            }
            default: {
                SearchProductPojo d1 = (SearchProductPojo) data;
                if ((d1 == null ? null : d1.getProModel()) != null) {
                    SearchProductPojo d2 = (SearchProductPojo) data;
                    List<com.dalvilia.Pojos.Manga.SearchPojo.ProModel> proModels = d2 == null ? null : d2.getProModel();
                    Integer num = proModels != null ? proModels.size() : null;
                    Intrinsics.checkNotNull(num);
                    if (num > 0) {
                        SearchProductPojo d3 = (SearchProductPojo) data;
                        Intrinsics.checkNotNull(d3);
                        return d3
                                .getProModel()
                                .size();
                    }
                }
                SearchProductPojo d4 = (SearchProductPojo) data;
                if ((d4 == null ? null : d4.getCatProModel()) == null) {
                    return 1;
                }
                SearchProductPojo d5 = (SearchProductPojo) data;
                List<catProModel> catProModels = d5 == null ? null : d5.getCatProModel();
                Integer num = catProModels != null ? catProModels.size() : null;
                Intrinsics.checkNotNull(num);
                if (num <= 0) {
                    return 1;
                }
                SearchProductPojo d6 = (SearchProductPojo) data;
                Intrinsics.checkNotNull(d6);
                return d6
                        .getCatProModel()
                        .size();
            }
        }
    }

    /**
     * Switches on the adapter mode to choose the holder class, and on itemViewType to choose the
     * layout. Type 0 inflates error_screen_notfound with the flag false, and type 1 inflates
     * custom_rec_searchmangalist with true. onBindViewHolder casts to the holder class for the
     * same mode, so both switches must keep the same mode test.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        switch (viewType) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                SearchMangaViewHolder viewHolder;
                if (itemViewType == 0) {
                    viewHolder = new SearchMangaViewHolder(
                            ViewHelper.inflateView(context, R.layout.error_screen_notfound, parent, false, "from(context).inflate(R.…_notfound, parent, false)"),
                            false);
                } else {
                    viewHolder = new SearchMangaViewHolder(
                            ViewHelper.inflateView(context, R.layout.custom_rec_searchmangalist, parent, false, "from(context).inflate(R.…mangalist, parent, false)"),
                            true);
                }
                return viewHolder;
            }
            default: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                SearchMangaCompactViewHolder viewHolder;
                if (itemViewType == 0) {
                    viewHolder = new SearchMangaCompactViewHolder(
                            ViewHelper.inflateView(context, R.layout.error_screen_notfound, parent, false, "from(context).inflate(R.…_notfound, parent, false)"),
                            false);
                } else {
                    viewHolder = new SearchMangaCompactViewHolder(
                            ViewHelper.inflateView(context, R.layout.custom_rec_searchmangalist, parent, false, "from(context).inflate(R.…mangalist, parent, false)"),
                            true);
                }
                return viewHolder;
            }
        }
    }

    /**
     * Binds the entry at position from the same list that getItemCount counted, so position is in
     * range for that list. For the not-found row both lists are null or empty, no branch runs, and
     * the inflated layout is left untouched.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                SearchMangaViewHolder it = (SearchMangaViewHolder) holder;
                SearchAnimePojo d1 = (SearchAnimePojo) data;
                if ((d1 == null ? null : d1.getProModel()) != null) {
                    SearchAnimePojo d2 = (SearchAnimePojo) data;
                    List<ProModel> proModels = d2 == null ? null : d2.getProModel();
                    Integer num = proModels != null ? proModels.size() : null;
                    Intrinsics.checkNotNull(num);
                    if (num > 0) {
                        SearchAnimePojo d3 = (SearchAnimePojo) data;
                        Intrinsics.checkNotNull(d3);
                        // position indexes the product list directly. That is valid only because
                        // getItemCount returned this list's size while it was non-empty.
                        ProModel item = d3
                                .getProModel()
                                .get(position);
                        Intrinsics.checkNotNullParameter(item, "item");
                        TextView textView = it.productName;
                        // productName must already be set on the holder. If it is still null,
                        // binding throws instead of drawing a blank row.
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txt_productName");
                            throw null;
                        }
                        textView.setText(item.getProductName());
                        Context itemContext = it.itemView.getContext();
                        String path = it.itemView.getContext().getString(R.string.path_animeprofilepicture);
                        // stringPlus concatenates the anime picture path resource and the cover
                        // name with no separator added. Any slash must already be part of one of
                        // the two values.
                        String url = Intrinsics.stringPlus(path, item.getKapakResmi());
                        ImageView imageView = it.chapterImage;
                        // chapterImage must already be set as well, or the bind throws before the
                        // image load starts.
                        if (imageView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("img_productPicture");
                            throw null;
                        }
                        item.getMobildeOlsunmu();
                        ImageConfig.ImageHelpersKt.loadPicture(itemContext, url, imageView);
                        it.itemView.setOnClickListener(new AnimeProductClickListener(item));
                        // This return skips the category branch below. Without it, the same row
                        // would be bound again with the category entry at this position, which may
                        // not exist.
                        return;
                    }
                }
                SearchAnimePojo d4 = (SearchAnimePojo) data;
                // Reached only when products are null or empty. This branch has no return of its
                // own and falls through to the return after it.
                if ((d4 == null ? null : d4.getCatProModel()) != null) {
                    SearchAnimePojo d5 = (SearchAnimePojo) data;
                    List<CatProModel> catProModels = d5 == null ? null : d5.getCatProModel();
                    Integer num = catProModels != null ? catProModels.size() : null;
                    Intrinsics.checkNotNull(num);
                    if (num > 0) {
                        SearchAnimePojo d6 = (SearchAnimePojo) data;
                        Intrinsics.checkNotNull(d6);
                        CatProModel item = d6
                                .getCatProModel()
                                .get(position);
                        // Categories bind through the same two holder views and the same anime
                        // picture path as products. Only the listener class differs.
                        Intrinsics.checkNotNullParameter(item, "item");
                        TextView textView = it.productName;
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txt_productName");
                            throw null;
                        }
                        textView.setText(item.getProductName());
                        Context itemContext = it.itemView.getContext();
                        String path = it.itemView.getContext().getString(R.string.path_animeprofilepicture);
                        String url = Intrinsics.stringPlus(path, item.getKapakResmi());
                        ImageView imageView = it.chapterImage;
                        if (imageView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("img_productPicture");
                            throw null;
                        }
                        item.getMobildeOlsunmu();
                        ImageConfig.ImageHelpersKt.loadPicture(itemContext, url, imageView);
                        // Anime category rows use ProductClickListener, while anime product rows
                        // use AnimeProductClickListener.
                        it.itemView.setOnClickListener(new ProductClickListener(item));
                    }
                }
                // The not-found row also ends here, with nothing bound.
                return;
            }
            default: {
                // Manga mode binds into the compact holder that onCreateViewHolder creates for any
                // mode other than 0.
                SearchMangaCompactViewHolder it = (SearchMangaCompactViewHolder) holder;
                SearchProductPojo d1 = (SearchProductPojo) data;
                if ((d1 == null ? null : d1.getProModel()) != null) {
                    SearchProductPojo d2 = (SearchProductPojo) data;
                    List<com.dalvilia.Pojos.Manga.SearchPojo.ProModel> proModels = d2 == null ? null : d2.getProModel();
                    Integer num = proModels != null ? proModels.size() : null;
                    Intrinsics.checkNotNull(num);
                    if (num > 0) {
                        SearchProductPojo d3 = (SearchProductPojo) data;
                        Intrinsics.checkNotNull(d3);
                        // position indexes the manga product list, which getItemCount counted
                        // while it was non-empty.
                        com.dalvilia.Pojos.Manga.SearchPojo.ProModel item = d3
                                .getProModel()
                                .get(position);
                        Intrinsics.checkNotNullParameter(item, "item");
                        TextView textView = it.productName;
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txt_productName");
                            throw null;
                        }
                        textView.setText(item.getProductName());
                        Context itemContext = it.itemView.getContext();
                        // Manga covers use the path_profilepic base rather than the anime picture
                        // path, so the two modes resolve images under different prefixes.
                        String path = it.itemView.getContext().getString(R.string.path_profilepic);
                        String url = Intrinsics.stringPlus(path, item.getKapakResmi());
                        ImageView imageView = it.chapterImage;
                        if (imageView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("img_productPicture");
                            throw null;
                        }
                        item.getMobildeOlsunmu();
                        ImageConfig.ImageHelpersKt.loadPicture(itemContext, url, imageView);
                        // Manga product rows use MangaProductClickListener.
                        it.itemView.setOnClickListener(new MangaProductClickListener(item));
                        // As in the anime branch, this return keeps the category branch from
                        // rebinding the row.
                        return;
                    }
                }
                SearchProductPojo d4 = (SearchProductPojo) data;
                // Manga categories are bound only when there are no manga products, so their
                // positions match the category count from getItemCount.
                if ((d4 == null ? null : d4.getCatProModel()) != null) {
                    SearchProductPojo d5 = (SearchProductPojo) data;
                    List<catProModel> catProModels = d5 == null ? null : d5.getCatProModel();
                    Integer num = catProModels != null ? catProModels.size() : null;
                    Intrinsics.checkNotNull(num);
                    if (num > 0) {
                        SearchProductPojo d6 = (SearchProductPojo) data;
                        Intrinsics.checkNotNull(d6);
                        catProModel item = d6
                                .getCatProModel()
                                .get(position);
                        Intrinsics.checkNotNullParameter(item, "item");
                        TextView textView = it.productName;
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txt_productName");
                            throw null;
                        }
                        textView.setText(item.getProductName());
                        Context itemContext = it.itemView.getContext();
                        // Category covers share the product base path in manga mode.
                        String path = it.itemView.getContext().getString(R.string.path_profilepic);
                        String url = Intrinsics.stringPlus(path, item.getKapakResmi());
                        ImageView imageView = it.chapterImage;
                        if (imageView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("img_productPicture");
                            throw null;
                        }
                        item.getMobildeOlsunmu();
                        ImageConfig.ImageHelpersKt.loadPicture(itemContext, url, imageView);
                        // Manga category rows are the only ones routed through
                        // SearchClickListener. It is called with 1 and the item.
                        it.itemView.setOnClickListener(new SearchClickListener(1, item));
                    }
                }
                // Also reached for the not-found row, which stays as inflated.
                return;
            }
        }
    }
}
