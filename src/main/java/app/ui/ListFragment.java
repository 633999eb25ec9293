package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import api.ApiClient;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import api.MangaShipApi;
import app.html.SessionPrefs;

/** The popular list: the most read manga, or anime when the home switch stands on anime (Pref_SwitchTurn). */
public final class ListFragment extends Fragment {
    public RecyclerView recylerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recylerView = new RecyclerView(requireContext());
        MangaShipApi api = ApiClient.getInstance().getService();
        String member = new SessionPrefs(requireContext()).getUsername();
        String side = requireContext().getSharedPreferences("Pref_SwitchTurn", Context.MODE_PRIVATE).getString("Pref_SwitchTurn", "LEFT");
        // baslangic/bitis: the first and the last rank of the list.
        if ("LEFT".equals(side)) {
            api.getPopularMangaList("API_USER_PLACEHOLDER", "API_KEY_PLACEHOLDER", 1, 50, member).enqueue(new PopularMangaCallback(this));
        } else {
            api.getPopularAnimeList("API_USER_PLACEHOLDER", "API_KEY_PLACEHOLDER", 1, 50, member).enqueue(new AnimePopularCallback(this));
        }
        return recylerView;
    }
}
