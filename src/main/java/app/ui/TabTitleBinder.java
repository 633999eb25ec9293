package app.ui;

import android.text.TextUtils;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

/** Sets the title of each tab from the given list. */
public final class TabTitleBinder implements TabLayoutMediator.TabConfigurationStrategy {

    /** Tab titles by position. */
    public final ArrayList<String> titles;

    /**
     * @param lstTitle tab titles by position
     */
    public TabTitleBinder(ArrayList<String> lstTitle) {
        titles = lstTitle;
    }

    /**
     * position indexes titles directly. A tab position past the end of the list throws
     * IndexOutOfBoundsException.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        CharSequence charSequence = titles.get(position);
        // The title is stored even when the tab has no view to refresh.
        tab.setText(charSequence);
    }
}
