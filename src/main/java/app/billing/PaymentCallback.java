/*
 * Handles the backend's reply to the payment report. A body whose message contains "Premium"
 * counts as success. In that case it shows a toast, stores the order's state flag in Pref_VIP and
 * stores the premium end date from the reply in Pref_VipDate. A null body or a failed call only
 * shows a toast, and a body without that word changes nothing.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.html.AppPrefs;

import com.dalvilia.Pojos.ForPayments.PaymentPojo.PaymentPojo;

import java.util.Objects;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class PaymentCallback implements Callback<PaymentPojo> {
    public final BillingManager manager;

    @Override
    public final void onResponse(Call<PaymentPojo> call, Response<PaymentPojo> response) {
        Object payment = response.body();
        if (payment != null) {
            // The check is a case-sensitive substring match on the message.
            boolean isPremium = ((PaymentPojo) payment).getMessage().contains("Premium");
            if (isPremium) {
                Toast.makeText(manager.getContext(), "Ödeme başarıyla yapıldı!", Toast.LENGTH_SHORT).show();
                Context context = manager.getContext();
                // ConsumeResponseHandler set this flag to true before sending the report, so a
                // successful reply stores true.
                boolean state = manager.getOrderPojo().getState();
                AppPrefs.prefFileName = "Pref_VIP";
                AppPrefs.prefKey = "Pref_VIP";
                SharedPreferences sharedPreferences = context.getSharedPreferences("Pref_VIP", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean(AppPrefs.prefKey, state);
                // commit writes synchronously, so the VIP flag is on disk before the end date is
                // written.
                editor.commit();
                Context dateContext = manager.getContext();
                Object body = response.body();
                Objects.requireNonNull(body);
                String premiumBitisTarihi = ((PaymentPojo) body).getPremiumBitisTarihi();
                // The shared static key and file name are switched to the date pair before the
                // second write.
                AppPrefs.prefKey = "Pref_VipDate";
                AppPrefs.prefFileName = "Pref_VipDate";
                SharedPreferences datePreferences = dateContext.getSharedPreferences("Pref_VipDate", 0);
                SharedPreferences.Editor dateEditor = datePreferences.edit();
                dateEditor.putString(AppPrefs.prefKey, premiumBitisTarihi);
                dateEditor.commit();
            }
        } else {
            Toast.makeText(manager.getContext(), "Ödeme başarısız!", Toast.LENGTH_SHORT).show();
        }
    }

    public PaymentCallback(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override
    public final void onFailure(Call<PaymentPojo> call, Throwable t) {
        // Called on a network error or when the reply cannot be converted, so nothing is stored.
        Toast.makeText(manager.getContext(), "Ödeme Bilgisi Aktarılamadı!", Toast.LENGTH_SHORT).show();
    }
}
