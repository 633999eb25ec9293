/*
 * Shows a downloaded chapter's pages from the local SQLite database in a vertical scrolling list.
 * On creation it reads the stored username to decide whether to block screenshots. It then loads
 * every image row for the chapter id passed in the intent into a DownloadedMangaPojo and hands
 * that pojo to a MangaPageAdapter on a RecyclerView. All work happens in onCreate, and the public
 * fields keep the chapter id, the loaded pages and the views for the life of the activity.
 */
package com.dalvilia.Activity;

import app.adapters.MangaPageAdapter;
import database.AppHelper;
import app.html.AppPrefs;
import queries.DownloadedMangaQueries;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.Pojos.Actions.DownloadedMangaPojo;
import com.dalvilia.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadedMangaReadingActivity extends AppCompatActivity {

    public int chapterId;
    public DownloadedMangaPojo items;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the shared static AppPrefs file and key before reading, so any later AppPrefs user
        // sees the username entry selected; the read below uses the same name directly.
        AppPrefs.prefFileName = "Pref_Username";
        AppPrefs.prefKey = "Pref_Username";
        SharedPreferences prefs = getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
        // A missing entry yields the empty string, which matches none of the listed accounts, so
        // secure mode is turned on.
        String username = String.valueOf(prefs.getString(AppPrefs.prefKey, ""));
        // Locale.ROOT keeps the lower-casing independent of the device language, so "Admin" and
        // "ADMIN" both match "admin".
        username = username.toLowerCase(Locale.ROOT);

        // Screenshots stay allowed only for these accounts
        if (username.equals("admin") || username.equals("developer1") || username.equals("developer2") || username.equals("deneme3")) {

        } else {
            // FLAG_SECURE makes the system block screenshots and screen recording of this window;
            // it is set before setContentView so it covers the first frame.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_downloaded_manga_reading);
        // A missing "chapterid" extra gives 0, which is still sent to the query.
        chapterId = getIntent().getIntExtra("chapterid", 0);
        SQLiteOpenHelper helper = new AppHelper(this);
        SQLiteDatabase readableDatabase = helper.getReadableDatabase();
        // The chapter id is appended as text to the end of selectQuery, so that query must end
        // where an id fits; with chapterId 12 the final SQL ends in 12.
        Cursor cursor = readableDatabase.rawQuery(DownloadedMangaQueries.selectQuery + this.chapterId, null);
        ArrayList<byte[]> images = new ArrayList<>();
        DownloadedMangaPojo pojo = new DownloadedMangaPojo();
        // Each row adds one page blob in cursor order while the product name is overwritten, so
        // the last row's name is kept; with no rows the list stays empty and the name is never
        // set.
        while (cursor.moveToNext()) {
            pojo.setProductName(cursor.getString(cursor.getColumnIndex("ProductName")));
            images.add(cursor.getBlob(cursor.getColumnIndex("Image")));
        }
        pojo.setResim(images);
        // All rows are already copied into memory, so closing the database here leaves the
        // adapter's data intact.
        readableDatabase.close();
        this.items = pojo;
        View findViewById = findViewById(R.id.ActDownloadedMangaReading_recyclerView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.ActDow\u2026angaReading_recyclerView)");
        this.recyclerView = (RecyclerView) findViewById;
        this.layoutManager = new LinearLayoutManager(this);
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        // Each field is re-read and checked before use, and a null one throws naming the property;
        // all were assigned just above, so the calls run in order: orientation, adapter, layout
        // manager, fixed size, cache size.
        if (linearLayoutManager != null) {
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                DownloadedMangaPojo downloadedMangaPojo = this.items;
                if (downloadedMangaPojo != null) {
                    recyclerView.setAdapter(new MangaPageAdapter(this, downloadedMangaPojo));
                    RecyclerView recyclerView2 = this.recyclerView;
                    if (recyclerView2 != null) {
                        LinearLayoutManager linearLayoutManager2 = this.layoutManager;
                        if (linearLayoutManager2 != null) {
                            recyclerView2.setLayoutManager(linearLayoutManager2);
                            RecyclerView recyclerView3 = this.recyclerView;
                            if (recyclerView3 != null) {
                                // Fixed size tells the RecyclerView that adapter changes do not
                                // resize the list view itself, so it can skip a full relayout on
                                // updates.
                                recyclerView3.setHasFixedSize(true);
                                RecyclerView recyclerView4 = this.recyclerView;
                                if (recyclerView4 != null) {
                                    // Keeps up to 20 off-screen page views built, so scrolling
                                    // back over recent pages reuses them without rebinding their
                                    // images.
                                    recyclerView4.setItemViewCacheSize(20);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("items");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
        throw null;
    }
}
