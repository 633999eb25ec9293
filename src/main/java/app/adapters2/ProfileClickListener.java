/*
 * Routes a tap on a history or recently-read row to the next screen, passing the row's product id
 * as the "productid" extra. The constructor stores a view holder and a kind, and onClick casts the
 * holder by that kind. Kind 0 needs a RecentlyReadViewHolder and picks the screen from a stored
 * login flag. Any other kind needs a HistoryAnimeViewHolder and picks the screen from the row's
 * content type. A holder of the wrong class for its kind makes the cast throw ClassCastException.
 */
package app.adapters2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapters.HistoryAnimeViewHolder;

import app.html.AppPrefs;

import com.dalvilia.Activity.AnimeProfileActivity;
import com.dalvilia.Activity.LoginActivity;
import com.dalvilia.Activity.MangaProfileActivity;
import com.dalvilia.Pojos.History.GecmisAnimeModel;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileClickListener implements View.OnClickListener {
    public ProfileClickListener(RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                RecentlyReadViewHolder holder = (RecentlyReadViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intent intent;
                Context context = holder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                // These two assignments write shared static fields. Once this branch has run,
                // AppPrefs.prefKey holds "Pref_Login" for the lookup below and for any later
                // reader of those fields.
                AppPrefs.prefFileName = "Pref_Login";
                AppPrefs.prefKey = "Pref_Login";
                // A missing key reads as false, so without a stored flag the user is sent to
                // login.
                SharedPreferences prefs = context.getSharedPreferences("Pref_Login", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere…EY, Context.MODE_PRIVATE)");
                // Logged-in users go to the profile, others to the login screen
                if (prefs.getBoolean(AppPrefs.prefKey, false)) {
                    intent = new Intent(holder.itemView.getContext(), AnimeProfileActivity.class);
                } else {
                    intent = new Intent(holder.itemView.getContext(), LoginActivity.class);
                }
                // The productId field defaults to 0 until binding code assigns it, so a row that
                // was never given an id opens its screen with 0.
                intent.putExtra("productid", holder.productId);
                holder.itemView.getContext().startActivity(intent);
                return;
            }
            // Any kind other than 0 lands here, not only 1.
            default: {
                HistoryAnimeViewHolder holder = (HistoryAnimeViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intent intent;
                GecmisAnimeModel gecmisAnimeModel = holder.items;
                // items is a late-set property. Tapping a row whose holder was never given its
                // model throws UninitializedPropertyAccessException, and no screen opens.
                if (gecmisAnimeModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("items");
                    throw null;
                }
                // Only the exact, case-sensitive value "AnimeBolum" opens the anime profile. Every
                // other value, including an empty string, opens the manga profile. A null type
                // throws NullPointerException here.
                if (gecmisAnimeModel.getTur().equals("AnimeBolum")) {
                    intent = new Intent(holder.itemView.getContext(), AnimeProfileActivity.class);
                } else {
                    intent = new Intent(holder.itemView.getContext(), MangaProfileActivity.class);
                }
                // This branch uses the same extra key as kind 0, so both profile screens receive
                // the id under "productid".
                intent.putExtra("productid", holder.productid);
                holder.itemView.getContext().startActivity(intent);
                return;
            }
        }
    }

    public final int kind;
    public final RecyclerView.ViewHolder holder;
}
