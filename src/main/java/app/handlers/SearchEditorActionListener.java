package app.handlers;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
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
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        SearchActivity context = this.activity;
        Intrinsics.checkNotNullParameter(context, "this$0");
        // Only the send action (the search field's imeOptions) triggers a search, and a seriesType
        // other than "Manga" or "Anime" does nothing.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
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
