package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.PopularMangaAdapter;
import com.dalvilia.Pojos.news.AnimePopularPojo.AnimePopularPojo;
import com.dalvilia.Pojos.news.AnimePopularPojo.GetPopulerAnimeResult;
import jc.b_2;
import jc.d_2;
import jc.z_2;
import mb.f_2;

import java.util.List;

/**
 * Fills ListFragment's list with popular anime results through PopularMangaAdapter.
 */
public final class AnimePopularCallback implements d_2<AnimePopularPojo> {
   public final ListFragment fragment;

   /**
    * A failed request changes nothing on screen.
    */
   @Override
   public final void b(b_2<AnimePopularPojo> call, Throwable t) {
      f_2.f(call, "call");
      f_2.f(t, "t");
   }

   /**
    * recylerView must already be bound when the response arrives. Each success installs a new
    * adapter and a new layout manager, replacing any earlier list.
    */
   @Override
   public final void c(b_2<AnimePopularPojo> call, z_2<AnimePopularPojo> response) {
      f_2.f(call, "call");
      f_2.f(response, "response");
      AnimePopularPojo body = (AnimePopularPojo) response.b;
      f_2.c(body);
      List<GetPopulerAnimeResult> results = body.getGetPopulerAnimeListResult();
      Context context = this.fragment.g0();
      PopularMangaAdapter adapter = new PopularMangaAdapter(context, results);
      this.fragment.g0();
      LinearLayoutManager layoutManager = new LinearLayoutManager(1);
      layoutManager.d1(1);
      RecyclerView recyclerView = this.fragment.recylerView;
      if (recyclerView == null) {
         f_2.l("recylerView");
         throw null;
      }

      recyclerView.setAdapter(adapter);
      recyclerView = this.fragment.recylerView;
      if (recyclerView == null) {
         f_2.l("recylerView");
         throw null;
      }

      recyclerView.setLayoutManager(layoutManager);
   }

   public AnimePopularCallback(ListFragment fragment) {
      this.fragment = fragment;
   }
}
