package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.html.AppPrefs;

import com.dalvilia.Pojos.ForPayments.PaymentPojo.PaymentPojo;

import java.util.Objects;

import jc.z_2;

public final class PaymentCallback implements jc.d_2<PaymentPojo> {
    public final BillingManager manager;

    @Override
    public final void c(jc.b_2<PaymentPojo> call, z_2<PaymentPojo> response) {
        Object payment = response.b;
        if (payment != null) {
            boolean isPremium = sb.e_2.i(((PaymentPojo) payment).getMessage(), "Premium");
            if (isPremium) {
                Toast.makeText(manager.getContext(), "Ödeme başarıyla yapıldı!", 0).show();
                Context context = manager.getContext();
                boolean state = manager.getOrderPojo().getState();
                AppPrefs.prefFileName = "Pref_VIP";
                AppPrefs.prefKey = "Pref_VIP";
                SharedPreferences sharedPreferences = context.getSharedPreferences("Pref_VIP", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean(AppPrefs.prefKey, state);
                editor.commit();
                Context dateContext = manager.getContext();
                Object body = response.b;
                Objects.requireNonNull(body);
                String premiumBitisTarihi = ((PaymentPojo) body).getPremiumBitisTarihi();
                AppPrefs.prefKey = "Pref_VipDate";
                AppPrefs.prefFileName = "Pref_VipDate";
                SharedPreferences datePreferences = dateContext.getSharedPreferences("Pref_VipDate", 0);
                SharedPreferences.Editor dateEditor = datePreferences.edit();
                dateEditor.putString(AppPrefs.prefKey, premiumBitisTarihi);
                dateEditor.commit();
            }
        } else {
            Toast.makeText(manager.getContext(), "Ödeme başarısız!", 0).show();
        }
    }

    public PaymentCallback(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override
    public final void b(jc.b_2<PaymentPojo> call, Throwable t) {
        Toast.makeText(manager.getContext(), "Ödeme Bilgisi Aktarılamadı!", 0).show();
    }
}
