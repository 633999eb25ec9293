/*
 * Serves two list kinds from one adapter, chosen by which constructor runs. The ArrayList
 * constructor sets viewType 0 and shows AnimeModel items in AnimeViewHolder rows. The List
 * constructor sets viewType 1 and shows ranked GetPopulerMangaResult cards in
 * TopMangaCardViewHolder. viewType is final, and each of onBindViewHolder, onCreateViewHolder and
 * getItemViewType switches on it. In manga mode, position 0 gets view type 0, and
 * onCreateViewHolder inflates a header layout for it while still binding it as item 0.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.TopMangaCardViewHolder;
import app.adapters.ReplyToggleOrMangaClickListener;
import app.history.ui.AnimeClickListener;
import app.history.ui.AnimeViewHolder;
import app.image.ImageConfig;
import app.text.HtmlTextUtils;
import com.dalvilia.Pojos.Manga.PopularMangaProfile.GetPopulerMangaResult;
import com.dalvilia.Pojos.news.FollowedAnimePojo.AnimeModel;
import com.dalvilia.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MangaListAdapter extends RecyclerView.Adapter {

    /**
     * Java overload resolution picks this constructor whenever the argument's static type is
     * ArrayList. The list reference is stored as passed, so later changes to it show up in
     * getItemCount.
     */
    public MangaListAdapter(Context context, ArrayList items) {
        this.viewType = 0;
        Intrinsics.checkNotNullParameter(items, "_items");
        this.items = items;
        this.context = context;
    }
    /**
     * Chosen only when the argument's static type is List rather than ArrayList. A caller holding
     * an ArrayList must cast it to List to get manga mode.
     */
    public MangaListAdapter(Context context, List items) {
        this.viewType = 1;
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast in each branch must match the holder class that onCreateViewHolder built for
        // the same viewType, or a ClassCastException follows.
        switch (viewType) {
            case 0:
                {
                    AnimeViewHolder animeHolder = (AnimeViewHolder) holder;
                    // The ArrayList cast holds because viewType 0 is set only by the ArrayList
                    // constructor.
                    Object item = ((ArrayList) items).get(position);
                    Intrinsics.checkNotNullExpressionValue(item, "items.get(position)");
                    AnimeModel anime = (AnimeModel) item;
                    animeHolder.productName.setText(anime.getProductName());
                    Context context = animeHolder.itemView.getContext();
                    String path = animeHolder.itemView.getContext().getResources().getString(R.string.path_animeprofilepicture);
                    // The cover URL is the path_animeprofilepicture string resource followed by
                    // getKapakResmi(). stringPlus writes "null" for a null suffix.
                    ImageConfig.ImageHelpersKt.loadPicture(context, Intrinsics.stringPlus(path, anime.getKapakResmi()), animeHolder.productImage);
                    animeHolder.itemView.setOnClickListener(new AnimeClickListener(animeHolder, anime));
                    return;
                }
            default:
                {
                    TopMangaCardViewHolder mangaHolder = (TopMangaCardViewHolder) holder;
                    GetPopulerMangaResult result = (GetPopulerMangaResult) items.get(position);
                    // The rank shown is 1-based, so position 0 shows "1".
                    int order = position + 1;
                    Intrinsics.checkNotNullParameter(result, "item");
                    Context context = mangaHolder.itemView.getContext();
                    String path = mangaHolder.itemView.getContext().getResources().getString(R.string.path_profilepic);
                    // Manga covers use the path_profilepic resource as their prefix, unlike the
                    // anime branch.
                    String imageUrl = Intrinsics.stringPlus(path, result.getKapakResmi());
                    ImageView imageView = mangaHolder.chapterImage;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("image");
                        throw null;
                    }
                    result.getMobildeOlsunmu();
                    ImageConfig.ImageHelpersKt.loadPicture(context, imageUrl, imageView);
                    // Adult titles get "+18 " in front of the type name, so "Drama" becomes "+18
                    // Drama".
                    String mangaType = result.getArti18mi() ? Intrinsics.stringPlus("+18 ", result.getTurAdi()) : result.getTurAdi();
                    TextView mangaTypeView = mangaHolder.mangaTypeText;
                    if (mangaTypeView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txt_mangatype");
                        throw null;
                    }
                    mangaTypeView.setText(mangaType);
                    TextView productNameView;
                    String productName;
                    // Names of 50 or more characters are cut to their first 20 plus "...". A
                    // 60-character name therefore shows as 23 characters, while a 49-character
                    // name shows in full.
                    if (result.getProductName().length() >= 50) {
                        productNameView = mangaHolder.productNameText;
                        if (productNameView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txt_productname");
                            throw null;
                        }
                        String shortName = result.getProductName().substring(0, 20);
                        Intrinsics.checkNotNullExpressionValue(shortName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        productName = Intrinsics.stringPlus(shortName, "...");
                    } else {
                        productNameView = mangaHolder.productNameText;
                        if (productNameView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txt_productname");
                            throw null;
                        }
                        productName = result.getProductName();
                    }
                    productNameView.setText(productName);
                    // HTML is stripped before the length test, so only visible text is counted.
                    // Text of 50 or more characters is cut to 49 plus "..."; for example, 80
                    // characters become 52.
                    String description = HtmlTextUtils.stripHtml(result.getAciklama());
                    if (description.length() >= 50) {
                        TextView descriptionView = mangaHolder.chapterNameText;
                        if (descriptionView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txt_chaptername");
                            throw null;
                        }
                        String shortDescription = HtmlTextUtils.stripHtml(description).substring(0, 49);
                        Intrinsics.checkNotNullExpressionValue(shortDescription, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        descriptionView.setText(Intrinsics.stringPlus(shortDescription, "..."));
                    } else {
                        TextView descriptionView = mangaHolder.chapterNameText;
                        if (descriptionView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txt_chaptername");
                            throw null;
                        }
                        descriptionView.setText(HtmlTextUtils.stripHtml(description));
                    }
                    TextView watchCountView = mangaHolder.watchCountText;
                    if (watchCountView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txt_watchCount");
                        throw null;
                    }
                    // The total view count is shown with String.valueOf, without the thousands
                    // grouping used in RecentMangaAdapter.
                    watchCountView.setText(String.valueOf(result.getTotalView()));
                    TextView orderView = mangaHolder.orderText;
                    if (orderView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txt_order");
                        throw null;
                    }
                    orderView.setText(String.valueOf(order));
                    result.getProductID();
                    // The listener receives the holder, this result and the constant 1.
                    mangaHolder.itemView.setOnClickListener(new ReplyToggleOrMangaClickListener(mangaHolder, result, 1));
                    return;
                }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // In anime mode the followed-content layout is used for every type. In manga mode, type 0
        // gets the header layout and every other type gets the regular card layout.
        switch (viewType) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    View view = ViewHelper.inflateView(context, R.layout.custom_rec_followedcontent, parent, false,
                            "from(_context).inflate(R\u2026owedcontent,parent,false)");
                    return new AnimeViewHolder(view);
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    LayoutInflater inflater;
                    int layout;
                    if (type == 0) {
                        inflater = LayoutInflater.from(context);
                        layout = R.layout.custom_recheader_topmangalist;
                    } else {
                        inflater = LayoutInflater.from(context);
                        layout = R.layout.custom_rec_topmangalist;
                    }
                    View view = inflater.inflate(layout, parent, false);
                    Intrinsics.checkNotNullExpressionValue(view, "from(_context).inflate(R\u2026mangalist, parent, false)");
                    return new TopMangaCardViewHolder(view);
                }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // In manga mode, position 0 returns 0 and every other position returns its own index,
        // which is never 0, so only the first row is a header. Anime mode returns 0 for every row.
        if (viewType == 1) {
            return position == 0 ? 0 : position;
        }
        return 0;
    }

    /**
     * 0 for the followed-anime list and 1 for the manga ranking; fixed at construction.
     */
    public final int viewType;
    public Context context;
    /**
     * Raw list whose element type depends on viewType: AnimeModel for 0, GetPopulerMangaResult for
     * 1.
     */
    public List items;

}
