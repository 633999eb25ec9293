/*
 * Receives the popular-anime Retrofit response and shows it: a non-null body's result list is
 * wrapped in a PopularMangaAdapter and set, with a vertical LinearLayoutManager, on the fragment's
 * recylerView. A null body is turned into an HttpException and passed to onFailure, which only
 * checks its arguments. The fragment must still be attached and its recylerView set when the
 * response arrives, or the call throws.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.PopularMangaAdapter;
import com.dalvilia.Pojos.news.AnimePopularPojo.AnimePopularPojo;
import com.dalvilia.Pojos.news.AnimePopularPojo.GetPopulerAnimeResult;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AnimePopularCallback implements Callback<AnimePopularPojo> {
   /**
    * Supplies the context and the recylerView that receives the adapter; both are read only when a
    * response arrives, not at construction.
    */
   public final ListFragment fragment;

   @Override
   public final void onFailure(Call<AnimePopularPojo> call, Throwable t) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(t, "t");
   }

   @Override
   public final void onResponse(Call<AnimePopularPojo> call, Response<AnimePopularPojo> response) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(response, "response");
      AnimePopularPojo body = response.body();
      // A server error reaches onFailure, and the list stays as it was.
      if (body == null) {
         onFailure(call, new HttpException(response));
         return;
      }
      List<GetPopulerAnimeResult> results = body.getGetPopulerAnimeListResult();
      // requireContext throws IllegalStateException if the fragment was detached before the
      // response came back.
      Context context = this.fragment.requireContext();
      PopularMangaAdapter adapter = new PopularMangaAdapter(context, results);
      this.fragment.requireContext();
      LinearLayoutManager layoutManager = new LinearLayoutManager(context);
      layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      RecyclerView recyclerView = this.fragment.recylerView;
      // An unset recylerView throws UninitializedPropertyAccessException here, after the adapter
      // and layout manager are built but before either is attached.
      if (recyclerView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recylerView");
         throw null;
      }

      recyclerView.setAdapter(adapter);
      recyclerView = this.fragment.recylerView;
      if (recyclerView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recylerView");
         throw null;
      }

      recyclerView.setLayoutManager(layoutManager);
   }

   public AnimePopularCallback(ListFragment fragment) {
      this.fragment = fragment;
   }
}
