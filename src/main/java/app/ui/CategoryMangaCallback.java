package app.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.Pojos.CategoryDetailPack.MangaCategoryDetailModel;

import app.adapters.CategoryDetailAdapter;

public final class CategoryMangaCallback implements jc.d_2<MangaCategoryDetailModel> {
    public final CategoryMangaFragment host;

    public CategoryMangaCallback(CategoryMangaFragment categoryMangaFragment) {
        this.host = categoryMangaFragment;
    }

    @Override
    public final void b(jc.b_2<MangaCategoryDetailModel> apiCall, Throwable th) {
        mb.f_2.f(apiCall, "call");
        mb.f_2.f(th, "t");
        Context context = host.context;
        if (context != null) {
            Toast.makeText(context, "Beklenmeyen bir hata meydana geldi.S4", 0).show();
        } else {
            mb.f_2.l("_context");
            throw null;
        }
    }

    @Override
    public final void c(jc.b_2<MangaCategoryDetailModel> apiCall, jc.z_2<MangaCategoryDetailModel> apiResponse) {
        mb.f_2.f(apiCall, "call");
        mb.f_2.f(apiResponse, "response");
        Object obj = apiResponse.b;
        if (((MangaCategoryDetailModel) obj) != null) {
            CategoryMangaFragment categoryMangaFragment = this.host;
            Context context = categoryMangaFragment.context;
            if (context != null) {
                mb.f_2.c(obj);
                MangaCategoryDetailModel mangaCategoryDetailModel = (MangaCategoryDetailModel) obj;
                String categoryId = categoryMangaFragment.categoryId;
                mb.f_2.c(categoryId);
                CategoryDetailAdapter categoryDetailAdapter = new CategoryDetailAdapter(context, mangaCategoryDetailModel, categoryId);
                Context context2 = categoryMangaFragment.context;
                if (context2 != null) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(1);
                    layoutManager.d1(1);
                    RecyclerView recyclerView = categoryMangaFragment.mangaRecycler;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(categoryDetailAdapter);
                        RecyclerView recyclerView2 = categoryMangaFragment.mangaRecycler;
                        if (recyclerView2 != null) {
                            recyclerView2.setLayoutManager(layoutManager);
                        } else {
                            mb.f_2.l("recyclerView");
                            throw null;
                        }
                    } else {
                        mb.f_2.l("recyclerView");
                        throw null;
                    }
                } else {
                    mb.f_2.l("_context");
                    throw null;
                }
            } else {
                mb.f_2.l("_context");
                throw null;
            }
        }
    }
}
