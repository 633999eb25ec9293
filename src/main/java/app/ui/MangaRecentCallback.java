package app.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.RecentMangaAdapter;

import com.dalvilia.Pojos.Manga.NewRecentlyMangaPojo.NewRecentlyManga;

import jc.b_2;
import jc.d_2;
import jc.z_2;
import mb.f_2;

/**
 * Shows the recently updated manga list, using the same adapter class as the anime callback.
 */
public final class MangaRecentCallback implements d_2<NewRecentlyManga> {
    public final RecentMangaFragment fragment;

    public MangaRecentCallback(RecentMangaFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void c(b_2<NewRecentlyManga> call, z_2<NewRecentlyManga> response) {
        f_2.f(call, "call");
        f_2.f(response, "response");

        NewRecentlyManga body = response.b;
        f_2.c(body);
        Context context = fragment.getAppContext();
        // Every response builds a new adapter and layout manager, replacing any earlier ones.
        RecentMangaAdapter adapter = new RecentMangaAdapter(body, context);
        Context context1 = fragment.getAppContext();
        LinearLayoutManager manager = new LinearLayoutManager( LinearLayoutManager.VERTICAL  );
        manager.d1(LinearLayoutManager.VERTICAL);
        // fragment.recyclerView is set in the fragment's view creation before the request starts.
        RecyclerView recyclerView = fragment.recyclerView;
        if (recyclerView == null) {
            f_2.l("recyclerView");
            throw null;
        }
        recyclerView.setAdapter(adapter);
        RecyclerView recyclerView2 = fragment.recyclerView;
        if (recyclerView2 == null) {
            f_2.l("recyclerView");
            throw null;
        }
        recyclerView2.setLayoutManager(manager);
    }

    @Override
    public void b(b_2<NewRecentlyManga> call, Throwable t) {
        f_2.f(call, "call");
        f_2.f(t, "t");
        // Failures show only a fixed short text, not the error message.
        Toast.makeText(fragment.getAppContext(), "bi sorun", Toast.LENGTH_SHORT).show();
    }
}
