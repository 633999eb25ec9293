package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.util.Log;

import h4.j2_2;

import k5.l60;
import k5.t90;

import app.html.AppPrefs;
import app.html.SessionPrefs;
import api.MangaShipApi;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RewardAdListener implements a4.m_2 {
    public final HomeFragment host;

    public RewardAdListener(HomeFragment homeFragment) {
        this.host = homeFragment;
    }

    @Override
    public final void a(j2_2 rewardItem) {
        HomeFragment homeFragment = this.host;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        l60 delegate = (l60) rewardItem.s;
        int i = 0;
        if (delegate != null) {
            try {
                i = delegate.R2();
            } catch (RemoteException e) {
                t90.h("Could not forward getAmount to RewardItem", e);
            }
        }
        l60 delegate2 = (l60) rewardItem.s;
        String type = null;
        if (delegate2 != null) {
            try {
                type = delegate2.h();
            } catch (RemoteException e2) {
                t90.h("Could not forward getType to RewardItem", e2);
            }
        }
        Intrinsics.checkNotNullExpressionValue(type, "it.type");
        Ref.ObjectRef<SessionPrefs> objectRef = new Ref.ObjectRef<>();
        objectRef.element = new SessionPrefs(homeFragment.requireContext());
        MangaShipApi mangaShipApi = (MangaShipApi) androidx.appcompat.widget.ApiClient.getInstance().getService();
        Context context = homeFragment.requireContext();
        AppPrefs.prefFileName = "Pref_Username";
        AppPrefs.prefKey = "Pref_Username";
        SharedPreferences sharedPreferences = context.getSharedPreferences("Pref_Username", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
        mangaShipApi.changeRozet("API_USER_PLACEHOLDER", "API_KEY_PLACEHOLDER", String.valueOf(sharedPreferences.getString(AppPrefs.prefKey, "")), i, 0).g(new RozetChangeCallback(homeFragment, objectRef));
        Log.d("reklam loaded", "User earned the reward.");
    }
}
