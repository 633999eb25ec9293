/*
 * Handles a tap on a recently-updated manga row. When the stored login flag is true it starts
 * MangaProfileActivity with the item's product id under "productid"; otherwise it shows a short
 * toast. It uses the same preference check as CategoryItemClickListener but has no category
 * branch, so every logged-in click opens the manga screen.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.html.AppPrefs;

import com.dalvilia.Activity.MangaProfileActivity;
import com.dalvilia.Pojos.Manga.NewRecentlyMangaPojo.NewRecentlyMangaResult;

import kotlin.jvm.internal.Intrinsics;

final public class RecentMangaClickListener implements View.OnClickListener {
    public final RecentlyMangaViewHolder holder;
    public final NewRecentlyMangaResult item;

    public RecentMangaClickListener(RecentlyMangaViewHolder holder, NewRecentlyMangaResult item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {

        RecyclerView.ViewHolder holder = this.holder;
        NewRecentlyMangaResult item = this.item;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Context context = holder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        // Resetting the shared AppPrefs fields first fixes the key read below to "Pref_Login",
        // regardless of earlier writes by other code.
        AppPrefs.prefFileName = "Pref_Login";
        AppPrefs.prefKey = "Pref_Login";
        SharedPreferences sharedPreferences = context.getSharedPreferences("Pref_Login", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
        // A missing flag counts as logged out, since false is the default.
        if (sharedPreferences.getBoolean(AppPrefs.prefKey, false)) {
            Intent intent = new Intent(holder.itemView.getContext(), MangaProfileActivity.class);
            intent.putExtra("productid", item.getProductID());
            holder.itemView.getContext().startActivity(intent);
        } else {
            Toast.makeText(holder.itemView.getContext(), "Giri\u015f Yapmal\u0131s\u0131n\u0131z!", Toast.LENGTH_SHORT).show();
        }

    }
}
