/*
 * Robolectric tests of login, sign-up, password reset, logout, avatar, parental control, promotion
 * code, history, notifications and followed lists, run through a Device helper against a
 * StubServer. The tests read the stub's JSON store (db) to check server-side effects, and add call
 * names to its failing set to make those calls fail. Most tests start the app with Flows.start and
 * log in with Flows.login before acting. Assertions combine shown views, the latest toast,
 * SharedPreferences files whose key equals the file name, and the stub's members, history and
 * notifications arrays.
 */
package com.dalvilia;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.Activity.LoginActivity;
import com.dalvilia.Activity.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.progress.ProgressBarManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import device.Device;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Account and profile: log in, sign up, password, profile, history, notifications, followed. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * JUnit runs this before every test, so each one begins with StubServer.start().
     */
    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void loginRefusesAWrongPasswordThenSavesTheSession() throws Exception {
        Device device = Flows.start();
        // Taps the third view with id custom_tab_icon, which brings up the login form typed into
        // next.
        device.tap("custom_tab_icon", 2);
        device.settle(300);
        device.type("ftLogin_edt_username", "deneme");
        device.type("ftLogin_edt_password", "yanlis");
        EditText password = (EditText) device.find("ftLogin_edt_password", 0);
        // Two taps on the eye icon must switch the field from hidden to plain text and back again.
        tapEye(password);
        assertEquals(InputType.TYPE_CLASS_TEXT, password.getInputType());
        tapEye(password);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        device.tap("ftLogin_btn_Login");
        // Checked at once after the tap, before the server's answer is waited for, so the progress
        // view must be shown while the request is open.
        assertEquals(View.VISIBLE, ProgressBarManager.progressView.getVisibility());
        assertTrue(device.waitFor(() -> "Kullanıcı adı veya şifre hatalı.".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The progress view ends INVISIBLE, not GONE, once the error toast has appeared.
        assertEquals(View.INVISIBLE, ProgressBarManager.progressView.getVisibility());
        assertFalse(Flows.loggedIn());

        Flows.login(device, "deneme", "deneme123");
        assertEquals("deneme", prefs("Pref_Username").getString("Pref_Username", ""));
        // The saved token must equal the one the stub gave the member at login, not merely be
        // present.
        assertEquals(member("deneme").get("token").getAsString(), prefs("Pref_Token").getString("Pref_Token", ""));
        assertEquals(2, prefs("Pref_unreadmessage").getInt("Pref_unreadmessage", 0));
        assertTrue(device.shown("ftNotification_recyclerView"));
    }

    @Test
    public void profileShowsTheMemberAndTheRozetHint() throws Exception {
        Device device = Flows.start();
        Flows.login(device, "vipuye", "vip12345");
        // tab(device, 0) is the profile tab, where the name, email and premium date fields live.
        tab(device, 0);
        assertEquals("vipuye", device.text("ftUserScreen_txt_username"));
        assertEquals("0", device.text("ftUserScreen_txt_rewardPoint"));
        assertEquals("Ela Kaya", device.text("ftUserProfile_txt_namesurname"));
        assertEquals("vip@ornek.com", device.text("ftUserProfile_txt_email"));
        assertEquals("2099-12-31", device.text("ftUserProfile_txt_premiumDate"));
        assertEquals("VIP YÜKSELT", device.text("ftUserProfile_btn_vip"));
        device.tap("ftUserScreen_img_rozet");
        assertEquals("Ücretsiz Okuma Hakkı, Reklam İzleyerek Kazanılır.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signUpChecksEachStepThenCreatesTheMember() throws Exception {
        Device device = Flows.start();
        device.tap("custom_tab_icon", 2);
        device.settle(300);
        device.tap("ftLogin_txt_signUp");
        device.settle(300);
        device.type("ftSignUpDetail_edt_name", "Ali");
        // Only the name is filled, so the first page refuses and stays open.
        device.tap("ftSignUpDetail_btn_SignUp");
        assertEquals("Boş Alanları Doldurunuz", ShadowToast.getTextOfLatestToast());
        device.type("ftSignUpDetail_edt_surname", "Veli");
        device.type("ftSignUpDetail_edt_phone", "05551112233");
        // Surname, phone and the adult checkbox are filled before the first page moves on to the
        // second.
        device.tap("ftSignUpDetail_chk_adult");
        device.tap("ftSignUpDetail_btn_SignUp");
        device.settle(300);

        device.type("ftSignUp_edt_email", "ali@ornek.com");
        device.type("ftSignUp_edt_password", "sifre123");
        device.type("ftSignUp_edt_againpassword", "sifre123");
        // The username is still empty here, so the second page refuses with the same toast.
        device.tap("ftSignUp_btn_next");
        assertEquals("Boş Alanları Doldurunuz", ShadowToast.getTextOfLatestToast());
        device.type("ftSignUp_edt_username", "aliveli");
        device.type("ftSignUp_edt_againpassword", "sifre124");
        // The eye icon also works on the repeated-password field.
        tapEye((EditText) device.find("ftSignUp_edt_againpassword", 0));
        assertEquals(InputType.TYPE_CLASS_TEXT, ((EditText) device.find("ftSignUp_edt_againpassword", 0)).getInputType());
        device.tap("ftSignUp_btn_next");
        assertEquals("Şifreler Uyumlu Değil!", ShadowToast.getTextOfLatestToast());
        device.type("ftSignUp_edt_againpassword", "sifre123");
        device.type("ftSignUp_edt_email", "ali.ornek.com");
        // Counting toasts before and after shows that this one tap raises two, for example 3
        // before and 5 after, the later one being the email error.
        int toasts = ShadowToast.shownToastCount();
        device.tap("ftSignUp_btn_next");
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals("Hatalı Email Adresi!", ShadowToast.getTextOfLatestToast());
        device.type("ftSignUp_edt_email", "ali@ornek.com");
        device.tap("ftSignUp_btn_next");
        assertTrue(device.waitFor(() -> device.shown("ftLogin_btn_Login"), 10000));
        assertEquals("Kayıt Başarılı !", ShadowToast.getTextOfLatestToast());
        // The stub's new member must carry the first page's name and phone and ebeveynControl
        // true.
        JsonObject member = member("aliveli");
        assertEquals("Ali", member.get("member_Ad").getAsString());
        assertEquals("05551112233", member.get("member_Telefon").getAsString());
        assertTrue(member.get("ebeveynControl").getAsBoolean());
        // The new member can log in at once with the chosen password.
        Flows.login(device, "aliveli", "sifre123");
    }

    @Test
    public void passwordResetRefusesAnUnknownEmailThenReturnsToLogin() throws Exception {
        Device device = Flows.start();
        device.tap("custom_tab_icon", 2);
        device.settle(300);
        device.tap("ftLogin_txt_forgetPassword");
        device.settle(300);
        device.type("ftForgetPassword_edt_email", "kimse@ornek.com");
        device.tap("ftForgetPassword_btn_Accept");
        assertTrue(device.waitFor(() -> "Bu e-posta adresiyle kayıtlı üye bulunamadı.".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(device.shown("ftForgetPassword_btn_Accept"));
        device.type("ftForgetPassword_edt_email", "deneme@ornek.com");
        device.tap("ftForgetPassword_btn_Accept");
        assertTrue(device.waitFor(() -> device.shown("ftLogin_btn_Login"), 10000));
        // The first recorded reset request is the known address, so the refused one was not
        // recorded before it.
        assertEquals("deneme@ornek.com", StubServer.db.getAsJsonArray("resetRequests").get(0).getAsJsonObject().get("email").getAsString());
    }

    @Test
    public void logoutWipesTheSessionAndShowsTheLogin() throws Exception {
        Device device = Flows.start();
        Flows.login(device, "deneme", "deneme123");
        // only the server's "Çıkış yapıldı." ends the session here
        member("deneme").addProperty("username", "baskasi");
        device.tap("ftUserScreen_btn_LogOut");
        device.settle(1000);
        assertTrue(Flows.loggedIn());
        member("baskasi").addProperty("username", "deneme");
        device.tap("ftUserScreen_btn_LogOut");
        assertTrue(device.waitFor(() -> device.shown("ftLogin_btn_Login"), 10000));
        assertFalse(Flows.loggedIn());
        // The default "x" makes the check fail if the key is missing, so the token must be stored
        // as an empty string.
        assertEquals("", prefs("Pref_Token").getString("Pref_Token", "x"));
        // Logout also removes the token from the stub's member.
        assertFalse(member("deneme").has("token"));
    }

    @Test
    public void avatarChangeRefusesVipOnlyAvatarsAndSavesAFreeOne() throws Exception {
        Device device = Flows.start();
        Flows.login(device, "deneme", "deneme123");
        device.tap("ftUserScreen_fab_userProfilePictureChange");
        assertTrue(device.waitFor(() -> device.all("custom_rec_img_avatar").size() == 4, 10000));
        device.tap("custom_rec_img_avatar", 2);
        assertEquals("VIP Olmanız Gerekiyor!", ShadowToast.getTextOfLatestToast());
        device.tap("custom_rec_img_avatar", 1);
        assertTrue(device.waitFor(() -> "Profil resminiz güncellendi.".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals("avatar2.png", member("deneme").get("profileImage").getAsString());
        assertEquals("avatar2.png", prefs("Pref_avatarid").getString("Pref_avatarid", ""));
        // The back button closes the avatar picker, so no avatar view is left on screen.
        device.tap("ftSignUp_btn_back");
        device.settle(300);
        assertFalse(device.shown("custom_rec_img_avatar"));
    }

    @Test
    public void parentalControlIsSavedOnTheServer() throws Exception {
        Device device = Flows.start();
        Flows.login(device, "deneme", "deneme123");
        device.tap("ftUserScreen_imgBtn_settings");
        device.tap("custom_alert_moderator_chk_familysafe");
        device.tap("alert_btn_save");
        assertTrue(device.waitFor(() -> "Ayarlarınız kaydedildi.".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(member("deneme").get("ebeveynControl").getAsBoolean());
        assertTrue(prefs("Pref_ebevenyKontrol").getBoolean("Pref_ebevenyKontrol", false));
        assertFalse(device.shown("alert_btn_save"));
    }

    @Test
    public void promotionCodeCountsOnlyOnce() throws Exception {
        Device device = Flows.start();
        Flows.login(device, "deneme", "deneme123");
        tab(device, 0);
        device.type("ftUserProfile_edt_promotionCode", "HOSGELDIN");
        device.tap("ftUserProfile_btn_sendPromotion");
        assertTrue(device.waitFor(() -> "Promosyon kodu tanımlandı.".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(5, prefs("Pref_Rozet").getInt("Pref_Rozet", 0));
        assertEquals(5, member("deneme").get("rozet").getAsInt());
        // Sending the same code again is refused and leaves the stub's rozet at 5.
        device.tap("ftUserProfile_btn_sendPromotion");
        assertTrue(device.waitFor(() -> "Bu kodu daha önce kullandınız.".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(5, member("deneme").get("rozet").getAsInt());
    }

    @Test
    public void profileActionsChangeNothingWhenTheServerFails() throws Exception {
        Device device = Flows.start();
        Flows.login(device, "deneme", "deneme123");
        StubServer.failing.add("getCikisYap");
        device.tap("ftUserScreen_btn_LogOut");
        device.settle(1000);
        assertTrue(Flows.loggedIn());

        StubServer.failing.add("UpdateUserProfileAvatar");
        device.tap("ftUserScreen_fab_userProfilePictureChange");
        assertTrue(device.waitFor(() -> device.all("custom_rec_img_avatar").size() == 4, 10000));
        device.tap("custom_rec_img_avatar", 1);
        assertTrue(device.waitFor(() -> Flows.SERVER_ERROR.equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The stored avatar stays avatar1.png after the failed update.
        assertEquals("avatar1.png", prefs("Pref_avatarid").getString("Pref_avatarid", ""));
        device.tap("ftSignUp_btn_back");
        device.settle(300);

        StubServer.failing.add("getPromotion");
        tab(device, 0);
        device.type("ftUserProfile_edt_promotionCode", "HOSGELDIN");
        device.tap("ftUserProfile_btn_sendPromotion");
        // Checked right after the tap: the send button is disabled while the request is open and
        // enabled again once it fails.
        assertFalse(device.find("ftUserProfile_btn_sendPromotion", 0).isEnabled());
        assertTrue(device.waitFor(() -> device.find("ftUserProfile_btn_sendPromotion", 0).isEnabled(), 10000));
        // The default -1 makes a missing key fail; the rozet must still read 2.
        assertEquals(2, prefs("Pref_Rozet").getInt("Pref_Rozet", -1));
    }

    @Test
    public void historyListsBothKindsDeletesOneAndClearsAll() throws Exception {
        Device device = Flows.start();
        Flows.login(device, "deneme", "deneme123");
        tab(device, 1);
        assertTrue(device.waitFor(() -> items(device, "ftHistory_recyclerView") == 2, 10000));
        open(device, "customrec_recentlyfifteen_txt_ProductName", "MangaProfileActivity");
        device.tap("ftHistory_stickySwitch");
        device.settle(300);
        assertEquals(2, items(device, "ftHistory_recyclerView"));
        open(device, "customrec_recentlyfifteen_txt_ProductName", "AnimeProfileActivity");
        assertTrue(device.waitFor(() -> items(device, "ftHistory_recyclerView") == 2, 10000));
        device.tap("customrec_historyAllRecently_img_remove", 0);
        assertTrue(device.waitFor(() -> "Geçmiş bilgisi silindi.".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(1, items(device, "ftHistory_recyclerView"));
        // After the single delete the stub's history array holds 3 entries.
        assertEquals(3, StubServer.db.getAsJsonArray("history").size());
        // Clear-all asks for confirmation first; the test presses the positive button of the
        // latest AlertDialog.
        device.tap("ftHistory_btn_alldeletehistory");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(device.waitFor(() -> "Anime geçmişiniz sıfırlandı.".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Only MangaBolum entries may remain on the stub, so clear-all from this view removes the
        // other kind only.
        for (JsonElement entry : StubServer.db.getAsJsonArray("history")) {
            assertEquals("MangaBolum", entry.getAsJsonObject().get("tur").getAsString());
        }
    }

    @Test
    public void notificationsOpenDeleteOneAndClearAll() throws Exception {
        Device device = Flows.start();
        Flows.login(device, "deneme", "deneme123");
        // unread notifications open their tab
        assertTrue(device.waitFor(() -> items(device, "ftNotification_recyclerView") == 3, 10000));
        assertTrue(device.shown("custom_tab_point"));
        open(device, "customrec_notification_description", "MangaProfileActivity");
        assertEquals(1, prefs("Pref_unreadmessage").getInt("Pref_unreadmessage", -1));
        device.tap("customrec_notification_deleteNotification", 0);
        assertTrue(device.waitFor(() -> items(device, "ftNotification_recyclerView") == 2, 10000));
        assertEquals(1, prefs("Pref_unreadmessage").getInt("Pref_unreadmessage", -1));
        device.tap("ftNotification_btn_alldeletenotification");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Clearing all empties the list, sets the unread count to 0, hides the dot and leaves the
        // stub no notification for deneme.
        assertTrue(device.waitFor(() -> items(device, "ftNotification_recyclerView") == 0, 10000));
        assertEquals(0, prefs("Pref_unreadmessage").getInt("Pref_unreadmessage", -1));
        assertFalse(device.shown("custom_tab_point"));
        for (JsonElement n : StubServer.db.getAsJsonArray("notifications")) {
            assertFalse(n.getAsJsonObject().get("username").getAsString().equals("deneme"));
        }
    }

    @Test
    public void notificationsAndFollowedListsStayWhenTheServerFails() throws Exception {
        Device device = Flows.start();
        Flows.login(device, "deneme", "deneme123");
        assertTrue(device.waitFor(() -> items(device, "ftNotification_recyclerView") == 3, 10000));
        StubServer.failing.add("getBildirimAc");
        device.tap("customrec_notification_description", 0);
        assertTrue(device.waitFor(() -> Flows.SERVER_ERROR.equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(device.current() instanceof MainActivity);
        // The same error toast is expected next, so it is reset first, or waitFor would match the
        // earlier one at once.
        ShadowToast.reset();
        StubServer.failing.add("getBildirimSil");
        device.tap("customrec_notification_deleteNotification", 0);
        assertTrue(device.waitFor(() -> Flows.SERVER_ERROR.equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(3, items(device, "ftNotification_recyclerView"));
        assertEquals(2, prefs("Pref_unreadmessage").getInt("Pref_unreadmessage", -1));

        ShadowToast.reset();
        StubServer.failing.add("TakipEdilenMangalar");
        tab(device, 3);
        assertTrue(device.waitFor(() -> Flows.SERVER_ERROR.equals(ShadowToast.getTextOfLatestToast()), 10000));
        // items() reads 0 both for an empty adapter and for a list with no adapter set.
        assertEquals(0, items(device, "ftUserFollowed_recyclerView"));
    }

    @Test
    public void followedComicsAndAnimeOpenTheirProfiles() throws Exception {
        Device device = Flows.start();
        Flows.login(device, "deneme", "deneme123");
        tab(device, 3);
        assertTrue(device.waitFor(() -> items(device, "ftUserFollowed_recyclerView") == 2, 10000));
        assertTrue(device.texts().contains("Gölge Avcısı"));
        open(device, "customrec_followedContent_txt_ProductName", "MangaProfileActivity");
        device.tap("ftUserFollowed_stickySwitch");
        assertTrue(device.waitFor(() -> device.texts().contains("Rüzgarın Sesi"), 10000));
        device.tap("customrec_followedContent_txt_ProductName", 0);
        assertTrue(device.waitFor(() -> device.current().getClass().getSimpleName().equals("AnimeProfileActivity"), 10000));
    }

    @Test
    public void loginActivityLogsInThenHostsTheProfile() throws Exception {
        Device device = Flows.start();
        device.open(new Intent(device.current(), LoginActivity.class).putExtra("productid", 1));
        device.settle(300);
        device.type("ftLogin_edt_username", "deneme");
        device.type("ftLogin_edt_password", "deneme123");
        device.tap("ftLogin_btn_Login");
        assertTrue(device.waitFor(() -> device.shown("ftUserScreen_btn_LogOut"), 10000));
        assertTrue(device.current() instanceof LoginActivity);
        assertTrue(device.waitFor(() -> items(device, "ftNotification_recyclerView") == 3, 10000));
        device.tap("customrec_notification_deleteNotification", 0);
        assertTrue(device.waitFor(() -> items(device, "ftNotification_recyclerView") == 2, 10000));
        open(device, "customrec_notification_description", "AnimeProfileActivity");
        // After one row is deleted and another opened, the unread count stored is 0.
        assertEquals(0, prefs("Pref_unreadmessage").getInt("Pref_unreadmessage", -1));
        device.tap("ftUserScreen_imgBtn_settings");
        device.tap("custom_alert_moderator_chk_familysafe");
        device.tap("alert_btn_save");
        assertTrue(device.waitFor(() -> member("deneme").get("ebeveynControl").getAsBoolean(), 10000));
        device.tap("ftNotification_btn_alldeletenotification");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(device.waitFor(() -> items(device, "ftNotification_recyclerView") == 0, 10000));
    }

    /** Taps the first row's view, waits for that screen and goes back. */
    private static void open(Device device, String view, String screen) throws Exception {
        // The opened screen is finished and 500 ms allowed, so the list screen is current again
        // for the next step.
        device.tap(view, 0);
        assertTrue(device.waitFor(() -> device.current().getClass().getSimpleName().equals(screen), 10000));
        device.current().finish();
        device.settle(500);
    }

    /** A finger on the eye icon at the field's right end. */
    private static void tapEye(EditText field) {
        // x sits one pixel inside the field's right edge as getRight reports it, where the eye
        // icon is, and y is 1; a down and an up event make one tap.
        float x = field.getRight() - 1;
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
    }

    /**
     * Selects a tab of the profile's tab layout and waits 300 ms; these tests use 0 for the
     * profile, 1 for history and 3 for followed.
     */
    private static void tab(Device device, int index) throws Exception {
        ((TabLayout) device.find("ftUserProfile_tabLayout", 0)).getTabAt(index).select();
        device.settle(300);
    }

    private static int items(Device device, String list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) device.find(list, 0)).getAdapter();
        // A list with no adapter yet counts as empty instead of throwing.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Searches the stub's members by username, so after a rename only the new name finds the
     * member; an absent name fails the test with AssertionError.
     */
    private static JsonObject member(String username) {
        for (JsonElement m : StubServer.db.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("username").getAsString().equals(username)) {
                return m.getAsJsonObject();
            }
        }
        throw new AssertionError("no member " + username);
    }

    private static SharedPreferences prefs(String name) {
        // Each preference here lives in its own file named like its key, so the test opens the
        // file by that name.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
