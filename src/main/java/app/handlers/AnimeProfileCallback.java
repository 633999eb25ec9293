/*
 * Receives the anime profile request result and routes it to the activity. A failure shows the
 * throwable's message as a toast. If a successful body carries a non-empty error message, that
 * message is shown as a toast and nothing is displayed. If the message also reports a login from
 * another device, the stored session preferences are reset first. Otherwise, when the detail model
 * is present, the profile and chapters are shown. For content flagged adult, they are shown only
 * after the user confirms in a non-cancelable warning dialog.
 */
package app.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dalvilia.Activity.AnimeProfileActivity;
import com.dalvilia.Pojos.news.AnimeProductProfilePojo.AnimeProductProfilePojo;
import com.dalvilia.Pojos.news.AnimeProductProfilePojo.BolumModel;
import com.dalvilia.R;

import java.util.ArrayList;

import app.html.AppPrefs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AnimeProfileCallback implements Callback<AnimeProductProfilePojo> {
    public final AnimeProfileActivity activity;

    public AnimeProfileCallback(AnimeProfileActivity animeProfileActivity) {
        this.activity = animeProfileActivity;
    }

    @Override
    public final void onFailure(Call<AnimeProductProfilePojo> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        String message = t.getMessage();
        // A throwable with no message makes this check throw, so no toast appears in that case.
        Intrinsics.checkNotNull(message);
        Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Call<AnimeProductProfilePojo> call, Response<AnimeProductProfilePojo> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        AnimeProductProfilePojo profile = response.body();
        Intrinsics.checkNotNull(profile);
        String hataMesaji = profile.getHataMesaji();
        // Null and the empty string both count as no error. Any other text ends the flow here with
        // a toast and a return.
        if (hataMesaji != null && !hataMesaji.equals("")) {
            // Logged in from another device: clear the stored session
            if (hataMesaji.contains("bir başka cihazdan")) {
                // Every credential and profile preference below is set to an empty string, false
                // or zero, and the role is cleared, before the error toast is shown.
                Intrinsics.checkNotNullParameter(this.activity, "context");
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
            Toast.makeText(this.activity, hataMesaji, Toast.LENGTH_SHORT).show();
            return;
        }
        AnimeProductProfilePojo detailProfile = response.body();
        Intrinsics.checkNotNull(detailProfile);
        // With no detail model, nothing is bound and no toast appears; the callback just returns.
        if (detailProfile.getAnimeDetayModel() != null) {
            AnimeProductProfilePojo adultCheckProfile = response.body();
            Intrinsics.checkNotNull(adultCheckProfile);
            if (adultCheckProfile.getArti18Durumu()) {
                View inflate = LayoutInflater.from(this.activity).inflate(R.layout.custom_alert_adultwarning, null);
                Intrinsics.checkNotNullExpressionValue(inflate, "from(this@AnimeProfileAc\u2026alert_adultwarning, null)");
                // The dialog is kept in a Ref.ObjectRef so that both button listeners created
                // below reach the same instance and can dismiss it.
                Ref.ObjectRef objectRef = new Ref.ObjectRef<>();
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                objectRef.element = builder.create();
                Button button = (Button) inflate.findViewById(R.id.alert_btn_goahead);
                Intrinsics.checkNotNullExpressionValue(button, "view.findViewById(R.id.alert_btn_goahead)");
                Button backButton = (Button) inflate.findViewById(R.id.alert_btn_back);
                Intrinsics.checkNotNullExpressionValue(backButton, "view.findViewById(R.id.alert_btn_back)");
                ((AlertDialog) objectRef.element).setCancelable(false);
                button.setOnClickListener(new AdultWarningConfirmListener(this.activity, response, objectRef));
                backButton.setOnClickListener(new AlertBackClickListener(0, this.activity, objectRef));
                ((AlertDialog) objectRef.element).setView(inflate);
                ((AlertDialog) objectRef.element).show();
                // Return so the profile is not bound yet; the confirm button's
                // AdultWarningConfirmListener performs the same binding later.
                return;
            }
            // Content that is not flagged adult: bind the profile first, then show the chapters,
            // in the same order that AdultWarningConfirmListener uses.
            AnimeProfileActivity animeProfileActivity = this.activity;
            AnimeProductProfilePojo shownProfile = response.body();
            Intrinsics.checkNotNull(shownProfile);
            animeProfileActivity.bindProfile(shownProfile);
            AnimeProfileActivity animeProfileActivity2 = this.activity;
            AnimeProductProfilePojo chapterProfile = response.body();
            Intrinsics.checkNotNull(chapterProfile);
            ArrayList<BolumModel> lstBolumModel = chapterProfile.getBolumModel();
            AnimeProductProfilePojo historyProfile = response.body();
            Intrinsics.checkNotNull(historyProfile);
            animeProfileActivity2.showChapters(lstBolumModel, historyProfile.getGecmisModel());
        }
    }
}
