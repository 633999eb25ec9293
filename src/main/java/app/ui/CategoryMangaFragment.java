package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ApiClient;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.R;

import api.MangaShipApi;
import app.html.AppPrefs;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryMangaFragment extends Fragment {
    public Context context;
    public String categoryId;
    public int pageSize;
    public int page;
    public RecyclerView mangaRecycler;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_category_manga_list, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…a_list, container, false)");
        View findViewById = inflate.findViewById(R.id.FtCategoryToManga_recyclerView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "v.findViewById(R.id.FtCa…goryToManga_recyclerView)");
        this.mangaRecycler = (RecyclerView) findViewById;
        MangaShipApi mangaShipApi = ApiClient.getInstance().getService();
        int i = this.page;
        int i2 = this.pageSize;
        Context context2 = this.context;
        if (context2 != null) {
            AppPrefs.prefFileName = "Pref_Username";
            AppPrefs.prefKey = "Pref_Username";
            SharedPreferences sharedPreferences = context2.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
            String valueOf = String.valueOf(sharedPreferences.getString(AppPrefs.prefKey, ""));
            String str = this.categoryId;
            Intrinsics.checkNotNull(str);
            mangaShipApi.getCategoryProducts("API_USER_PLACEHOLDER", "API_KEY_PLACEHOLDER", i, i2, valueOf, str).enqueue(new CategoryMangaCallback(this));
            return inflate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("_context");
        throw null;
    }

    @Override
    public final void onAttach(Context context2) {
        Intrinsics.checkNotNullParameter(context2, "context");
        super.onAttach(context2);
        this.context = context2;
    }
}
