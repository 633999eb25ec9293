/*
 * Stores the history reply on HistoryFragment and shows the list that matches the sticky switch.
 * The LEFT side shows manga history through HistoryAdapter, and any other side shows anime history
 * through HistoryAnimeAdapter. SwitchListener builds the same adapters from the lists stored here
 * when the switch later moves, so this callback supplies its data. A failure only shows a toast.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import com.dalvilia.Pojos.History.GecmisAnimeModel;
import com.dalvilia.Pojos.History.GecmisMangaModel;
import com.dalvilia.Pojos.History.HistoryResponse;

import io.ghyeok.stickyswitch.widget.StickySwitch;

import java.util.ArrayList;

import app.adapters.HistoryAdapter;
import app.history.ui.HistoryAnimeAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryCallback implements Callback<HistoryResponse> {
    public final HistoryFragment fragment;

    public HistoryCallback(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<HistoryResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the failure arrives.
        Toast.makeText(fragment.requireContext(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<HistoryResponse> call, Response<HistoryResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        HistoryResponse body = response.body();
        // With no body, the lists from an earlier reply stay, and the adapter below is rebuilt
        // from them.
        if (body != null){

            this.fragment.mangaHistory = body.getGecmisMangaModel();
            this.fragment.animeHistory = body.getGecmisAnimeModel();
        }

        StickySwitch stickySwitch = this.fragment.stickySwitch;

        if (stickySwitch == null){
            Intrinsics.throwUninitializedPropertyAccessException("sw_turn");
            throw null;

        }else if (stickySwitch.getDirection().name().equals("LEFT")) {

            ArrayList<GecmisMangaModel> mangaHistory = this.fragment.mangaHistory;
            // If the chosen list is null, the current adapter stays and the method returns.
            if (mangaHistory != null) {

                Context context = this.fragment.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_context");
                    throw null;
                }
                HistoryAdapter historyAdapter = new HistoryAdapter(mangaHistory, context, this.fragment);
                // A new adapter is made on every reply, with the fragment passed along.
                this.fragment.getRecyclerView().setAdapter(historyAdapter);

            } else {
                return;
            }
        } else  {

            ArrayList<GecmisAnimeModel> animeHistory = this.fragment.animeHistory;
            if ( animeHistory != null) {

                Context context = this.fragment.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_context");
                    throw null;
                }

                HistoryAnimeAdapter animeAdapter = new HistoryAnimeAdapter(animeHistory, context, this.fragment);
                this.fragment.getRecyclerView().setAdapter(animeAdapter);
            } else {
                return;
            }

        }
    }
}
