/*
 * Handles a tap on the confirm button of the adult-content warning dialog. It binds the already
 * fetched profile response to the activity, passes the BolumModel list and the getGecmisModel()
 * value to showChapters, and then dismisses the dialog held in the shared reference.
 */
package app.handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dalvilia.Activity.AnimeProfileActivity;
import com.dalvilia.Pojos.news.AnimeProductProfilePojo.AnimeProductProfilePojo;
import com.dalvilia.Pojos.news.AnimeProductProfilePojo.BolumModel;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import retrofit2.Response;

public final class AdultWarningConfirmListener implements View.OnClickListener {
    public final AnimeProfileActivity activity;
    /**
     * AnimeProfileCallback fills element with the created dialog before it builds this listener,
     * so element is already set when a click arrives.
     */
    public final Ref.ObjectRef<AlertDialog> alertDialog;
    public final Response<AnimeProductProfilePojo> response;

    public AdultWarningConfirmListener(AnimeProfileActivity animeProfileActivity, Response<AnimeProductProfilePojo> apiResponse, Ref.ObjectRef<AlertDialog> objectRef) {
        this.activity = animeProfileActivity;
        this.response = apiResponse;
        this.alertDialog = objectRef;
    }

    @Override
    public final void onClick(View view) {
        AnimeProfileActivity animeProfileActivity = this.activity;
        Response<AnimeProductProfilePojo> apiResponse = this.response;
        Ref.ObjectRef<AlertDialog> objectRef = this.alertDialog;
        Intrinsics.checkNotNullParameter(animeProfileActivity, "this$0");
        Intrinsics.checkNotNullParameter(apiResponse, "$response");
        Intrinsics.checkNotNullParameter(objectRef, "$alert");
        // The body is read three times and each read is null-checked, so a response without a body
        // throws here before anything is bound.
        AnimeProductProfilePojo profile = apiResponse.body();
        Intrinsics.checkNotNull(profile);
        animeProfileActivity.bindProfile(profile);
        AnimeProductProfilePojo chapterProfile = apiResponse.body();
        Intrinsics.checkNotNull(chapterProfile);
        ArrayList<BolumModel> lstBolumModel = chapterProfile.getBolumModel();
        AnimeProductProfilePojo historyProfile = apiResponse.body();
        Intrinsics.checkNotNull(historyProfile);
        animeProfileActivity.showChapters(lstBolumModel, historyProfile.getGecmisModel());
        // Dismissal comes last, so the profile and chapters are already in place when the dialog
        // closes.
        objectRef.element.dismiss();
    }
}
