package app.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.RecentMangaAdapter;

import com.dalvilia.Pojos.news.AnimeRecentlyPojo.AnimeRecentlyPojo;

import jc.b_2;
import jc.d_2;
import jc.z_2;
import mb.f_2;

/**
 * Shows the recently updated anime list in the fragment's recycler view.
 */
public final class AnimeRecentCallback implements d_2<AnimeRecentlyPojo> {
    public final RecentMangaFragment fragment;

    public AnimeRecentCallback(RecentMangaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void c(b_2<AnimeRecentlyPojo> call, z_2<AnimeRecentlyPojo> response) {
        f_2.f(call, "call");
        f_2.f(response, "response");

        AnimeRecentlyPojo body = response.b;
        f_2.c(body);
        Context context = fragment.getAppContext();
        // Every response builds a new adapter and layout manager, replacing any earlier ones.
        RecentMangaAdapter adapter = new RecentMangaAdapter(body, context);
        Context context1 = fragment.getAppContext();
        LinearLayoutManager manager = new LinearLayoutManager( LinearLayoutManager.VERTICAL  );
        manager.d1(LinearLayoutManager.VERTICAL);
        RecyclerView recyclerView = fragment.recyclerView;
        // fragment.recyclerView is set in the fragment's view creation before the request starts.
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
    public void b(b_2<AnimeRecentlyPojo> call, Throwable t) {
        f_2.f(call, "call");
        f_2.f(t, "t");
        // The toast text combines the failure's localized message with a fixed prefix.
        Context context = fragment.getAppContext();
        Toast.makeText(context, f_2.j(t.getLocalizedMessage(), "Bir Sorun Var "), Toast.LENGTH_SHORT).show();
    }
}
