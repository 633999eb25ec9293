package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.R;

import api.MangaShipApi;
import app.html.AppPrefs;

public final class CategoryMangaFragment extends androidx.fragment.app.n_2 {
    public Context context;
    public String categoryId;
    public int pageSize;
    public int page;
    public RecyclerView mangaRecycler;

    @Override
    public final View C(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        mb.f_2.f(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_category_manga_list, viewGroup, false);
        mb.f_2.e(inflate, "inflater.inflate(R.layou…a_list, container, false)");
        View findViewById = inflate.findViewById(R.id.FtCategoryToManga_recyclerView);
        mb.f_2.e(findViewById, "v.findViewById(R.id.FtCa…goryToManga_recyclerView)");
        this.mangaRecycler = (RecyclerView) findViewById;
        MangaShipApi mangaShipApi = (MangaShipApi) androidx.appcompat.widget.n_2.d().b();
        int i = this.page;
        int i2 = this.pageSize;
        Context context2 = this.context;
        if (context2 != null) {
            AppPrefs.prefFileName = "Pref_Username";
            AppPrefs.prefKey = "Pref_Username";
            SharedPreferences sharedPreferences = context2.getSharedPreferences("Pref_Username", 0);
            mb.f_2.e(sharedPreferences, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
            String valueOf = String.valueOf(sharedPreferences.getString(AppPrefs.prefKey, ""));
            String str = this.categoryId;
            mb.f_2.c(str);
            mangaShipApi.getCategoryMangas("API_USER_PLACEHOLDER", "API_KEY_PLACEHOLDER", i, i2, valueOf, str).g(new CategoryMangaCallback(this));
            return inflate;
        }
        mb.f_2.l("_context");
        throw null;
    }

    @Override
    public final void z(Context context2) {
        mb.f_2.f(context2, "context");
        super.z(context2);
        this.context = context2;
    }
}
