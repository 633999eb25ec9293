/*
 * Fills RecentMangaFragment's list with recent manga when the request enqueued outside anime mode
 * answers. A non-null body becomes a RecentMangaAdapter, placed on the fragment's recyclerView
 * with a vertical LinearLayoutManager. A null body is wrapped in an HttpException and sent to
 * onFailure, which shows a fixed short toast. The context comes from getAppContext, so the
 * fragment must be attached.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.RecentMangaAdapter;

import com.dalvilia.Pojos.Manga.NewRecentlyMangaPojo.NewRecentlyManga;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class MangaRecentCallback implements Callback<NewRecentlyManga> {
    /**
     * Supplies the context and the recyclerView that the reply fills.
     */
    public final RecentMangaFragment fragment;

    public MangaRecentCallback(RecentMangaFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(Call<NewRecentlyManga> call, Response<NewRecentlyManga> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        NewRecentlyManga body = response.body();
        // A server error reaches onFailure, and the list stays as it was.
        if (body == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        Context context = fragment.getAppContext();
        RecentMangaAdapter adapter = new RecentMangaAdapter(body, context);
        LinearLayoutManager manager = new LinearLayoutManager(fragment.getAppContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Set in the fragment's onCreateView just before this request is enqueued; a null throws
        // the Kotlin uninitialized-property exception.
        RecyclerView recyclerView = fragment.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        recyclerView.setAdapter(adapter);
        RecyclerView recyclerView2 = fragment.recyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        // The list shows rows only once both the adapter and this manager are set.
        recyclerView2.setLayoutManager(manager);
    }

    @Override
    public void onFailure(Call<NewRecentlyManga> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Unlike AnimeRecentCallback, this toast does not include the error's message.
        Toast.makeText(fragment.getAppContext(), "bi sorun", Toast.LENGTH_SHORT).show();
    }
}
