/*
 * Fills RecentMangaFragment's list with recent anime when the request the fragment enqueues in
 * anime mode answers. A non-null body becomes a RecentMangaAdapter, which goes on the fragment's
 * recyclerView with a vertical LinearLayoutManager. A null body is wrapped in an HttpException and
 * passed to onFailure, which shows a short toast. Both paths get the context through
 * getAppContext, so the fragment must be attached.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.RecentMangaAdapter;

import com.dalvilia.Pojos.news.AnimeRecentlyPojo.AnimeRecentlyPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class AnimeRecentCallback implements Callback<AnimeRecentlyPojo> {
    /**
     * Supplies the context and the recyclerView that the reply fills.
     */
    public final RecentMangaFragment fragment;

    public AnimeRecentCallback(RecentMangaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<AnimeRecentlyPojo> call, Response<AnimeRecentlyPojo> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        AnimeRecentlyPojo body = response.body();
        // A server error reaches onFailure, and the list stays as it was.
        if (body == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        Context context = fragment.getAppContext();
        RecentMangaAdapter adapter = new RecentMangaAdapter(body, context);
        LinearLayoutManager manager = new LinearLayoutManager(fragment.getAppContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // recyclerView is assigned in the fragment's onCreateView before the request is enqueued;
        // if it is still null, the Kotlin uninitialized-property exception is thrown.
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
        // Without a layout manager the RecyclerView lays out no rows, so both the adapter and the
        // manager must be set for the list to show.
        recyclerView2.setLayoutManager(manager);
    }

    @Override
    public void onFailure(Call<AnimeRecentlyPojo> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Context context = fragment.getAppContext();
        // The fixed text is followed by t's localized message; a null message is appended as the
        // text null.
        Toast.makeText(context, Intrinsics.stringPlus("Bir Sorun Var ", t.getLocalizedMessage()), Toast.LENGTH_SHORT).show();
    }
}
