/*
 * Reacts to the history screen's sticky switch. The LEFT side shows the stored manga history
 * through HistoryAdapter, and any other side shows the stored anime history through
 * HistoryAnimeAdapter. The side is recorded in switchDirection as "LEFT" or "RIGHT". The lists are
 * the ones HistoryCallback stored on the fragment.
 */
package app.ui;

import android.content.Context;

import com.dalvilia.Pojos.History.GecmisAnimeModel;
import com.dalvilia.Pojos.History.GecmisMangaModel;

import io.ghyeok.stickyswitch.widget.StickySwitch;

import java.util.ArrayList;

import app.adapters.HistoryAdapter;
import app.history.ui.HistoryAnimeAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchListener implements StickySwitch.OnSelectedChangeListener {
    public final HistoryFragment fragment;

    public SwitchListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectedChange(StickySwitch.Direction direction, String text) {
        // Only text is null-checked; direction is dereferenced below without a check.
        Intrinsics.checkNotNullParameter(text, "text");

        if (direction.name().equals("LEFT")) {

            ArrayList<GecmisMangaModel> mangaHistory = this.fragment.mangaHistory;
            // Before the history reply has stored a list, the adapter is left unchanged, but the
            // side is still recorded.
            if (mangaHistory != null) {
                Context context = this.fragment.context;
                if (context != null) {
                    HistoryAdapter historyAdapter = new HistoryAdapter(mangaHistory, context, this.fragment);

                    this.fragment.getRecyclerView().setAdapter(historyAdapter);

                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_context");
                    throw null;
                }
            }

            this.fragment.switchDirection = "LEFT";
        } else {
            ArrayList<GecmisAnimeModel> animeHistory = this.fragment.animeHistory;
            if (animeHistory != null) {
                Context context = this.fragment.context;
                if (context != null) {
                    HistoryAnimeAdapter animeAdapter = new HistoryAnimeAdapter(animeHistory, context, this.fragment);
                    this.fragment.getRecyclerView().setAdapter(animeAdapter);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_context");
                    throw null;
                }
            }

            // Every side other than LEFT is recorded as "RIGHT".
            this.fragment.switchDirection = "RIGHT";
        }
    }

}
