/*
 * Shows a list of recent manga or recent anime for the saved user name. onAttach keeps the context
 * and decides animeMode from the saved switch side. onCreateView then binds recyclerView and
 * enqueues getRecentlyAnime or getRecentlyManga, and the matching AnimeRecentCallback or
 * MangaRecentCallback fills recyclerView through this fragment's fields. The fragment lifecycle
 * runs onAttach before onCreateView, and both the context read and the mode choice rely on that.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.Pojos.Manga.NewRecentlyMangaPojo.NewRecentlyManga;
import com.dalvilia.Pojos.news.AnimeRecentlyPojo.AnimeRecentlyPojo;
import com.dalvilia.R;

import api.ApiClient;
import api.MangaShipApi;
import app.html.AppPrefs;
import retrofit2.Call;
import kotlin.jvm.internal.Intrinsics;

public final class RecentMangaFragment extends Fragment {
    /**
     * Set in onCreateView and read by both callbacks.
     */
    public RecyclerView recyclerView;
    public Context context;
    /**
     * Fixed in onAttach, so a change to the saved switch side takes effect only on the next
     * attach.
     */
    public boolean animeMode;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.fragment_recent_manga_list, container, false);
        Intrinsics.checkNotNullExpressionValue(v, "inflater.inflate(R.layou…a_list, container, false)");

        View findViewById = v.findViewById(R.id.FtRecentManga_recyclerView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "v.findViewById(R.id.FtRecentManga_recyclerView)");
        RecyclerView recyclerView = (RecyclerView) findViewById;
        this.recyclerView = recyclerView;

        if (this.animeMode) {
            MangaShipApi api = ApiClient.getInstance().getService();

            Context context = getAppContext() ;
            // These are static fields, so the values stay for any other reader of AppPrefs until
            // something overwrites them.
            AppPrefs.prefFileName = "Pref_Username";
            AppPrefs.prefKey = "Pref_Username";

            SharedPreferences shp = context.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(shp, "context.getSharedPrefere…EY, Context.MODE_PRIVATE)");
            // With no saved user name, the request is sent with an empty string.
            String prefString = shp.getString(AppPrefs.prefKey, "");
            Call<AnimeRecentlyPojo> call = api.getRecentlyAnime("YOUR_API_KEY", "YOUR_API_SECRET", String.valueOf(prefString));
            call.enqueue(new AnimeRecentCallback(this));
        } else {
            MangaShipApi api = ApiClient.getInstance().getService();

            Context context = getAppContext() ;
            AppPrefs.prefFileName = "Pref_Username";
            AppPrefs.prefKey = "Pref_Username";

            SharedPreferences shp = context.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(shp, "context.getSharedPrefere…EY, Context.MODE_PRIVATE)");
            String prefString = shp.getString(AppPrefs.prefKey, "");
            Call<NewRecentlyManga> call = api.getRecentlyManga("YOUR_API_KEY", "YOUR_API_SECRET", String.valueOf(prefString));
            call.enqueue(new MangaRecentCallback(this));

        }
        // The view is returned before the reply arrives; the list stays empty until a callback
        // sets the adapter.
        return v;
    }
    /**
     * context is set only in onAttach(...), so calling this before the fragment is attached reaches the
     * throw.
     */
    public final Context getAppContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("_context");
            throw null;
        }
    }
    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.context = context;
        // The side of the home switch (Pref_SwitchTurn) picks the list, as in ListFragment.
        this.animeMode = !"LEFT".equals(context.getSharedPreferences("Pref_SwitchTurn", Context.MODE_PRIVATE).getString("Pref_SwitchTurn", "LEFT"));
    }
}
