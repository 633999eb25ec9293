package app.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.HomeFragment;

/** Pull to refresh on the home page: reloads the feed of the current content type. */
public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final HomeFragment fragment;

    public SwipeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The call's callbacks stop the spinner.
        fragment.loadHomePage(fragment.tur);
    }
}
