/*
 * Handles the result of redeeming a promotion code for a UserProfileFragment.
 * PromotionClickListener disables the send button before the request, and this callback enables it
 * again on failure and on success. On success the server's message is shown as a toast. When they
 * are present, the returned premium end date and rozet count are written to their own preference
 * files, and the date is also shown in txt_premiumDate.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvilia.Pojos.User.PromotionPojo.PromotionPojo;

import app.html.AppPrefs;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class PromotionCallback implements Callback<PromotionPojo> {
    public final UserProfileFragment host;

    public PromotionCallback(UserProfileFragment userProfileFragment) {
        this.host = userProfileFragment;
    }

    @Override
    public final void onFailure(Call<PromotionPojo> apiCall, Throwable th) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        // The button must be bound on the fragment. A null field throws
        // UninitializedPropertyAccessException.
        View sendPromotionButton = host.btn_sendPromotion;
        if (sendPromotionButton != null) {
            sendPromotionButton.setEnabled(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("btn_sendPromotion");
            throw null;
        }
    }

    @Override
    public final void onResponse(Call<PromotionPojo> apiCall, Response<PromotionPojo> apiResponse) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        // A server error reaches onFailure, which gives the button back.
        if (apiResponse.body() == null) {
            onFailure(apiCall, new HttpException(apiResponse));
            return;
        }
        View sendPromotionButton = host.btn_sendPromotion;
        if (sendPromotionButton != null) {
            sendPromotionButton.setEnabled(true);
            Object obj = apiResponse.body();
            Intrinsics.checkNotNull(obj);
            PromotionPojo promotionPojo = (PromotionPojo) obj;
            Context fragmentContext = host.getFragmentContext();
            Object obj2 = apiResponse.body();
            Intrinsics.checkNotNull(obj2);
            // Duration 1 is Toast.LENGTH_LONG, so the server message stays longer than the short
            // error toasts.
            Toast.makeText(fragmentContext, ((PromotionPojo) obj2).getMessage(), 1).show();
            // A null date means no premium change, and the stored date and the text view are then
            // left as they were.
            if (promotionPojo.getPremiumBitisTarihi() != null) {
                Context fragmentContext2 = host.getFragmentContext();
                String premiumBitisTarihi = promotionPojo.getPremiumBitisTarihi();
                Intrinsics.checkNotNull(premiumBitisTarihi);
                // The shared static AppPrefs key and file name are overwritten here and both name
                // Pref_VipDate. Mode 0 is Context.MODE_PRIVATE.
                AppPrefs.prefKey = "Pref_VipDate";
                AppPrefs.prefFileName = "Pref_VipDate";
                SharedPreferences sharedPreferences = fragmentContext2.getSharedPreferences("Pref_VipDate", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString(AppPrefs.prefKey, premiumBitisTarihi);
                // commit writes synchronously, so this callback waits until the file is saved.
                edit.commit();
                TextView textView = host.txt_premiumDate;
                // txt_premiumDate must be bound. A null view throws NullPointerException after the
                // date has already been saved.
                Intrinsics.checkNotNull(textView);
                String premiumBitisTarihi2 = promotionPojo.getPremiumBitisTarihi();
                Intrinsics.checkNotNull(premiumBitisTarihi2);
                textView.setText(premiumBitisTarihi2);
            }
            // A rozet of 0 is treated as no change, so a returned zero never overwrites the stored
            // count.
            if (promotionPojo.getRozet() != 0) {
                Context fragmentContext3 = host.getFragmentContext();
                int rozet = promotionPojo.getRozet();
                AppPrefs.prefKey = "Pref_Rozet";
                AppPrefs.prefFileName = "Pref_Rozet";
                SharedPreferences rozetPreferences = fragmentContext3.getSharedPreferences("Pref_Rozet", 0);
                Intrinsics.checkNotNullExpressionValue(rozetPreferences, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
                SharedPreferences.Editor rozetEdit = rozetPreferences.edit();
                rozetEdit.putInt(AppPrefs.prefKey, rozet);
                rozetEdit.commit();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("btn_sendPromotion");
        throw null;
    }
}
