/*
 * Checks the app's start-up path under Robolectric: the splash screen's version and connection
 * checks, reaching the main screen, the saved login, the wish form, push notifications and exiting
 * with back. StubServer is started before every test. Some tests edit StubServer.db, a Gson
 * JsonObject, so that the app sees different server data. Outcomes are read from the toast shadow,
 * the top activity and its intent extras, shared preferences, and records the app leaves in
 * StubServer.db. The offline test swaps the api.base_url system property and clears ApiClient's
 * cached instance by reflection, then restores both in finally.
 */
package com.dalvilia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Spinner;

import api.ApiClient;

import com.dalvilia.Activity.MainActivity;
import com.dalvilia.Activity.MangaProfileActivity;
import com.dalvilia.Activity.MangaReadingActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.image.ImageConfig;
import device.Device;
import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6: the splash screen to the main screen (jobs 1-8). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void splashReachesTheMainScreenWithItsTabs() throws Exception {
        Device device = Flows.start();
        // Start-up is expected to leave ImageConfig.baseUrl at StubServer's root URL.
        assertEquals(StubServer.rootUrl(), ImageConfig.baseUrl);
        assertEquals(4, ((TabLayout) device.find("actMain_tabLayoutMenu", 0)).getTabCount());
        // The four tabs each have one custom_tab_icon view.
        assertEquals(4, device.all("custom_tab_icon").size());
        // The third tab (index 2) shows the login button while no one is logged in.
        device.tap("custom_tab_icon", 2);
        device.settle(300);
        assertTrue(device.shown("ftLogin_btn_Login"));
    }

    @Test
    public void aRejectedVersionShowsTheUpdateButton() throws Exception {
        // With versionName set to 2.0.0 in the server data, the splash is expected to refuse the
        // app's version and stay on screen.
        StubServer.db.getAsJsonObject("app").addProperty("versionName", "2.0.0");
        Device device = new Device();
        device.launch();
        assertTrue(device.waitFor(() -> device.shown("ActSplash_btn_updateapk"), 10000));
        assertEquals("Versiyon Doğrulanamadı,Uygulamayı Güncelleyin!", ShadowToast.getTextOfLatestToast());
        assertEquals("SplashScreenActivity", device.current().getClass().getSimpleName());
        // A refused version shows the update button but not the offline button, unlike the
        // server-down case below.
        assertFalse(device.shown("ActSplash_btn_offlinekeep"));

        Context app = RuntimeEnvironment.getApplication();
        // The storage permission is granted before update is tapped, so the download goes ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        device.tap("ActSplash_btn_updateapk");
        // The install intent names no component, so Device puts it in outside instead of opening
        // an activity, and the wait polls until it arrives.
        assertTrue(device.waitFor(() -> !device.outside.isEmpty(), 10000));
        Intent install = device.outside.get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.dalvilia.fileprovider/apk/update.apk", install.getDataString());
        // The downloaded update.apk in the app's external files dir must match the served file
        // byte for byte.
        byte[] served = Files.readAllBytes(Paths.get("stubs/server/files/apk/app-update.apk"));
        assertArrayEquals(served, Files.readAllBytes(new File(app.getExternalFilesDir(null), "update.apk").toPath()));
    }

    @Test
    public void theServerDownShowsTheOfflineButtonsAndContinueOfflineOpensTheMainScreen() throws Exception {
        String baseUrl = System.getProperty("api.base_url");
        // Port 1 on localhost is used as an address the app cannot reach. The cached client is
        // cleared so that the new base URL is used.
        System.setProperty("api.base_url", "http://127.0.0.1:1/api/");
        resetApiClient();
        try {
            Device device = new Device();
            device.launch();
            assertTrue(device.waitFor(() -> device.shown("ActSplash_btn_offlinekeep"), 10000));
            assertEquals("İnternet Bağlantınızı Kontrol Edin!", ShadowToast.getTextOfLatestToast());
            assertTrue(device.shown("ActSplash_btn_connect"));
            device.tap("ActSplash_btn_offlinekeep");
            assertTrue(device.waitFor(() -> device.current() instanceof MainActivity, 5000));
            assertTrue(ShadowToast.showedToast("İnternete Bağlanılamadı, Çevrimdışı Aktif !"));
        } finally {
            // The old value is put back, or the property is removed if it had none. The client is
            // then cleared again, so later tests reach StubServer even when an assertion above
            // fails.
            if (baseUrl == null) {
                System.clearProperty("api.base_url");
            } else {
                System.setProperty("api.base_url", baseUrl);
            }
            resetApiClient();
        }
    }

    @Test
    public void aSavedLoginIsCheckedAndKeptOrCleared() throws Exception {
        Flows.login(Flows.start(), "deneme", "deneme123");
        // A second start after logging in must check the saved login and keep it, and the member
        // record must then hold this device's OneSignal user id as playerID.
        Device again = Flows.start();
        assertTrue(Flows.loggedIn());
        assertEquals(OneSignal.getDeviceState().getUserId(), member("deneme").get("playerID").getAsString());
        assertTrue(again.shown("ActMain_fab_wish"));

        // member() returns the live record, so this password change makes the saved login fail on
        // the next start. The username pref is then emptied and the error toast is shown.
        member("deneme").addProperty("password", "yenisifre1");
        Flows.start();
        assertFalse(Flows.loggedIn());
        assertEquals("", prefs("Pref_Username").getString("Pref_Username", null));
        assertEquals("Kullanıcı adı veya şifre hatalı.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theWishIsSentAndRefusedWhenLoggedOut() throws Exception {
        Device device = Flows.start();
        MainActivity main = (MainActivity) device.current();
        // While logged out, the wish click is made on the activity directly and should only give a
        // toast.
        main.onClick(main.getFab_wish());
        assertEquals("Talep Göndermek İçin Giriş Yapmalısınız !", ShadowToast.getTextOfLatestToast());

        Flows.login(device, "deneme", "deneme123");
        device.tap("custom_tab_icon", 0);
        device.settle(300);
        device.tap("ActMain_fab_wish");
        device.settle(300);
        device.tap("ftAlert_btn_send");
        // A send tapped before any subject is picked must leave the send button on screen and
        // enabled.
        assertTrue(device.find("ftAlert_btn_send", 0).isEnabled());
        ((Spinner) device.find("ftAlert_edt_wishSubject", 0)).setSelection(1);
        device.settle(300);
        device.type("ftAlert_edt_wishMessage", "Yeni seri ekleyin");
        device.tap("ftAlert_btn_send");
        assertTrue(device.waitFor(() -> !device.shown("ftAlert_btn_send"), 10000));
        assertEquals("Mesajınız iletildi, teşekkürler!", ShadowToast.getTextOfLatestToast());
        // The first record in the server's contacts array holds the sent name, subject and
        // message. The message is checked only by its prefix, since more follows the <br>.
        JsonObject contact = StubServer.db.getAsJsonArray("contacts").get(0).getAsJsonObject();
        assertEquals("deneme", contact.get("ad").getAsString());
        assertEquals("İstek", contact.get("konu").getAsString());
        assertTrue(contact.get("mesaj").getAsString().startsWith("Yeni seri ekleyin<br>"));
        // The default of true is passed, so the check fails unless sending stored false.
        assertFalse(prefs("Pref_wishButton").getBoolean("Pref_wishButton", true));
    }

    @Test
    public void anOpenedPushNotificationOpensTheComicOrTheChapter() throws Exception {
        Device device = Flows.start();
        // A notification carrying product_id should open that comic's profile.
        OneSignal.openNotification(new JSONObject().put("product_id", 1));
        assertTrue(device.waitFor(() -> device.current() instanceof MangaProfileActivity, 5000));
        assertEquals(1, device.current().getIntent().getIntExtra("productid", 0));
        assertTrue(device.waitFor(() -> device.texts().contains("Gölge Avcısı"), 5000));

        // The profile is finished first, so the activity that the chapter notification opens is
        // the one on top.
        device.current().finish();
        device.settle(300);
        OneSignal.openNotification(new JSONObject().put("chapter_id", 101));
        assertTrue(device.waitFor(() -> device.current() instanceof MangaReadingActivity, 5000));
        assertEquals(101, device.current().getIntent().getIntExtra("chapterid", 0));
    }

    @Test
    public void backTwiceExits() throws Exception {
        Device device = Flows.start();
        Activity main = device.current();
        // The first back press must only show a toast and keep the main activity. The second
        // finishes it, and Device pops it, leaving current() null.
        main.onBackPressed();
        device.settle(300);
        assertEquals("Çıkmak İçin Bir Daha Basın", ShadowToast.getTextOfLatestToast());
        assertEquals(main, device.current());
        main.onBackPressed();
        device.settle(300);
        assertNull(device.current());
    }

    /**
     * Sets ApiClient's private static field instance to null, so a client built before a base-URL
     * change is not kept.
     */
    private static void resetApiClient() throws Exception {
        Field instance = ApiClient.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Returns the matching Gson object itself, not a copy, so edits to it change the server's
     * data. Throws an AssertionError naming the user when none matches.
     */
    private static JsonObject member(String username) {
        for (JsonElement m : StubServer.db.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("username").getAsString().equals(username)) {
                return m.getAsJsonObject();
            }
        }
        throw new AssertionError(username);
    }

    /**
     * Each preference read here lives in a file with the same name as its key.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
