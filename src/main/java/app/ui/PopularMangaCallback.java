package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.MangaListAdapter;
import com.dalvilia.Pojos.Manga.PopularMangaProfile.GetPopulerMangaResult;
import com.dalvilia.Pojos.Manga.PopularMangaProfile.PopularMangaProfile;
import jc.b_2;
import jc.d_2;
import jc.z_2;
import mb.f_2;

import java.util.List;

/**
 * Fills ListFragment's list with popular manga results through MangaListAdapter.
 */
public final class PopularMangaCallback implements d_2<PopularMangaProfile> {
   public final ListFragment fragment;

   /**
    * A failed request changes nothing on screen.
    */
   @Override
   public final void b(b_2<PopularMangaProfile> call, Throwable t) {
      f_2.f(call, "call");
      f_2.f(t, "t");
   }

   /**
    * recylerView must already be bound when the response arrives. Each success installs a new
    * adapter and a new layout manager, replacing any earlier list.
    */
   @Override
   public final void c(b_2<PopularMangaProfile> call, z_2<PopularMangaProfile> response) {
      f_2.f(call, "call");
      f_2.f(response, "response");
      PopularMangaProfile body = (PopularMangaProfile) response.b;
      f_2.c(body);
      List<GetPopulerMangaResult> results = body.getGetPopulerMangaListResult();
      Context context = this.fragment.g0();
      MangaListAdapter adapter = new MangaListAdapter(context, results);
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

   public PopularMangaCallback(ListFragment fragment) {
      this.fragment = fragment;
   }
}
