/*
 * Hosts DownloadedMangaFragment in the ActDownloadedList_frm_fragment container, so the list comes
 * from the fragment and the activity loads no data itself.
 */
package com.dalvilia.Activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalvilia.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.DownloadedMangaFragment;

/**
 * Bu aktivite ile YEREL VERİDE kayıtlı manga listesi gösterilir.
 */
public final class DownloadedMangaListActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloaded_manga_list);

        FragmentManager mFragmentManager = getSupportFragmentManager();

        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();

        DownloadedMangaFragment mFragment = new DownloadedMangaFragment();
        // replace removes any fragment already in the container. Because this runs on every
        // onCreate, a fragment restored after recreation is swapped for a new one.
        mFragmentTransaction.replace(R.id.ActDownloadedList_frm_fragment, mFragment);
        mFragmentTransaction.commit();
    }

}
