/*
 * Click handler for a home page item that opens either the manga or the anime profile screen for
 * the item's ID. The screen is chosen by a stored switch setting, read at click time. Like the
 * login check for search products, it overwrites the static AppPrefs file name and key with its
 * own values before reading the preference.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.html.AppPrefs;
import com.dalvilia.Activity.AnimeProfileActivity;
import com.dalvilia.Activity.MangaProfileActivity;
import com.dalvilia.Pojos.news.HomePagePojo.DataModel;
import kotlin.jvm.internal.Intrinsics;

public final class HomeItemClickListener implements View.OnClickListener {

    public HomeItemClickListener(NewsViewHolder holder,DataModel item) {
        this.holder = holder;
        this.item = item;
    }
    public final NewsViewHolder holder;
    public final DataModel item;
    @Override
    public final void onClick(View view) {
        NewsViewHolder this$0 = holder;
        DataModel item = this.item;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");

        Context context = this$0.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        AppPrefs.prefFileName = "Pref_SwitchTurn";
        AppPrefs.prefKey = "Pref_SwitchTurn";
        SharedPreferences sp = context.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sp, "context.getSharedPrefere…EY, Context.MODE_PRIVATE)");

        // A missing value defaults to "LEFT", so until a switch value is saved every click opens
        // MangaProfileActivity. Any stored value other than "LEFT" opens AnimeProfileActivity.
        Intent intent = String.valueOf(sp.getString(AppPrefs.prefKey, "LEFT")).equals("LEFT") ?
                new Intent(this$0.itemView.getContext(), MangaProfileActivity.class) :
                new Intent(this$0.itemView.getContext(), AnimeProfileActivity.class);

        intent.putExtra("productid", item.getId());
        this$0.itemView.getContext().startActivity(intent);
    }
}
