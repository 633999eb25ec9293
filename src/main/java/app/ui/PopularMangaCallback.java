/*
 * Receives the popular-manga Retrofit response and lists it: the body's result list goes into a
 * MangaListAdapter, which is set together with a vertical LinearLayoutManager on the fragment's
 * recylerView. A null body becomes an HttpException handed to onFailure, which only checks its
 * arguments. The fragment has to be attached and its recylerView assigned by the time the callback
 * runs.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.MangaListAdapter;
import com.dalvilia.Pojos.Manga.PopularMangaProfile.GetPopulerMangaResult;
import com.dalvilia.Pojos.Manga.PopularMangaProfile.PopularMangaProfile;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PopularMangaCallback implements Callback<PopularMangaProfile> {
   public final ListFragment fragment;

   @Override
   public final void onFailure(Call<PopularMangaProfile> call, Throwable t) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(t, "t");
   }

   @Override
   public final void onResponse(Call<PopularMangaProfile> call, Response<PopularMangaProfile> response) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(response, "response");
      PopularMangaProfile body = response.body();
      // A server error reaches onFailure, and the list stays as it was.
      if (body == null) {
         onFailure(call, new HttpException(response));
         return;
      }
      List<GetPopulerMangaResult> results = body.getGetPopulerMangaListResult();
      // requireContext throws IllegalStateException when the fragment is no longer attached, which
      // stops the update before any view is touched.
      Context context = this.fragment.requireContext();
      MangaListAdapter adapter = new MangaListAdapter(context, results);
      this.fragment.requireContext();
      LinearLayoutManager layoutManager = new LinearLayoutManager(context);
      layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      // The field is read and checked once before setAdapter and again before setLayoutManager; an
      // unset recylerView throws before the adapter is set.
      RecyclerView recyclerView = this.fragment.recylerView;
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

   public PopularMangaCallback(ListFragment fragment) {
      this.fragment = fragment;
   }
}
