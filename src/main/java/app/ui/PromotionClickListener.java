/*
 * Sends the promotion code typed into a UserProfileFragment to the server. A tap with an empty
 * field does nothing. Otherwise the send button is disabled, the stored username is read, and the
 * code is submitted with a PromotionCallback, which enables the button again on failure and on
 * success.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import api.ApiClient;
import api.MangaShipApi;
import app.html.AppPrefs;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionClickListener implements View.OnClickListener {
    public final UserProfileFragment host;

    public PromotionClickListener(UserProfileFragment userProfileFragment) {
        this.host = userProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        UserProfileFragment userProfileFragment = this.host;
        Intrinsics.checkNotNullParameter(userProfileFragment, "this$0");
        EditText promotionCodeInput = userProfileFragment.edtPromotionCode;
        if (promotionCodeInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edt_promotionCode");
            throw null;
        } else if (!promotionCodeInput.getText().toString().equals("")) {
            View sendPromotionButton = userProfileFragment.btn_sendPromotion;
            if (sendPromotionButton != null) {
                // Disabling the button first stops repeated taps from sending more requests while
                // one is pending.
                sendPromotionButton.setEnabled(false);
                MangaShipApi mangaShipApi = ApiClient.getInstance().getService();
                Context fragmentContext = userProfileFragment.getFragmentContext();
                // The static AppPrefs fields are set to Pref_Username before the read, because
                // every preference user shares them.
                AppPrefs.prefFileName = "Pref_Username";
                AppPrefs.prefKey = "Pref_Username";
                SharedPreferences sharedPreferences = fragmentContext.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
                // With no stored username this is the empty string, which is still sent.
                String username = String.valueOf(sharedPreferences.getString(AppPrefs.prefKey, ""));
                EditText promotionCodeInput2 = userProfileFragment.edtPromotionCode;
                if (promotionCodeInput2 != null) {
                    // The code is read again from the field at send time, so it matches what was
                    // checked above.
                    mangaShipApi.getPromotion("API_USER_PLACEHOLDER", "API_KEY_PLACEHOLDER", username, promotionCodeInput2.getText().toString()).enqueue(new PromotionCallback(userProfileFragment));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("edt_promotionCode");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("btn_sendPromotion");
            throw null;
        }
    }
}
