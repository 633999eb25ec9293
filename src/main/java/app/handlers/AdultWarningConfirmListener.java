package app.handlers;

import android.view.View;

import com.dalvilia.Activity.AnimeProfileActivity;
import com.dalvilia.Pojos.news.AnimeProductProfilePojo.AnimeProductProfilePojo;
import com.dalvilia.Pojos.news.AnimeProductProfilePojo.BolumModel;

import java.util.ArrayList;

public final class AdultWarningConfirmListener implements View.OnClickListener {
    public final AnimeProfileActivity activity;
    public final mb.l_2<androidx.appcompat.app.b_2> alertDialog;
    public final jc.z_2<AnimeProductProfilePojo> response;

    public AdultWarningConfirmListener(AnimeProfileActivity animeProfileActivity, jc.z_2<AnimeProductProfilePojo> apiResponse, mb.l_2<androidx.appcompat.app.b_2> objectRef) {
        this.activity = animeProfileActivity;
        this.response = apiResponse;
        this.alertDialog = objectRef;
    }

    @Override
    public final void onClick(View view) {
        AnimeProfileActivity animeProfileActivity = this.activity;
        jc.z_2<AnimeProductProfilePojo> apiResponse = this.response;
        mb.l_2<androidx.appcompat.app.b_2> objectRef = this.alertDialog;
        mb.f_2.f(animeProfileActivity, "this$0");
        mb.f_2.f(apiResponse, "$response");
        mb.f_2.f(objectRef, "$alert");
        AnimeProductProfilePojo profile = apiResponse.b;
        mb.f_2.c(profile);
        animeProfileActivity.bindProfile(profile);
        AnimeProductProfilePojo chapterProfile = apiResponse.b;
        mb.f_2.c(chapterProfile);
        ArrayList<BolumModel> lstBolumModel = chapterProfile.getBolumModel();
        AnimeProductProfilePojo historyProfile = apiResponse.b;
        mb.f_2.c(historyProfile);
        animeProfileActivity.showChapters(lstBolumModel, historyProfile.getGecmisModel());
        objectRef.r.dismiss();
    }
}
