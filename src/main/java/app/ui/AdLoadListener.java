/*
 * Shows or hides a HomeFragment's imgRozet image depending on whether a rewarded ad loaded. On
 * failure the image is hidden. On success it is shown, and its click handler becomes a
 * DiscordOrAdClickListener built with the argument 1, the freshly loaded ad and the fragment, so
 * each successful load replaces the click target with the newest ad.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.handlers.DiscordOrAdClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadListener extends RewardedAdLoadCallback {
    public final HomeFragment host;

    public AdLoadListener(HomeFragment homeFragment) {
        this.host = homeFragment;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        Log.d("reklam failed", loadError.toString());
        ImageView imgRozet = host.imgRozet;
        // imgRozet must already be bound on the host. A null field throws
        // UninitializedPropertyAccessException instead of skipping the update.
        if (imgRozet != null) {
            // Visibility 8 is View.GONE, so the image takes no layout space while no ad is ready.
            imgRozet.setVisibility(8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("imgRozet");
            throw null;
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        RewardedAd mRewardedVideoAd = rewardedAd;
        Intrinsics.checkNotNullParameter(mRewardedVideoAd, "mRewardedVideoAd");
        Log.d("reklam loaded", "Ad was loaded.");
        ImageView imgRozet = host.imgRozet;
        if (imgRozet != null) {
            // Visibility 0 is View.VISIBLE.
            imgRozet.setVisibility(0);
            View imgRozet2 = host.imgRozet;
            if (imgRozet2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imgRozet");
                throw null;
            }
            imgRozet2.setOnClickListener(new DiscordOrAdClickListener(1, mRewardedVideoAd, host));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imgRozet");
        throw null;
    }
}
