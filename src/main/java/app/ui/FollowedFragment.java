/*
 * Shows the followed manga or anime of the stored user in a three-column grid, picked by a sticky
 * switch. onAttach keeps the context that the preference read and the response callbacks use.
 * onViewCreated reads the username from the Pref_Username preferences and hands it to a
 * SwitchModeListener. It then loads the list that matches the switch's current direction: LEFT
 * loads manga and any other direction loads anime. Each load enqueues a Retrofit call and, on
 * success, gives the RecyclerView a new layout manager and adapter. A failure shows a toast and
 * leaves the grid as it was.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import api.ApiClient;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.Pojos.Manga.FollowedMangaPojo.FollowedMangaPojo;
import com.dalvilia.Pojos.Manga.FollowedMangaPojo.MangaModel;
import com.dalvilia.Pojos.news.FollowedAnimePojo.AnimeModel;
import com.dalvilia.Pojos.news.FollowedAnimePojo.FollowedAnimePojo;
import com.dalvilia.R;

import io.ghyeok.stickyswitch.widget.StickySwitch;

import java.util.ArrayList;

import api.MangaShipApi;
import app.adapters2.MangaListAdapter;
import app.html.AppPrefs;
import app.manga.MangaAdapter;
import kotlin.jvm.internal.Ref;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class FollowedFragment extends Fragment {
    public StickySwitch sw_turn;
    public RecyclerView recyclerView;
    /**
     * Set in onAttach and returned by getAppContext. The SharedPreferences lookup and both
     * response callbacks read it, so they depend on onAttach having run first.
     */
    public Context _context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _context = context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        sw_turn = view.findViewById(R.id.ftUserFollowed_stickySwitch);
        recyclerView = view.findViewById(R.id.ftUserFollowed_recyclerView);

        // The username sits in a Ref.ObjectRef so that SwitchModeListener and this method share
        // one holder. A username that was never saved comes back as the empty string, and that
        // string is still sent to the server.
        final Ref.ObjectRef<String> kullanici = new Ref.ObjectRef<>();
        Context context = getAppContext();
        // AppPrefs.prefKey is static and shared by every lookup. It is set here because the
        // getString call two lines down takes its key from it.
        AppPrefs.prefFileName = "Pref_Username";
        AppPrefs.prefKey = "Pref_Username";
        SharedPreferences sharedPreferences = context.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
        kullanici.element = String.valueOf(sharedPreferences.getString(AppPrefs.prefKey, ""));

        sw_turn.setOnSelectedChangeListener(new SwitchModeListener(this, kullanici));
        // Only the first load follows the direction the switch shows when the view is created.
        // Later toggles reach SwitchModeListener.
        if(sw_turn.getDirection().name().equals("LEFT")){
            loadFollowedManga(kullanici.element);
        }else{
            loadFollowedAnime(kullanici.element);
        }


    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_user_followed_content, container, false);
    }

    /**
     * Fetches the anime that kullanici follows, without blocking the caller. On Android, Retrofit
     * delivers the callback on the main thread, so it can touch the views directly.
     */
    public final void loadFollowedAnime(@NonNull String kullanici) {
        MangaShipApi api = ApiClient.getInstance().getService();
        Call<FollowedAnimePojo> call = api.getFollowedAnime("API_KEY_PLACEHOLDER", "API_SECRET_PLACEHOLDER", kullanici);
        call.enqueue(new Callback<FollowedAnimePojo>() {

            @Override
            public void onResponse(Call<FollowedAnimePojo> call, Response<FollowedAnimePojo> response) {

                FollowedAnimePojo body = response.body();
                // Retrofit gives a null body for an unsuccessful response; it reaches onFailure,
                // and the list keeps its content.
                if (body == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                ArrayList<AnimeModel> animeModels = body.getAnimeModel();
                // MangaListAdapter renders AnimeModel items here. Each successful response builds
                // a new adapter and grid instead of updating the old ones.
                MangaListAdapter adapter = new MangaListAdapter(getAppContext(), animeModels);
                GridLayoutManager layoutManager = new GridLayoutManager(getAppContext(), 3);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<FollowedAnimePojo> call, Throwable t) {
                Toast.makeText(getAppContext(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same flow as loadFollowedAnime, but it requests the followed manga and shows MangaModel
     * items through MangaAdapter.
     */
    public final void loadFollowedManga(@NonNull String kullanici) {
        MangaShipApi api = ApiClient.getInstance().getService();
        Call<FollowedMangaPojo> call = api.getFollowedManga("API_KEY_PLACEHOLDER", "API_SECRET_PLACEHOLDER", kullanici);
        call.enqueue(new Callback<FollowedMangaPojo>() {
            @Override
            public void onResponse(Call<FollowedMangaPojo> call, Response<FollowedMangaPojo> response) {

                FollowedMangaPojo body = response.body();
                // As in loadFollowedAnime, a missing body is routed to onFailure: a toast is shown
                // and the grid is left untouched.
                if (body == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                ArrayList<MangaModel> mangaModels = body.getMangaModel();
                MangaAdapter adapter = new MangaAdapter(getAppContext(), mangaModels);
                GridLayoutManager layoutManager = new GridLayoutManager(getAppContext(), 3);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<FollowedMangaPojo> call, Throwable t) {
                // Shows the throwable's localized message briefly. For a null body this is the
                // message of the HttpException built from the response.
                Toast.makeText(getAppContext(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Returns the context kept by onAttach. It is null until the fragment has been attached.
     */
    public final Context getAppContext() {
        return _context;
    }

}
