/*
 * Robolectric tests drive the app from login, through the profile's VIP button, into the payment
 * options screen, with a stub server started before each test. tapVipButton and paymentOptions
 * form the shared path. They log in, open the information tab and tap the VIP button, then wait
 * until the bank spinner and a package price are both shown. Tests then read the bank-transfer
 * tab, or use buy to pick a package on the second tab. Each result is checked in the latest toast,
 * in the orders that StubServer.db recorded and in the Pref_VIP and Pref_VipDate preferences the
 * app writes.
 */
package com.dalvilia;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import app.billing.BillingManager;
import device.Device;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 60: the profile's VIP button, the bank-transfer tab and the Play purchase. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * Runs before every test so the stub server is up before the app makes its first request; the
     * tests read and edit StubServer.db directly.
     */
    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void bankTransferTabShowsBanksPricesAndCopiesIban() throws Exception {
        Device device = paymentOptions();
        List<String> texts = device.texts();
        // containsAll ignores order and any extra texts, so this only proves that the fixed labels
        // and both prices of each listed package are visible somewhere on screen.
        assertTrue(texts.containsAll(List.of("IBAN", "Tıkla-Öde", "Havale açıklamasına kullanıcı adınızı yazınız.",
                "1 Aylık VIP", "9.99₺", "8.99₺", "12 Aylık VIP", "54.99₺", "49.99₺")));

        ((Spinner) device.find("ftIban_spinner", 0)).setSelection(2);
        // Spinner position 2 is the third bank; settling lets the selection listener fill the
        // three detail fields before they are read.
        device.settle(300);
        assertEquals("Deneme Katılım", device.text("ftIban_txt_banka"));
        assertEquals("Mert Demir", device.text("ftIban_txt_adsoyad"));
        assertEquals("TR00 0000 0000 0000 0000 0000 02", device.text("ftIban_txt_iban"));

        // The copy icon must both toast and put the shown IBAN on the system clipboard, which
        // Robolectric keeps so the test can read the clip back.
        device.tap("ftIban_img_copy");
        assertEquals("IBAN kopyalandı!", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) device.current().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("TR00 0000 0000 0000 0000 0000 02", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The question icon opens the FAQ list, where each question and each answer appear as
        // separate texts.
        device.tap("ftIban_img_sss");
        device.settle(300);
        assertTrue(device.texts().containsAll(List.of("Soru: Havale ne zaman onaylanır?",
                "Cevap: Mesai saatlerinde en geç 24 saat içinde.", "Soru: VIP neler sağlar?")));
    }

    @Test
    public void playPurchaseEndsUnpaid() throws Exception {
        Device device = paymentOptions();
        // device.texts() already includes the packages of the Tıkla-Öde tab here, before buy
        // selects that tab.
        assertTrue(device.texts().containsAll(List.of("VIP Paketleri", "mangavip_01", "₺5,99", "mangavip_03", "₺14,99")));
        // Seven package rows are bound; buy(device, 2) relies on row 2 existing.
        assertEquals(7, ((RecyclerView) device.find("FtBillingAlert_recyclerView", 0)).getAdapter().getItemCount());
        buy(device, 2);
        // With no purchase delivered, the tap on row 2 ends in the unpaid toast, nothing reaches
        // the server's orders and Pref_VIP keeps its false default.
        assertEquals("Ödeme Yapılmadı !", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StubServer.db.getAsJsonArray("orders").size());
        assertFalse(pref("Pref_VIP").getBoolean("Pref_VIP", false));
    }

    @Test
    public void paidPurchaseSendsOrderAndStoresVip() throws Exception {
        Device device = paymentOptions();
        // The user starts without VIP, so the later true value can only come from the purchase
        // handled below.
        assertFalse(pref("Pref_VIP").getBoolean("Pref_VIP", false));
        buy(device, 2);
        // the billing stand-in never pays: the test hands a paid purchase to the app's listener, as Play would
        Purchase paid = new Purchase("{\"orderId\":\"GPA.0001\",\"purchaseToken\":\"tok1\",\"productId\":\"mangavip_03\"}", "");
        // Response code 0 is BillingResponseCode.OK, so the listener treats the single purchase in
        // the list as successful.
        BillingManager.instance.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(),
                Collections.singletonList(paid));
        // The order is handled asynchronously, so the test polls Pref_VIP for up to 10 seconds
        // instead of asserting at once.
        assertTrue(device.waitFor(() -> pref("Pref_VIP").getBoolean("Pref_VIP", false), 10000));

        assertEquals("Ödeme başarıyla yapıldı!", ShadowToast.getTextOfLatestToast());
        JsonObject order = StubServer.db.getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("deneme", order.get("Username").getAsString());
        assertEquals("GPA.0001", order.get("GoogleSiparisID").getAsString());
        // getAsInt truncates, so the stored amount for the mangavip_03 package must read as 15
        // even though the list shows ₺14,99.
        assertEquals(15, order.get("Tutar").getAsInt());
        // The end date stored with the order on the server must be the same string the app kept in
        // Pref_VipDate.
        assertEquals(order.get("BitisTarihi").getAsString(), pref("Pref_VipDate").getString("Pref_VipDate", ""));
    }

    @Test
    public void nullAnswerShowsBos() throws Exception {
        // Without the payment entry in the stub data the answer to the VIP button carries nothing,
        // so the app toasts Boş and never opens the payment options.
        StubServer.db.remove("payment");
        Device device = tapVipButton();
        assertTrue(device.waitFor(() -> "Boş".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(device.shown("ftIban_spinner"));
    }

    /** Logs in and taps the VIP button on the profile's information tab. */
    private static Device tapVipButton() throws Exception {
        Device device = Flows.start();
        Flows.login(device, "deneme", "deneme123");
        // The VIP button sits on the BİLGİLER tab, which is chosen by its label text.
        device.tapText("BİLGİLER");
        device.realClock = true;
        device.settle(600);
        device.tap("ftUserProfile_btn_vip");
        return device;
    }

    /** Logs in and opens the payment options from the profile's VIP button. */
    private static Device paymentOptions() throws Exception {
        Device device = tapVipButton();
        // Both the bank spinner and a package price must be shown, so callers can use either tab
        // right away.
        assertTrue(device.waitFor(() -> device.shown("ftIban_spinner") && device.shown("custom_rec_txtOrderPrice"), 10000));
        return device;
    }

    /** Opens the Tıkla-Öde tab and taps the package at that row. */
    private static void buy(Device device, int row) throws Exception {
        ((TabLayout) device.find("ftPaymentOptions_tabLayout", 0)).getTabAt(1).select();
        // Tab index 1 is the Tıkla-Öde tab; settling lets its list lay out, because
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out.
        device.settle(300);
        RecyclerView packages = (RecyclerView) device.find("FtBillingAlert_recyclerView", 0);
        packages.findViewHolderForAdapterPosition(row).itemView.performClick();
        device.settle(300);
    }

    private static SharedPreferences pref(String name) {
        // Each name is both the preferences file and its key, as in
        // pref("Pref_VIP").getBoolean("Pref_VIP", false).
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
