/*
 * Handles a tap on a category row. If a stored login flag is true, it opens the manga or anime
 * profile screen and passes the item's id under the extra key "productid"; otherwise it shows a
 * short toast. The holder, category and item are captured when the listener is built and read on
 * every click. The holder supplies the Context for the preferences, the intent and the toast.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.html.AppPrefs;

import com.dalvilia.Activity.AnimeProfileActivity;
import com.dalvilia.Activity.MangaProfileActivity;
import com.dalvilia.Pojos.CategoryDetailPack.MangaCategoryDetailModelItem;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

final public class CategoryItemClickListener implements View.OnClickListener {
    public final CompactTopMangaViewHolder holder;
    /**
     * Compared without regard to case. Only "manga" and "anime" lead anywhere; any other value
     * makes a logged-in click do nothing.
     */
    public final String category;
    public final MangaCategoryDetailModelItem item;

    public CategoryItemClickListener(CompactTopMangaViewHolder holder, String category, MangaCategoryDetailModelItem item) {
        this.holder = holder;
        this.category = category;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {

        RecyclerView.ViewHolder holder = this.holder;
        String category = this.category;
        MangaCategoryDetailModelItem item = this.item;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(category, "$tur");
        Intrinsics.checkNotNullParameter(item, "$item");
        Context context = holder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        // Both shared static fields are reset before the lookup, so the key read below is always
        // "Pref_Login" whatever other code last stored there. The new values stay visible to every
        // other reader of AppPrefs.
        AppPrefs.prefFileName = "Pref_Login";
        AppPrefs.prefKey = "Pref_Login";
        SharedPreferences sharedPreferences = context.getSharedPreferences("Pref_Login", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
        // A missing key counts as logged out, because the default is false.
        if (sharedPreferences.getBoolean(AppPrefs.prefKey, false)) {
            // Locale.ROOT keeps the match independent of the device language. Under a Turkish
            // locale "ANIME" would lowercase to "anıme" and miss the anime branch.
            String lowerCase = category.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            if (Intrinsics.areEqual(lowerCase, "manga")) {
                Intent intent = new Intent(holder.itemView.getContext(), MangaProfileActivity.class);
                intent.putExtra("productid", item.getId());
                holder.itemView.getContext().startActivity(intent);
            } else if (Intrinsics.areEqual(lowerCase, "anime")) {
                Intent intent = new Intent(holder.itemView.getContext(), AnimeProfileActivity.class);
                intent.putExtra("productid", item.getId());
                holder.itemView.getContext().startActivity(intent);
            }
        } else {
            Toast.makeText(holder.itemView.getContext(), "Giri\u015f Yapmal\u0131s\u0131n\u0131z!", Toast.LENGTH_SHORT).show();
        }

    }
}
