package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvilia.Pojos.User.PromotionPojo.PromotionPojo;

import app.html.AppPrefs;

public final class PromotionCallback implements jc.d_2<PromotionPojo> {
    public final UserProfileFragment host;

    public PromotionCallback(UserProfileFragment userProfileFragment) {
        this.host = userProfileFragment;
    }

    @Override
    public final void b(jc.b_2<PromotionPojo> apiCall, Throwable th) {
        mb.f_2.f(apiCall, "call");
        mb.f_2.f(th, "t");
        View sendPromotionButton = host.btn_sendPromotion;
        if (sendPromotionButton != null) {
            sendPromotionButton.setEnabled(true);
        } else {
            mb.f_2.l("btn_sendPromotion");
            throw null;
        }
    }

    @Override
    public final void c(jc.b_2<PromotionPojo> apiCall, jc.z_2<PromotionPojo> apiResponse) {
        mb.f_2.f(apiCall, "call");
        mb.f_2.f(apiResponse, "response");
        View sendPromotionButton = host.btn_sendPromotion;
        if (sendPromotionButton != null) {
            sendPromotionButton.setEnabled(true);
            Object obj = apiResponse.b;
            mb.f_2.c(obj);
            PromotionPojo promotionPojo = (PromotionPojo) obj;
            Context fragmentContext = host.getFragmentContext();
            Object obj2 = apiResponse.b;
            mb.f_2.c(obj2);
            Toast.makeText(fragmentContext, ((PromotionPojo) obj2).getMessage(), 1).show();
            if (promotionPojo.getPremiumBitisTarihi() != null) {
                Context fragmentContext2 = host.getFragmentContext();
                String premiumBitisTarihi = promotionPojo.getPremiumBitisTarihi();
                mb.f_2.c(premiumBitisTarihi);
                AppPrefs.prefKey = "Pref_VipDate";
                AppPrefs.prefFileName = "Pref_VipDate";
                SharedPreferences sharedPreferences = fragmentContext2.getSharedPreferences("Pref_VipDate", 0);
                mb.f_2.e(sharedPreferences, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString(AppPrefs.prefKey, premiumBitisTarihi);
                edit.commit();
                TextView textView = host.txtPremiumDate;
                mb.f_2.c(textView);
                String premiumBitisTarihi2 = promotionPojo.getPremiumBitisTarihi();
                mb.f_2.c(premiumBitisTarihi2);
                textView.setText(premiumBitisTarihi2);
            }
            if (promotionPojo.getRozet() != 0) {
                Context fragmentContext3 = host.getFragmentContext();
                int rozet = promotionPojo.getRozet();
                AppPrefs.prefKey = "Pref_Rozet";
                AppPrefs.prefFileName = "Pref_Rozet";
                SharedPreferences rozetPreferences = fragmentContext3.getSharedPreferences("Pref_Rozet", 0);
                mb.f_2.e(rozetPreferences, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
                SharedPreferences.Editor rozetEdit = rozetPreferences.edit();
                rozetEdit.putInt(AppPrefs.prefKey, rozet);
                rozetEdit.commit();
                return;
            }
            return;
        }
        mb.f_2.l("btn_sendPromotion");
        throw null;
    }
}
