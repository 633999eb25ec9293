/*
 * Click handler that opens a profile screen for a manga history row. It reads the entry and
 * product ID from the holder at click time instead of capturing them when it is built. A missing
 * itemsManga throws UninitializedPropertyAccessException labelled "items".
 */
package adapters;

import android.content.Intent;
import android.view.View;

import com.dalvilia.Activity.AnimeProfileActivity;
import com.dalvilia.Activity.MangaProfileActivity;
import com.dalvilia.Pojos.History.GecmisMangaModel;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryMangaClickListener implements View.OnClickListener {
    public HistoryMangaClickListener(HistoryMangaViewHolder holder) {
        this.holder = holder;
    }
    public final HistoryMangaViewHolder holder;

    @Override
    public final void onClick(View view) {
        final HistoryMangaViewHolder this$0 = this.holder;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        GecmisMangaModel itemsManga = this$0.itemsManga;
        if (itemsManga == null) {
            Intrinsics.throwUninitializedPropertyAccessException("items");
            throw null;
        }
        Intent intent;
        // As in the anime history row, only "AnimeBolum" goes to AnimeProfileActivity and every
        // other value goes to MangaProfileActivity.
        if(itemsManga.getTur().equals("AnimeBolum"))
            intent = new Intent(this$0.itemView.getContext(), AnimeProfileActivity.class);
        else
            intent = new Intent(this$0.itemView.getContext(), MangaProfileActivity.class);

        intent.putExtra("productid", this$0.productid);
        this$0.itemView.getContext().startActivity(intent);
    }
}
