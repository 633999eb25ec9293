package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import a4.j_2;
import r4.a_2;
import r4.b_2;

import app.handlers.DiscordOrAdClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadListener extends b_2 implements Toolbar.f_2 {
    public final HomeFragment host;

    public AdLoadListener(HomeFragment homeFragment) {
        this.host = homeFragment;
    }

    @Override
    public final void b(j_2 loadError) {
        Log.d("reklam failed", loadError.toString());
        ImageView imgRozet = host.imgRozet;
        if (imgRozet != null) {
            imgRozet.setVisibility(8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("imgRozet");
            throw null;
        }
    }

    @Override
    public final void c(Object obj) {
        a_2 mRewardedVideoAd = (a_2) obj;
        Intrinsics.checkNotNullParameter(mRewardedVideoAd, "mRewardedVideoAd");
        Log.d("reklam loaded", "Ad was loaded.");
        ImageView imgRozet = host.imgRozet;
        if (imgRozet != null) {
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
