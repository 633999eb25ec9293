/*
 * Runs when the user finishes a rewarded ad shown from a HomeFragment. It sends the reward amount
 * with the stored username to the changeRozet endpoint and hands the result to
 * RozetChangeCallback. It also passes a SessionPrefs built from the fragment's context, which the
 * callback uses to save the new rozet count.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.html.AppPrefs;
import app.html.SessionPrefs;
import api.ApiClient;
import api.MangaShipApi;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RewardAdListener implements OnUserEarnedRewardListener {
    public final HomeFragment host;

    public RewardAdListener(HomeFragment homeFragment) {
        this.host = homeFragment;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        HomeFragment homeFragment = this.host;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // The reward amount from the ad is passed through unchanged as the change value.
        int amount = rewardItem.getAmount();
        String type = rewardItem.getType();
        Intrinsics.checkNotNullExpressionValue(type, "it.type");
        Ref.ObjectRef<SessionPrefs> sessionPrefsRef = new Ref.ObjectRef<>();
        // Wrapped in a Ref.ObjectRef so the callback can read it later through the same holder.
        sessionPrefsRef.element = new SessionPrefs(homeFragment.requireContext());
        MangaShipApi mangaShipApi = (MangaShipApi) ApiClient.getInstance().getService();
        // requireContext throws IllegalStateException if the fragment is detached by the time the
        // reward arrives.
        Context context = homeFragment.requireContext();
        AppPrefs.prefFileName = "Pref_Username";
        AppPrefs.prefKey = "Pref_Username";
        SharedPreferences sharedPreferences = context.getSharedPreferences("Pref_Username", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
        mangaShipApi.changeRozet("API_USER_PLACEHOLDER", "API_KEY_PLACEHOLDER", String.valueOf(sharedPreferences.getString(AppPrefs.prefKey, "")), amount, 0).enqueue(new RozetChangeCallback(homeFragment, sessionPrefsRef));
        Log.d("reklam loaded", "User earned the reward.");
    }
}
