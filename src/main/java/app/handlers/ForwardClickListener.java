/*
 * Opens the search screen from one of two hosts, chosen by the kind given at construction. Kind 0
 * treats target as a MangaListActivity and starts SearchActivity from it. Every other kind treats
 * target as a HomeFragment and starts it using the fragment's context.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import app.ui.HomeFragment;

import com.dalvilia.Activity.MangaListActivity;
import com.dalvilia.Activity.SearchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ForwardClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;
    public ForwardClickListener(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                MangaListActivity activity = (MangaListActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent search = new Intent(activity, SearchActivity.class);
                activity.startActivity(search);
                return;
            }
            default: {
                // A target whose type does not match its kind fails with a ClassCastException at
                // click time, not at construction.
                HomeFragment fragment = (HomeFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent search = new Intent(fragment.requireContext(), SearchActivity.class);
                fragment.startActivity(search);
            }
        }
    }
}
