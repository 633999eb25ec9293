package app.ui;

import android.text.TextUtils;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/** Sets the title of each tab from the given list. */
public final class TabTitleBinder implements com.google.android.material.tabs.d_2.b_2 {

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
    public final void a(TabLayout.g_2 tab, int position) {
        CharSequence charSequence = titles.get(position);
        if (TextUtils.isEmpty(tab.c) && !TextUtils.isEmpty(charSequence)) {
            tab.h.setContentDescription(charSequence);
        }
        // The title is stored even when the tab has no view to refresh.
        tab.b = charSequence;
        TabLayout.i_2 view = tab.h;
        if (view != null) {
            view.e();
        }
    }
}
