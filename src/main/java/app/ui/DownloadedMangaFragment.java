/*
 * Shows the manga saved in the local SQLite database as a three-column grid, but only when the
 * login flag in the Pref_Login preferences is set. onAttach stores the context that getSafeContext
 * hands out, and onViewCreated binds the RecyclerView. onResume rebuilds the whole list from the
 * database each time the fragment comes back, so the grid shows the rows stored at that moment.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DownloadedMangaAdapter;
import com.dalvilia.Pojos.Actions.DownloadedMangaPojo;
import com.dalvilia.R;
import database.AppHelper;
import app.html.AppPrefs;
import tables.DownloadedManga;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadedMangaFragment extends Fragment {
    public RecyclerView recyclerView;
    public DownloadedMangaAdapter adapter;
    public Context context;

    @Override
    public final void onResume() {
        super.onResume();

        SQLiteDatabase db;
        ArrayList<DownloadedMangaPojo> array_list = new ArrayList<>();
        // AppPrefs.prefFileName and prefKey are static fields that other screens also overwrite,
        // so they are set right before each read and prefKey names the key used here.
        // getSharedPreferences is given the literal file name, not prefFileName.
        AppPrefs.prefFileName = "Pref_Login";
        AppPrefs.prefKey = "Pref_Login";
        SharedPreferences loginPrefs = getSafeContext().getSharedPreferences("Pref_Login", Context.MODE_PRIVATE);
        // A missing key reads as false, so a user who never logged in gets the toast instead of
        // the list.
        if (loginPrefs.getBoolean(AppPrefs.prefKey, false)) {
            AppHelper mydb = new AppHelper(getSafeContext());
            db = mydb.getReadableDatabase();

            Cursor cursor = db.rawQuery(DownloadedManga.selectQuery, null);
            // Each row becomes one DownloadedMangaPojo with its ID, name and cover image bytes.
            // Columns are looked up by name, so their order in selectQuery does not matter. An
            // empty result leaves array_list empty and the grid shows nothing.
            while (cursor.moveToNext()) {
                DownloadedMangaPojo downloadedMangaPojo = new DownloadedMangaPojo();
                downloadedMangaPojo.setProductID(cursor.getInt(cursor.getColumnIndex("ProductID")));
                downloadedMangaPojo.setProductName(cursor.getString(cursor.getColumnIndex(DownloadedManga.COLUMN_MangaNAME)));
                downloadedMangaPojo.setKapakResmi(cursor.getBlob(cursor.getColumnIndex(DownloadedManga.COLUMN_KapakImage)));

                array_list.add(downloadedMangaPojo);

            }
            db.close();

            adapter = new DownloadedMangaAdapter(getSafeContext(), array_list);
            getSafeContext();
            // Three items per row. A new adapter and a new layout manager are set on every resume.
            GridLayoutManager layoutManager = new GridLayoutManager(getSafeContext(), 3);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(layoutManager);
        } else {
            // The list is not touched in this case, so whatever the RecyclerView held before stays
            // visible.
            Toast.makeText(getSafeContext(), "Giriş Yapmanız Gerekiyor!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_download_manga, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // This runs before onResume in the fragment lifecycle, so onResume can use recyclerView
        // directly.
        recyclerView = view.findViewById(R.id.ftDownloadManga_recyclerView);

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * context is set only in onAttach(). Calling this any earlier ends in throw null, which raises a
     * NullPointerException.
     */
    public final Context getSafeContext() {
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_context");
            throw null;
        }
        return context;
    }

    @Override
    public final void onAttach(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.context = context;
    }
}
