package app.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.dalvilia.Activity.AnimeProfileActivity;
import com.dalvilia.Pojos.news.AnimeProductProfilePojo.AnimeProductProfilePojo;
import com.dalvilia.Pojos.news.AnimeProductProfilePojo.BolumModel;
import com.dalvilia.R;

import java.util.ArrayList;

import app.html.AppPrefs;

public final class AnimeProfileCallback implements jc.d_2<AnimeProductProfilePojo> {
    public final AnimeProfileActivity activity;

    public AnimeProfileCallback(AnimeProfileActivity animeProfileActivity) {
        this.activity = animeProfileActivity;
    }

    @Override
    public final void b(jc.b_2<AnimeProductProfilePojo> call, Throwable t) {
        mb.f_2.f(call, "call");
        mb.f_2.f(t, "t");
        String message = t.getMessage();
        mb.f_2.c(message);
        Toast.makeText(this.activity, message, 0).show();
    }

    @Override
    public final void c(jc.b_2<AnimeProductProfilePojo> call, jc.z_2<AnimeProductProfilePojo> response) {
        mb.f_2.f(call, "call");
        mb.f_2.f(response, "response");
        AnimeProductProfilePojo profile = response.b;
        mb.f_2.c(profile);
        String hataMesaji = profile.getHataMesaji();
        if (hataMesaji != null && !hataMesaji.equals("")) {
            // Logged in from another device: clear the stored session
            if (sb.e_2.i(hataMesaji, "bir başka cihazdan")) {
                mb.f_2.f(this.activity, "context");
                AppPrefs.setUsername(this.activity, "");
                AppPrefs.setPassword(this.activity, "");
                AppPrefs.setLogin(this.activity, false);
                AppPrefs.setVip(this.activity, false);
                AppPrefs.setVipDate(this.activity, "");
                AppPrefs.setEmail(this.activity, "");
                AppPrefs.setToken(this.activity, "");
                AppPrefs.setName(this.activity, "");
                AppPrefs.setBadge(this.activity, 0);
                AppPrefs.setAvatarId(this.activity, "");
                AppPrefs.setUnreadMessageCount(this.activity, 0);
                AppPrefs.clearRole(this.activity);
                AppPrefs.setBlockedMessage(this.activity, "");
                AppPrefs.setBlockedState(this.activity, false);
                AppPrefs.setUserId(this.activity, "");
                AppPrefs.setParentalControl(this.activity, false);
            }
            Toast.makeText(this.activity, hataMesaji, 0).show();
            return;
        }
        AnimeProductProfilePojo detailProfile = response.b;
        mb.f_2.c(detailProfile);
        if (detailProfile.getAnimeDetayModel() != null) {
            AnimeProductProfilePojo adultCheckProfile = response.b;
            mb.f_2.c(adultCheckProfile);
            if (adultCheckProfile.getArti18Durumu()) {
                View inflate = LayoutInflater.from(this.activity).inflate(R.layout.custom_alert_adultwarning, null);
                mb.f_2.e(inflate, "from(this@AnimeProfileAc\u2026alert_adultwarning, null)");
                mb.l_2 objectRef = new mb.l_2<>();
                androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(this.activity);
                objectRef.r = builder.a();
                Button button = (Button) inflate.findViewById(R.id.alert_btn_goahead);
                mb.f_2.e(button, "view.findViewById(R.id.alert_btn_goahead)");
                Button backButton = (Button) inflate.findViewById(R.id.alert_btn_back);
                mb.f_2.e(backButton, "view.findViewById(R.id.alert_btn_back)");
                ((androidx.appcompat.app.b_2) objectRef.r).setCancelable(false);
                button.setOnClickListener(new AdultWarningConfirmListener(this.activity, response, objectRef));
                backButton.setOnClickListener(new AlertBackClickListener(0, this.activity, objectRef));
                ((androidx.appcompat.app.b_2) objectRef.r).e(inflate);
                ((androidx.appcompat.app.b_2) objectRef.r).show();
                return;
            }
            AnimeProfileActivity animeProfileActivity = this.activity;
            AnimeProductProfilePojo shownProfile = response.b;
            mb.f_2.c(shownProfile);
            animeProfileActivity.bindProfile(shownProfile);
            AnimeProfileActivity animeProfileActivity2 = this.activity;
            AnimeProductProfilePojo chapterProfile = response.b;
            mb.f_2.c(chapterProfile);
            ArrayList<BolumModel> lstBolumModel = chapterProfile.getBolumModel();
            AnimeProductProfilePojo historyProfile = response.b;
            mb.f_2.c(historyProfile);
            animeProfileActivity2.showChapters(lstBolumModel, historyProfile.getGecmisModel());
        }
    }
}
