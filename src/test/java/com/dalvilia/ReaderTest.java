/*
 * Robolectric tests cover the chapter reader: reaching a chapter from a comic's profile, moving
 * between chapters, toggling the overlay, the comments sheet with its replies, sending, deleting
 * and reporting comments, the translation group profile, offline saving and server errors. Most
 * tests go through open, which logs in with Flows and starts MangaReadingActivity with a chapterid
 * extra. reader then waits until the activity's pageAdapter is set. Before acting, tests edit
 * StubServer.db or add endpoint names to StubServer.failing. Afterwards they read the stub data
 * back through comment, chapter and member, while query reads the app's local SQLite database.
 */
package com.dalvilia;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvilia.Activity.MangaProfileActivity;
import com.dalvilia.Activity.MangaReadingActivity;
import com.dalvilia.Activity.TranslationGroupProfileActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.image.ImageConfig;
import database.AppHelper;
import device.Device;
import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 10: the chapter reader, its comments and the translation groups (jobs 30-39, 46-47). */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    /**
     * The Robolectric application supplies the intents, preferences, string resources and local
     * database helper used below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void readsAChapterFromItsComicsProfile() throws Exception {
        Device device = Flows.start();
        Flows.login(device, "deneme", "deneme123");
        // The first custom tab icon leads to the home list that holds the comic names.
        device.tap("custom_tab_icon", 0);
        assertTrue(device.waitFor(() -> texts(device, "customrec_homecontent_txt_name").contains("Gölge Avcısı"), 10000));
        // The row is found by the comic's index among all name views, so the tap hits the wanted
        // title whatever its position.
        device.tap("customrec_homecontent_txt_name", texts(device, "customrec_homecontent_txt_name").indexOf("Gölge Avcısı"));
        assertTrue(device.waitFor(() -> device.current() instanceof MangaProfileActivity
                && texts(device, "customrec_mangachapter_txtChapterName").contains("Başlangıç"), 10000));
        device.tap("customrec_mangachapter_txtChapterName", texts(device, "customrec_mangachapter_txtChapterName").indexOf("Başlangıç"));
        assertTrue(device.waitFor(() -> device.current() instanceof MangaReadingActivity && reader(device).pageAdapter != null, 10000));
        device.settle(300);
        MangaReadingActivity reader = reader(device);
        assertEquals("1", device.text("ActMangaReading_txt_chapterNumber"));
        assertEquals("4", device.text("ActMangaReading_txt_commentCount"));
        // After the chapter loads, the badge count stored for this user in Pref_Rozet is 2; the
        // next test spends one of these badges.
        assertEquals(2, app.getSharedPreferences("Pref_Rozet", Context.MODE_PRIVATE).getInt("Pref_Rozet", 0));
        // the page paths that the server sent encrypted, decrypted to the images it serves
        String pages = ImageConfig.baseUrl + app.getString(R.string.path_profilepic);
        // The two image pages stay relative while the text page carries the full URL built from
        // ImageConfig.baseUrl and path_profilepic.
        assertEquals(Arrays.asList("sayfa/1.png", "sayfa/2.png", pages + "sayfa/not.txt"), reader.pageAdapter.items);
        // The stub must serve exactly the bytes of the file on disk for the URL built from that
        // prefix.
        try (InputStream served = new URL(pages + "sayfa/1.png").openStream()) {
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/img/product/sayfa/1.png")), served.readAllBytes());
        }
        // the text page is loaded into its row
        reader.customRecyclerView.scrollToPosition(2);
        // Scrolling to position 2 binds the text page, whose row shows text beginning with
        // Çevirmen notu.
        assertTrue(device.waitFor(() -> texts(device, "ftmangapages_txt_username").stream().anyMatch(t -> t.startsWith("Çevirmen notu")), 10000));
        // FLAG_SECURE blocks screenshots of the reader for this user; the admin test checks that
        // the flag is cleared.
        assertNotEquals(0, reader.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        // Only the first log of each tag is checked: an ad shown over the reader, and an FA entry
        // containing name=Vipsiz_Üye.
        assertTrue(ShadowLog.getLogsForTag("Ads").get(0).msg.endsWith("shown over MangaReadingActivity"));
        assertTrue(ShadowLog.getLogsForTag("FA").get(0).msg.contains("name=Vipsiz_Üye"));
    }

    @Test
    public void goesToTheNextAndPreviousChapters() throws Exception {
        Device device = open("deneme", "deneme123", 101);
        // Chapter 101 is the first chapter, so it has no previous-chapter button.
        assertFalse(device.shown("ActMangaReading_img_previousChapter"));
        device.tap("ActMangaReading_img_nextChapter");
        assertTrue(device.waitFor(() -> device.text("ActMangaReading_txt_chapterNumber").equals("2"), 10000));
        assertTrue(device.shown("ActMangaReading_img_previousChapter"));
        // Gölgeler is for VIP members: deneme pays one of its two rozets
        device.tap("ActMangaReading_img_nextChapter");
        assertTrue(device.waitFor(() -> device.text("ActMangaReading_txt_chapterNumber").equals("3"), 10000));
        // Chapter 3 is the last, so the next button hides. The badge spent shows both on the
        // server member and in Pref_Rozet, down from 2 to 1.
        assertFalse(device.shown("ActMangaReading_img_nextChapter"));
        assertEquals(1, member("deneme").get("rozet").getAsInt());
        assertEquals(1, app.getSharedPreferences("Pref_Rozet", Context.MODE_PRIVATE).getInt("Pref_Rozet", 0));
        device.tap("ActMangaReading_img_previousChapter");
        assertTrue(device.waitFor(() -> device.text("ActMangaReading_txt_chapterNumber").equals("2"), 10000));
        // Going back loads chapter 2's comments again; device.text reads the first comment view.
        assertEquals("Av sahnesi müthiş.", device.text("customrec_commentList_txt_comment"));
    }

    @Test
    public void tappingAPageTogglesTheOverlay() throws Exception {
        Device device = open("deneme", "deneme123", 101);
        MangaReadingActivity reader = reader(device);
        // The overlay starts hidden, and each tap on a page flips it.
        assertFalse(device.shown("toolbar"));
        device.tap("ftmangapages_img_page");
        assertTrue(device.shown("toolbar"));
        // While the overlay is shown the bottom sheet peeks by the height of peekHeightLayout;
        // when it is hidden the peek height is 0, so the sheet disappears.
        assertEquals(reader.peekHeightLayout.getHeight(), reader.getBottomSheetBehavior().getPeekHeight());
        device.tap("ftmangapages_img_page");
        assertFalse(device.shown("toolbar"));
        assertEquals(0, reader.getBottomSheetBehavior().getPeekHeight());
    }

    @Test
    public void commentsSheetShowsTheGroupTheCommentsAndTheirReplies() throws Exception {
        Device device = open("deneme", "deneme123", 101);
        device.tap("ActMangaReading_frm_comments");
        device.settle(300);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, reader(device).getBottomSheetBehavior().getState());
        // The group's entry comes first, followed by the comment authors in order.
        assertEquals(Arrays.asList("GeceCeviri", "okur", "vipuye"), texts(device, "customrec_commentList_txt_username"));
        assertEquals("İyi okumalar!", device.text("customrec_commentList_txt_groupMessage"));
        assertEquals(Arrays.asList("Harika bir başlangıç!", "Çizimler çok güzel."), texts(device, "customrec_commentList_txt_comment"));
        // Replies stay hidden until seeDetails is tapped; a second tap hides them again and
        // restores the label.
        device.tap("customrec_commentList_txt_seeDetails");
        assertEquals("Yanıtları Gizle", device.text("customrec_commentList_txt_seeDetails"));
        assertTrue(texts(device, "customrec_commentList_txt_comment").containsAll(Arrays.asList("@okur Bence de!", "@okur Yeni bölüm yolda.")));
        device.tap("customrec_commentList_txt_seeDetails");
        assertEquals("Yanıtları Göster", device.text("customrec_commentList_txt_seeDetails"));
        assertFalse(texts(device, "customrec_commentList_txt_comment").contains("@okur Bence de!"));
    }

    @Test
    public void sendsACommentAndAReply() throws Exception {
        Device device = open("deneme", "deneme123", 101);
        device.tap("ActMangaReading_btn_thankyou");
        // an empty comment is not sent
        device.tap("ActMangaReading_btn_sendMessage");
        device.settle(500);
        // A blank send leaves the button enabled, and the server still holds its 3 comments.
        assertTrue(device.find("ActMangaReading_btn_sendMessage", 0).isEnabled());
        assertEquals(3, StubServer.db.getAsJsonArray("comments").size());
        device.type("ActMangaReading_edt_Comment", "Yeni yorum");
        device.tap("ActMangaReading_btn_sendMessage");
        // After a non-empty send the button is disabled while the request is pending.
        assertFalse(device.find("ActMangaReading_btn_sendMessage", 0).isEnabled());
        // When the server answers, the count goes from 4 to 5 and the field is cleared.
        assertTrue(device.waitFor(() -> device.text("ActMangaReading_txt_commentCount").equals("5"), 10000));
        assertEquals("", device.text("ActMangaReading_edt_Comment"));
        // The new comment gets id 4, after the three stored ones.
        JsonObject sent = comment(4);
        assertEquals("deneme", sent.get("Username").getAsString());
        assertEquals("Yeni yorum", sent.get("Yorum").getAsString());
        // a reply, shown, cancelled and sent again
        device.tap("customrec_commentList_txt_reply", 1);
        assertEquals("Yanıt veriliyor -> @vipuye", device.text("ActMangaReading_txt_mention"));
        device.tap("ActMangaReading_btn_cancelReply");
        assertFalse(device.shown("ActMangaReading_txt_mention"));
        // Cancelling puts the reply target back to 0, the value for a plain comment rather than a
        // reply.
        assertEquals(0, reader(device).getReplyCommentId());
        device.tap("customrec_commentList_txt_reply", 1);
        device.type("ActMangaReading_edt_Comment", "Katılıyorum");
        device.tap("ActMangaReading_btn_sendMessage");
        assertTrue(device.waitFor(() -> device.text("ActMangaReading_txt_commentCount").equals("6"), 10000));
        // The reply is stored inside comment 2's yanitModel array, not as a new top-level comment,
        // yet it still raises the shown count to 6.
        JsonObject reply = comment(2).getAsJsonArray("yanitModel").get(0).getAsJsonObject();
        assertEquals("vipuye", reply.get("ReplyUsername").getAsString());
        assertEquals("Katılıyorum", reply.get("Yorum").getAsString());
        // the list that the answer brought shows and hides replies too
        device.tap("customrec_commentList_txt_seeDetails", 0);
        assertEquals("Yanıtları Gizle", device.text("customrec_commentList_txt_seeDetails"));
        assertTrue(texts(device, "customrec_commentList_txt_comment").contains("@okur Bence de!"));
        // bound again, as after a scroll back, the comment shows each reply once
        reader(device).getCommentRecyclerView().getAdapter().notifyDataSetChanged();
        device.settle(100);
        assertEquals(1, Collections.frequency(texts(device, "customrec_commentList_txt_comment"), "@okur Bence de!"));
    }

    @Test
    public void adminDeletesSelectedCommentsAndReplies() throws Exception {
        Device device = open("admin", "admin123", 101);
        // For the admin the window has no FLAG_SECURE.
        assertEquals(0, reader(device).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        device.tap("ActMangaReading_frm_comments");
        device.settle(300);
        // A comment at row 1 and, after the replies open, a reply are both long-pressed, so one
        // delete removes a comment together with a reply.
        device.find("customrec_commentList_rlvLayout", 1).performLongClick();
        device.tap("customrec_commentList_txt_seeDetails");
        device.find("customrec_commentList_relative", 0).performLongClick();
        // An admin selection offers delete and no report.
        assertTrue(device.shown("ActMangaReading_img_deleteComment"));
        assertFalse(device.shown("ActMangaReading_img_reportComment"));
        device.tap("ActMangaReading_img_deleteComment");
        assertTrue(device.waitFor(() -> "Yorumlar silindi.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));
        assertFalse(device.shown("ActMangaReading_rlv_submenu"));
        // Comment 2 is gone, and comment 1 keeps one of its two replies.
        assertNull(comment(2));
        assertEquals(1, comment(1).getAsJsonArray("yanitModel").size());
        assertEquals("Yeni bölüm yolda.", comment(1).getAsJsonArray("yanitModel").get(0).getAsJsonObject().get("Yorum").getAsString());
        // the list shows what is left, each reply once
        assertEquals(Arrays.asList("Harika bir başlangıç!", "@okur Yeni bölüm yolda."), texts(device, "customrec_commentList_txt_comment"));
    }

    @Test
    public void serverErrorsKeepTheChapterTheTypedCommentAndTheSelection() throws Exception {
        Device device = open("deneme", "deneme123", 101);
        // Names added to StubServer.failing mark that endpoint as failing; when the next chapter's
        // pages fail to load, the reader stays on chapter 1.
        StubServer.failing.add("newnewMangaInformationPages");
        device.tap("ActMangaReading_img_nextChapter");
        assertTrue(device.waitFor(() -> "Resimler Gelmedi".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals("1", device.text("ActMangaReading_txt_chapterNumber"));

        StubServer.failing.add("getMangaBolumYorumYap");
        device.tap("ActMangaReading_frm_comments");
        device.type("ActMangaReading_edt_Comment", "Yeni yorum");
        device.tap("ActMangaReading_btn_sendMessage");
        // A failed send keeps the typed text and re-enables the button, so the user can send
        // again.
        assertTrue(device.waitFor(() -> "Beklenmeyen bir hata meydana geldi.Y".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals("Yeni yorum", device.text("ActMangaReading_edt_Comment"));
        assertTrue(device.find("ActMangaReading_btn_sendMessage", 0).isEnabled());

        StubServer.failing.add("CoomentReport");
        device.find("customrec_commentList_rlvLayout", 0).performLongClick();
        device.tap("ActMangaReading_img_reportComment");
        device.type("custom_alert_moderator_edt_cause", "Spoiler");
        device.tap("alert_btn_goahead");
        device.settle(1000);
        // A failed report keeps the selection, so the report icon stays shown, unlike the
        // successful report below where it hides.
        assertTrue(device.shown("ActMangaReading_img_reportComment"));
    }

    @Test
    public void reportsSomeoneElsesComment() throws Exception {
        Device device = open("deneme", "deneme123", 101);
        device.tap("ActMangaReading_frm_comments");
        device.settle(300);
        device.find("customrec_commentList_rlvLayout", 0).performLongClick();
        assertTrue(device.shown("ActMangaReading_img_reportComment"));
        assertFalse(device.shown("ActMangaReading_img_deleteComment"));
        // a second foreign comment can't be selected
        device.find("customrec_commentList_rlvLayout", 1).performLongClick();
        assertEquals("Başka yorum seçemezsiniz!", ShadowToast.getTextOfLatestToast());
        device.tap("ActMangaReading_img_reportComment");
        device.tap("alert_btn_goahead");
        // An empty cause is refused with an error on its input layout, and no report is stored
        // until the cause is typed.
        assertEquals("Boş Bırakmayınız!", String.valueOf(((TextInputLayout) device.find("custom_alert_moderator_txtlayout_cause", 0)).getError()));
        device.type("custom_alert_moderator_edt_cause", "Spoiler");
        device.tap("alert_btn_goahead");
        assertTrue(device.waitFor(() -> StubServer.db.getAsJsonArray("reports").size() == 1, 10000));
        device.settle(300);
        JsonObject report = StubServer.db.getAsJsonArray("reports").get(0).getAsJsonObject();
        assertEquals("deneme", report.get("Bildiren_username").getAsString());
        assertEquals("Spoiler", report.get("Aciklama").getAsString());
        // The report names the comment by a string ending in =1.
        assertTrue(report.get("yorum").getAsString().endsWith("=1"));
        assertEquals("Yorum bildirildi, teşekkürler!", ShadowToast.getTextOfLatestToast());
        // A successful report clears the selection, which hides the report icon.
        assertFalse(device.shown("ActMangaReading_img_reportComment"));
    }

    @Test
    public void opensTheTranslationGroupAndItsDiscord() throws Exception {
        Device device = open("deneme", "deneme123", 101);
        device.tap("ActMangaReading_frm_comments");
        device.settle(300);
        // The group avatar opens the translation group's profile; the wait also requires its
        // Discord row to be shown.
        device.tap("customrec_commentList_img_goprofile");
        assertTrue(device.waitFor(() -> device.current() instanceof TranslationGroupProfileActivity
                && device.shown("ActTranslationGroupProfile_lnr_discord"), 10000));
        assertEquals("GeceCeviri", device.text("ActTranslationGroupProfile_txt_username"));
        assertEquals("Gece çalışan çeviri grubu.", device.text("ActTranslationGroupProfile_txt_description"));
        device.tap("ActTranslationGroupProfile_img_discord");
        // The Discord icon starts an ACTION_VIEW intent with the group's link, read back from
        // Robolectric's record of started activities.
        Intent discord = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, discord.getAction());
        assertEquals("https://discord.example/gece", discord.getDataString());
    }

    @Test
    public void likeIsComingSoon() throws Exception {
        Device device = open("deneme", "deneme123", 101);
        device.tap("ActMangaReading_img_like");
        assertEquals("Yakında!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyVipMembersSaveTheChapterOffline() throws Exception {
        // With no login, a download tap only toasts the R.string.necessary text.
        Device device = Flows.start();
        reader(device, 101);
        device.tap("ActMangaReading_img_download");
        assertEquals(app.getString(R.string.necessary), ShadowToast.getTextOfLatestToast());
        // Finishing the reader returns to the previous screen so the user can log in.
        device.current().finish();
        device.settle(300);
        Flows.login(device, "vipuye", "vip12345");
        reader(device, 101);
        device.tap("ActMangaReading_img_download");
        assertTrue(device.texts().contains("Birazcık Beklemen Gerekiyor..."));
        // Saving runs in the background, and the chapter row appears in the local database only
        // when it is done, hence the 20-second wait.
        assertTrue(device.waitFor(() -> !query("select BolumAdi from DownloadedMangaChapter where DownloadedChapterID = 101").isEmpty(), 20000));
        assertEquals(Arrays.asList("Başlangıç"), query("select BolumAdi from DownloadedMangaChapter where DownloadedChapterID = 101"));
        // All three pages are stored, each with non-empty image data, along with a non-empty cover
        // for ProductID 1.
        assertEquals(3, query("select ProductName from DownloadedDetayManga where DownloadedChapterID = 101").size());
        assertEquals("3", query("select count(*) from DownloadedDetayManga where DownloadedChapterID = 101 and length(Image) > 0").get(0));
        assertTrue(Integer.parseInt(query("select length(KapakImage) from DownloadedManga where ProductID = 1").get(0)) > 0);
    }

    @Test
    public void aChapterWithAPageTheHostLacksIsNotSavedOffline() throws Exception {
        // Page index 1 now points at a path the stub does not serve, so one download fails and no
        // chapter row is written.
        chapter(101).getAsJsonArray("pages").set(1, new JsonPrimitive("sayfa/yok.png"));
        Device device = open("vipuye", "vip12345", 101);
        device.tap("ActMangaReading_img_download");
        assertTrue(device.waitFor(() -> "Bir sorun oluştu.".equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertTrue(query("select * from DownloadedMangaChapter").isEmpty());
    }

    @Test
    public void showsTheServersMessageAndEndsASessionTakenOver() throws Exception {
        Device device = Flows.start();
        Flows.login(device, "okur", "okur1234");
        // The server refuses chapter 103 for this user; the reader shows the server's message and
        // never creates a page adapter.
        device.open(new Intent(app, MangaReadingActivity.class).putExtra("chapterid", 103));
        assertTrue(device.waitFor(() -> "Bu bölüm VIP üyelere özeldir. VIP olun veya rozet kazanın.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));
        assertNull(reader(device).pageAdapter);
        // A different token on the server makes the next request log the app out and clear the
        // stored username.
        member("okur").addProperty("token", "another-device");
        device.open(new Intent(app, MangaReadingActivity.class).putExtra("chapterid", 101));
        assertTrue(device.waitFor(() -> !Flows.loggedIn(), 10000));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("bir başka cihazdan"));
        // The default x makes this check fail if the key were removed rather than set to an empty
        // string.
        assertEquals("", app.getSharedPreferences("Pref_Username", Context.MODE_PRIVATE).getString("Pref_Username", "x"));
    }

    /** Logs in and opens the reader on a chapter, as notifications do. */
    private Device open(String user, String password, int chapterId) throws Exception {
        Device device = Flows.start();
        Flows.login(device, user, password);
        reader(device, chapterId);
        return device;
    }

    /**
     * Opens the reader with the chapterid extra and waits up to 10 s for pages; on a timeout the
     * error lists the visible texts to show what appeared instead.
     */
    private void reader(Device device, int chapterId) throws Exception {
        device.open(new Intent(app, MangaReadingActivity.class).putExtra("chapterid", chapterId));
        if (!device.waitFor(() -> reader(device).pageAdapter != null, 10000)) {
            throw new AssertionError("no pages: " + device.texts());
        }
        device.settle(300);
    }

    /**
     * The cast only holds while MangaReadingActivity is the current activity.
     */
    private static MangaReadingActivity reader(Device device) {
        return (MangaReadingActivity) device.current();
    }

    /**
     * Collects the text of each view with that id, in the order device.all returns them; each view
     * must be a TextView.
     */
    private static List<String> texts(Device device, String id) {
        List<String> texts = new ArrayList<>();
        for (View view : device.all(id)) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /**
     * Runs raw SQL on the app's local database through a new AppHelper and returns column 0 of
     * each row as a string; a query with no rows gives an empty list.
     */
    private List<String> query(String sql) {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = new AppHelper(app).getReadableDatabase().rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0));
            }
        }
        return rows;
    }

    /**
     * Finds a stub comment by ChapterCommentID; null means no comment has that id, which the
     * delete test uses.
     */
    private static JsonObject comment(int id) {
        for (JsonElement c : StubServer.db.getAsJsonArray("comments")) {
            if (c.getAsJsonObject().get("ChapterCommentID").getAsInt() == id) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Unlike comment, a missing chapter fails the test at once; member below behaves the same way.
     */
    private static JsonObject chapter(int id) {
        for (JsonElement c : StubServer.db.getAsJsonArray("chapters")) {
            if (c.getAsJsonObject().get("ChapterID").getAsInt() == id) {
                return c.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }

    private static JsonObject member(String name) {
        for (JsonElement m : StubServer.db.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("username").getAsString().equals(name)) {
                return m.getAsJsonObject();
            }
        }
        throw new AssertionError(name);
    }
}
