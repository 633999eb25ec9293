/*
 * One click listener class serves two unrelated buttons, chosen by type. Type 0 opens a
 * translation group's Discord address with an ACTION_VIEW intent. Any other type shows a rewarded
 * ad over the home fragment's activity.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.HomeFragment;
import app.ui.RewardAdListener;

import com.dalvilia.Activity.TranslationGroupProfileActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.dalvilia.Pojos.TranslationGroup.TranslationGroupInformationPojo.TranslationGroupInformationPojo;
import kotlin.jvm.internal.Intrinsics;

public final class DiscordOrAdClickListener implements View.OnClickListener {

	public final int type;
	/**
	 * target and item are untyped and cast in onClick according to type, so a mismatched pair
	 * throws ClassCastException only when the button is clicked.
	 */
	public final Object target;
	public final Object item;

	public DiscordOrAdClickListener(int type, Object target, Object item) {
		this.type = type;
		this.target = target;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		switch (type) {
			case 0:
				TranslationGroupProfileActivity translationGroupProfileActivity = (TranslationGroupProfileActivity) target;
				TranslationGroupInformationPojo translationGroupInformationPojo = (TranslationGroupInformationPojo) item;
				Intrinsics.checkNotNullParameter(translationGroupProfileActivity, "this$0");
				Intrinsics.checkNotNullParameter(translationGroupInformationPojo, "$item");
				// ACTION_VIEW on the parsed address lets the system pick a handler; if no activity
				// can handle it, startActivity throws.
				translationGroupProfileActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(translationGroupInformationPojo.getDiscordAddress())));
				return;
			default:
				// Every type other than 0 lands here, so target must be the RewardedAd and item
				// the HomeFragment.
				RewardedAd rewardedAd = (RewardedAd) target;
				HomeFragment homeFragment = (HomeFragment) item;
				Intrinsics.checkNotNullParameter(rewardedAd, "$mRewardedVideoAd");
				Intrinsics.checkNotNullParameter(homeFragment, "this$0");
				rewardedAd.show(homeFragment.requireActivity(), new RewardAdListener(homeFragment));
		}
	}
}
