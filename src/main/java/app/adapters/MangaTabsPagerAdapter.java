package app.adapters;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class MangaTabsPagerAdapter extends androidx.fragment.app.d0_2 {
    public ArrayList<Fragment> fragments ; public ArrayList<String> titles;

    public MangaTabsPagerAdapter(androidx.fragment.app.z_2 fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;this.titles = titles;
    }

    @Override
    public int c() {
        return fragments.size();
    }

    @Override
    public CharSequence d(int position) {
        return titles.get(position);
    }


}
