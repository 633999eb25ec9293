/*
 * A fragment that shows the manga of one category. onAttach stores the Context. onCreateView
 * inflates the list layout, binds mangaRecycler and immediately requests the category's products
 * with the current page, pageSize, stored username and categoryId. CategoryMangaCallback fills the
 * list when the response arrives.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.R;

import api.ApiClient;
import api.MangaShipApi;
import app.html.AppPrefs;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryMangaFragment extends Fragment {
    public Context context;
    public String categoryId;
    /**
     * page and pageSize are sent unchanged with the request. As int fields they are 0 unless
     * assigned before onCreateView.
     */
    public int pageSize;
    public int page;
    public RecyclerView mangaRecycler;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_category_manga_list, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…a_list, container, false)");
        View findViewById = view.findViewById(R.id.FtCategoryToManga_recyclerView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "v.findViewById(R.id.FtCa…goryToManga_recyclerView)");
        this.mangaRecycler = (RecyclerView) findViewById;
        MangaShipApi mangaShipApi = ApiClient.getInstance().getService();
        int page = this.page;
        int pageSize = this.pageSize;
        Context context = this.context;
        // onAttach runs before onCreateView in the fragment lifecycle, so context is normally set
        // here. Otherwise UninitializedPropertyAccessException is thrown.
        if (context != null) {
            // AppPrefs keeps the file name and key in static fields shared by every caller, so
            // both are set to Pref_Username just before the read.
            AppPrefs.prefFileName = "Pref_Username";
            AppPrefs.prefKey = "Pref_Username";
            SharedPreferences sharedPreferences = context.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
            // A missing username is read as the empty string and still sent, so the request goes
            // out even when no user is stored.
            String username = String.valueOf(sharedPreferences.getString(AppPrefs.prefKey, ""));
            String categoryId = this.categoryId;
            Intrinsics.checkNotNull(categoryId);
            mangaShipApi.getCategoryProducts("API_USER_PLACEHOLDER", "API_KEY_PLACEHOLDER", page, pageSize, username, categoryId).enqueue(new CategoryMangaCallback(this));
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("_context");
        throw null;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.context = context;
    }
}
