/*
 * Handles the category-detail response for a CategoryMangaFragment. A body is wrapped in a
 * CategoryDetailAdapter together with the fragment's categoryId and shown in mangaRecycler as a
 * vertical list. A failed call shows a short error toast. The fragment's context, categoryId and
 * mangaRecycler fields are read here, so they must be set before the response arrives.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.Pojos.CategoryDetailPack.MangaCategoryDetailModel;

import app.adapters.CategoryDetailAdapter;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CategoryMangaCallback implements Callback<MangaCategoryDetailModel> {
    public final CategoryMangaFragment host;

    public CategoryMangaCallback(CategoryMangaFragment categoryMangaFragment) {
        this.host = categoryMangaFragment;
    }

    @Override
    public final void onFailure(Call<MangaCategoryDetailModel> apiCall, Throwable th) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        // Without an attached context this throws UninitializedPropertyAccessException rather than
        // skipping the toast.
        Context context = host.context;
        if (context != null) {
            Toast.makeText(context, "Beklenmeyen bir hata meydana geldi.S4", Toast.LENGTH_SHORT).show();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("_context");
            throw null;
        }
    }

    @Override
    public final void onResponse(Call<MangaCategoryDetailModel> apiCall, Response<MangaCategoryDetailModel> apiResponse) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        MangaCategoryDetailModel body = apiResponse.body();
        // A null body, such as from a non-2xx status, leaves the list unchanged and shows no
        // message, unlike onFailure.
        if (body != null) {
            CategoryMangaFragment categoryMangaFragment = this.host;
            Context context = categoryMangaFragment.context;
            if (context != null) {
                Intrinsics.checkNotNull(body);
                String categoryId = categoryMangaFragment.categoryId;
                // categoryId must be assigned on the fragment before the response arrives. A null
                // value throws NullPointerException here.
                Intrinsics.checkNotNull(categoryId);
                // The adapter gets the whole response model plus the category id, not a list taken
                // out of it.
                CategoryDetailAdapter categoryDetailAdapter = new CategoryDetailAdapter(context, body, categoryId);
                Context layoutContext = categoryMangaFragment.context;
                if (layoutContext != null) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(layoutContext);
                    // VERTICAL is also LinearLayoutManager's default, so items stack top to
                    // bottom.
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    RecyclerView recyclerView = categoryMangaFragment.mangaRecycler;
                    if (recyclerView != null) {
                        // Adapter and layout manager are replaced on each response, so a reload
                        // rebuilds the list.
                        recyclerView.setAdapter(categoryDetailAdapter);
                        RecyclerView recyclerView2 = categoryMangaFragment.mangaRecycler;
                        if (recyclerView2 != null) {
                            recyclerView2.setLayoutManager(layoutManager);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_context");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("_context");
                throw null;
            }
        }
    }
}
