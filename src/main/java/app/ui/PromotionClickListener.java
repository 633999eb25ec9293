package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import api.MangaShipApi;
import app.html.AppPrefs;

public final class PromotionClickListener implements View.OnClickListener {
    public final UserProfileFragment host;

    public PromotionClickListener(UserProfileFragment userProfileFragment) {
        this.host = userProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        UserProfileFragment userProfileFragment = this.host;
        int defaultValue = UserProfileFragment.defaultValue;
        mb.f_2.f(userProfileFragment, "this$0");
        EditText promotionCodeInput = userProfileFragment.edt_promotionCode;
        if (promotionCodeInput == null) {
            mb.f_2.l("edt_promotionCode");
            throw null;
        } else if (!promotionCodeInput.getText().toString().equals("")) {
            View sendPromotionButton = userProfileFragment.btn_sendPromotion;
            if (sendPromotionButton != null) {
                sendPromotionButton.setEnabled(false);
                MangaShipApi mangaShipApi = (MangaShipApi) androidx.appcompat.widget.n_2.d().b();
                Context fragmentContext = userProfileFragment.getFragmentContext();
                AppPrefs.prefFileName = "Pref_Username";
                AppPrefs.prefKey = "Pref_Username";
                SharedPreferences sharedPreferences = fragmentContext.getSharedPreferences("Pref_Username", 0);
                mb.f_2.e(sharedPreferences, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
                String valueOf = String.valueOf(sharedPreferences.getString(AppPrefs.prefKey, ""));
                EditText promotionCodeInput2 = userProfileFragment.edt_promotionCode;
                if (promotionCodeInput2 != null) {
                    mangaShipApi.getPromotion("API_USER_PLACEHOLDER", "API_KEY_PLACEHOLDER", valueOf, promotionCodeInput2.getText().toString()).g(new PromotionCallback(userProfileFragment));
                    return;
                }
                mb.f_2.l("edt_promotionCode");
                throw null;
            }
            mb.f_2.l("btn_sendPromotion");
            throw null;
        }
    }
}
