/*
 * Feeds a ViewPager2 from a fixed list of fragments handed in by the caller: page i is the i-th
 * fragment, and the page count is the list size.
 */
package app.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class ChapterPagerAdapter extends FragmentStateAdapter {

    public ArrayList<Fragment> fragments;
    public ChapterPagerAdapter(@NonNull FragmentManager fragmentManager, ArrayList<Fragment>fragments, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragments =fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance instead of building a new one, so each position maps to the
        // same fragment object from the list.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
