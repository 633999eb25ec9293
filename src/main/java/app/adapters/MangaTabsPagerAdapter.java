/*
 * Backs a tabbed ViewPager with two parallel lists: position i shows the i-th fragment, titled
 * with the i-th string.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class MangaTabsPagerAdapter extends FragmentPagerAdapter {
    public ArrayList<Fragment> fragments ; public ArrayList<String> titles;

    public MangaTabsPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;this.titles = titles;
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list, so titles must hold at least as many
        // entries, or getPageTitle throws IndexOutOfBoundsException.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


}
