/*
 * Click handler for a search result product that reads a stored login flag and opens either the
 * anime profile screen or the login screen. Either way it passes the product's ID as the
 * "productid" extra. The product is fixed when the listener is built and is read again on every
 * click.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.html.AppPrefs;
import com.dalvilia.Activity.AnimeProfileActivity;
import com.dalvilia.Activity.LoginActivity;
import com.dalvilia.Pojos.news.SearchAnimePojo.ProModel;
import kotlin.jvm.internal.Intrinsics;

public final class AnimeProductClickListener implements View.OnClickListener {
    public AnimeProductClickListener(ProModel proModel) {
        this.product = proModel;
    }
    public final ProModel product;
    @Override
    public final void onClick(View view) {
        ProModel item = this.product;
        Intrinsics.checkNotNullParameter(item, "$item");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        // These static AppPrefs fields are overwritten on each click and read back just below, so
        // both the preference file and the key are "Pref_Login".
        AppPrefs.prefFileName = "Pref_Login";
        AppPrefs.prefKey = "Pref_Login";
        SharedPreferences sp = context.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sp, "context.getSharedPrefere…EY, Context.MODE_PRIVATE)");
        // A missing flag reads as false, so a user with no stored login is sent to LoginActivity.
        Intent intent = sp.getBoolean(AppPrefs.prefKey, false) ? new Intent(view.getContext(), AnimeProfileActivity.class) : new Intent(view.getContext(), LoginActivity.class);
        intent.putExtra("productid", item.getProductID());
        view.getContext().startActivity(intent);
    }
}
