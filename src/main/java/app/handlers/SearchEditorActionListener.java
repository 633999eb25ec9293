package app.handlers;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.dalvilia.Activity.SearchActivity;

/**
 * Starts a search from the keyboard action on the search field, based on
 * SearchActivity.seriesType.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity context) {
        this.activity = context;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        SearchActivity context = this.activity;
        Intrinsics.checkNotNullParameter(context, "this$0");
        // Only action id 4 triggers a search, and a seriesType other than "Manga" or "Anime" does
        // nothing.
        if (i == 4) {
            if (context.seriesType.equals("Manga")) {
                context.searchManga(context.selectedId, context.statusFilter, context.paymentFilter);
            } else {
                if (context.seriesType.equals("Anime")) {
                    context.searchAnime();
                }
            }
        }
        // Returning false leaves the action unconsumed, so the framework's default handling still
        // runs.
        return false;
    }
}
