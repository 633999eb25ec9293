/*
 * Drives the comic profile screen through the app's own UI under Robolectric, against StubServer,
 * whose JSON db tests read to check what the app sent and edit to set up cases. Most tests begin
 * with profile(), which starts the app, logs a member in and opens a comic from the home tab. The
 * others call Flows steps directly or open an activity by Intent. Results are read from shown
 * views, the latest toast, intents the app started, StubServer.db, and the app's local downloads
 * database through query(). StubServer.failing names endpoints to fail, and tests add to it and
 * clear it mid-test to switch failures on and off.
 */
package com.dalvilia;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.Activity.DownloadedMangaListActivity;
import com.dalvilia.Activity.MangaProfileActivity;
import com.dalvilia.Activity.MangaReadingActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.ApiClient;
import api.MangaShipApi;
import app.handlers.MangaUnfollowCallback;
import database.AppHelper;
import device.Device;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 23-29 and 61: the comic profile, chapter access, downloads and the offline library. */
@RunWith(RobolectricTestRunner.class)
public class ComicTest {
    /**
     * The Robolectric application, used for colour lookups, SharedPreferences, started-activity
     * checks and opening the downloads database.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so each one has a stub server to talk to.
     */
    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * deneme already follows this comic, so the button starts on the unfollow label.
     */
    @Test
    public void profileShowsTheComicItsChaptersAndWhichWereRead() throws Exception {
        Device device = profile("deneme", "deneme123", "Gölge Avcısı");
        assertEquals("Aksiyon,Macera", device.text("actMangaProfile_txt_categoryName"));
        assertEquals("Şehrin gölgelerinde avlanan bir genç.", device.text("actMangaProfile_txt_contentDescription").trim());
        assertEquals("TAKİPTEN ÇIKAR", device.text("actMangaProfile_btn_follow"));
        // Other tests show the row order by chapter id: row 0 is 103, row 1 is 102 and row 2 is
        // 101, the first chapter.
        assertEquals(Arrays.asList("Gölgeler", "İlk Av", "Başlangıç"), texts(device, "customrec_mangachapter_txtChapterName"));
        // Exactly one of the three rows shows the VIP label.
        assertEquals(1, device.all("customrec_mangachapter_txtVIP").size());
        // deneme has read Başlangıç
        assertEquals(ContextCompat.getColor(app, R.color.chapterReadNameColor), chapterColor(device, 2));
        // Row 1 keeps the normal name colour, so the read colour is set per row and not for the
        // whole list.
        assertEquals(ContextCompat.getColor(app, R.color.ChapterNameTextColor), chapterColor(device, 1));
    }

    /**
     * profile() isn't used here because its name check would fail while the warning is up: the
     * comic name stays empty until the go-ahead is tapped.
     */
    @Test
    public void adultComicWaitsForTheWarning() throws Exception {
        Device device = Flows.start();
        Flows.login(device, "deneme", "deneme123");
        openFromHome(device, "Kızıl Gece");
        device.waitFor(() -> device.shown("alert_btn_goahead"), 10000);
        assertEquals("", device.text("actMangaProfile_txt_contentName"));
        device.tap("alert_btn_goahead");
        device.settle(300);
        assertEquals("Kızıl Gece", device.text("actMangaProfile_txt_contentName"));
        assertEquals(Arrays.asList("Kan Izi", "Kırmızı Ay"), texts(device, "customrec_mangachapter_txtChapterName"));
    }

    @Test
    public void loginFromAnotherDeviceEndsTheSession() throws Exception {
        Device device = Flows.start();
        Flows.login(device, "deneme", "deneme123");
        // Replacing the member's token in the stub db after login makes the server's token differ
        // from the one the app holds. The next request the profile makes is expected to log the
        // member out and toast about another device.
        member("deneme").addProperty("token", "another-device");
        openFromHome(device, "Gölge Avcısı");
        // Flows.loggedIn reads the Pref_Login flag, so this waits until the app has cleared it.
        assertTrue(device.waitFor(() -> !Flows.loggedIn(), 10000));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("bir başka cihazdan"));
    }

    @Test
    public void followAndUnfollow() throws Exception {
        // deneme starts as a follower of comic 1, so the first tap unfollows and the second
        // follows again.
        Device device = profile("deneme", "deneme123", "Gölge Avcısı");
        device.tap("actMangaProfile_btn_follow");
        assertTrue(device.waitFor(() -> device.text("actMangaProfile_btn_follow").equals("TAKİP ET"), 10000));
        // follows() reads mangaFollows in the stub db, which checks the server side as well as the
        // label.
        assertFalse(follows("deneme", 1));
        device.tap("actMangaProfile_btn_follow");
        assertTrue(device.waitFor(() -> device.text("actMangaProfile_btn_follow").equals("TAKİPTEN ÇIKAR"), 10000));
        assertEquals("Takip edildi.", ShadowToast.getTextOfLatestToast());
        assertTrue(follows("deneme", 1));
    }

    @Test
    public void followAndUnfollowStayAsTheyWereWhenTheServerFails() throws Exception {
        Device device = profile("deneme", "deneme123", "Gölge Avcısı");
        // The unfollow endpoint now answers HTTP 500, and the toast shows that status line, as
        // Flows.SERVER_ERROR holds.
        StubServer.failing.add("getMangaTakipBirak");
        device.tap("actMangaProfile_btn_follow");
        assertTrue(device.waitFor(() -> Flows.SERVER_ERROR.equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals("TAKİPTEN ÇIKAR", device.text("actMangaProfile_btn_follow"));
        // Clearing the failures lets this tap succeed, so the follow failure below is tried from
        // the unfollowed state.
        StubServer.failing.clear();
        device.tap("actMangaProfile_btn_follow");
        assertTrue(device.waitFor(() -> device.text("actMangaProfile_btn_follow").equals("TAKİP ET"), 10000));
        StubServer.failing.add("getMangaTakipEt");
        device.tap("actMangaProfile_btn_follow");
        assertTrue(device.waitFor(() -> Flows.SERVER_ERROR.equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals("TAKİP ET", device.text("actMangaProfile_btn_follow"));
        // The failed follow added no row to the stub's follow list.
        assertFalse(follows("deneme", 1));
        // a failure without a message of its own, such as a timeout, is shown by its kind
        new MangaUnfollowCallback((MangaProfileActivity) device.current())
                .onFailure(((MangaShipApi) ApiClient.getInstance().getService()).unfollowManga("", "", 1, "deneme"), new SocketTimeoutException());
        // The no-argument SocketTimeoutException has a null message, so the toast falls back to
        // the same text as Throwable.toString(), the class name.
        assertEquals("java.net.SocketTimeoutException", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedOutMemberCanNeitherFollowNorReadNorSeeDownloads() throws Exception {
        Device device = Flows.start();
        // Tab 1 is the downloads tab (offlineLibraryReadsAndDeletesDownloads opens the library the
        // same way). For a logged-out user it only toasts.
        device.tap("custom_tab_icon", 1);
        device.settle(300);
        assertEquals("Giriş Yapmanız Gerekiyor!", ShadowToast.getTextOfLatestToast());
        // as a notification opens it
        device.open(new Intent(app, MangaProfileActivity.class).putExtra("productid", 4));
        // This waits for chapter names directly, because profile() would log in.
        device.waitFor(() -> device.shown("customrec_mangachapter_txtChapterName"), 10000);
        device.tap("actMangaProfile_btn_follow");
        device.settle(300);
        assertEquals("Giriş Yapmalısınız!", ShadowToast.getTextOfLatestToast());
        device.tap("customrec_mangachapter_txtChapterName");
        assertEquals("Giriş Yapman Gerekiyor !", ShadowToast.getTextOfLatestToast());
        // No activity was started, so the chapter tap didn't reach the reader.
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void firstChapterButtonOpensTheFirstChapter() throws Exception {
        Device device = profile("deneme", "deneme123", "Gölge Avcısı");
        device.tap("actMangaProfile_btn_firstChapter");
        // Chapter 101 is the bottom row, Başlangıç.
        assertEquals(101, startedReader().getIntExtra("chapterid", 0));
    }

    @Test
    public void shareSendsTheComicsLink() throws Exception {
        Device device = profile("deneme", "deneme123", "Gölge Avcısı");
        device.tap("actMangaProfile_img_share");
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // Only the fixed prefix is compared. The text after it is just checked for being
        // non-empty.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Dostum bunu kesinlikle okumalısın! "));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).length() > "Dostum bunu kesinlikle okumalısın! ".length());
    }

    @Test
    public void freeChapterOpensTheReader() throws Exception {
        Device device = profile("okur", "okur1234", "Gölge Avcısı");
        // Row 1 is chapter 102, which is free. okur has no rozet.
        device.tap("customrec_mangachapter_txtChapterName", 1);
        Intent reader = startedReader();
        assertEquals(102, reader.getIntExtra("chapterid", 0));
        // Passing true as the default makes a missing rozetState extra fail the test.
        assertFalse(reader.getBooleanExtra("rozetState", true));
    }

    @Test
    public void paidChapterWithoutVipOrRozetShowsTheVipDialog() throws Exception {
        Device device = profile("okur", "okur1234", "Gölge Avcısı");
        // Row 0 is chapter 103, which is paid. okur has neither VIP nor a rozet, so no reader
        // starts and the VIP dialog opens instead.
        device.tap("customrec_mangachapter_txtChapterName", 0);
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertTrue(device.shown("alert_btn_vip"));
        device.tap("alert_btn_vip");
        // The VIP button stores why the upgrade was offered before moving on to the payment
        // screen.
        assertEquals("Manga Okuma", app.getSharedPreferences("upClickReason", Context.MODE_PRIVATE).getString("reason", ""));
        assertTrue(device.waitFor(() -> device.current().getClass().getSimpleName().equals("PaymentOptionsActivity"), 5000));
    }

    @Test
    public void paidChapterWithARozetOpens() throws Exception {
        Device device = profile("deneme", "deneme123", "Gölge Avcısı");
        device.tap("customrec_mangachapter_txtChapterName", 0);
        Intent reader = startedReader();
        assertEquals(103, reader.getIntExtra("chapterid", 0));
        // deneme holds a rozet, which unlocks chapter 103. Passing false as the default makes a
        // missing extra fail.
        assertTrue(reader.getBooleanExtra("rozetState", false));
    }

    @Test
    public void downloadsAChapterAfterTheOneTimeNotice() throws Exception {
        Device device = profile("deneme", "deneme123", "Gölge Avcısı");
        // For a non-VIP member the first tap shows a one-time notice instead of downloading.
        // download() then taps row 1 again to start the real download.
        device.tap("customrec_mangachapter_imgDownload", 1);
        assertTrue(device.shown("alert_btn_goahead"));
        device.tap("alert_btn_goahead");
        download(device, 1, 102);
        assertEquals(Arrays.asList(2), query("SELECT BolumSirasi FROM DownloadedMangaChapter WHERE DownloadedChapterID=102"));
        // both pages, as images (the server's encrypted paths were decrypted and fetched)
        assertEquals(Arrays.asList(2), query("SELECT count(*) FROM DownloadedDetayManga WHERE DownloadedChapterID=102 AND length(Image) > 0"));
        // Once the chapter is stored, its row swaps the download icon for a remove icon.
        assertTrue(device.shown("customrec_mangachapter_imgRemoveDownloaded"));
    }

    @Test
    public void downloadRefusedByTheServerShowsItsMessage() throws Exception {
        Device device = profile("okur", "okur1234", "Gölge Avcısı");
        // okur taps, accepts the notice and taps again, and the server then refuses the chapter.
        device.tap("customrec_mangachapter_imgDownload", 0);
        device.tap("alert_btn_goahead");
        device.tap("customrec_mangachapter_imgDownload", 0);
        assertTrue(device.waitFor(() -> "Bu bölüm VIP üyelere özeldir. VIP olun veya rozet kazanın.".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Three download icons means no row switched to the remove icon.
        assertEquals(3, device.all("customrec_mangachapter_imgDownload").size());
        assertTrue(query("SELECT * FROM DownloadedMangaChapter").isEmpty());
    }

    @Test
    public void aFailedDownloadSavesNothingAndGivesTheButtonBack() throws Exception {
        // vipuye is VIP, so the first tap downloads straight away with no notice.
        Device device = profile("vipuye", "vip12345", "Gölge Avcısı");
        StubServer.failing.add("newMangaChapterDownload");
        device.tap("customrec_mangachapter_imgDownload", 1);
        assertTrue(device.waitFor(() -> Flows.SERVER_ERROR.equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(3, device.all("customrec_mangachapter_imgDownload").size());
        // The row's progress bar is hidden again after the failure.
        assertFalse(device.shown("customrec_mangachapter_progressbar"));
        // a page that the image host doesn't have
        StubServer.failing.clear();
        // The chapter request now succeeds, but fetching the second page fails. Nothing must be
        // stored for a partly fetched chapter.
        chapter(102).getAsJsonArray("pages").set(1, new JsonPrimitive("sayfa/yok.png"));
        device.tap("customrec_mangachapter_imgDownload", 1);
        // The longer timeout covers the chapter request plus the page fetches before the error
        // toast.
        assertTrue(device.waitFor(() -> "Bir sorun oluştu.".equals(ShadowToast.getTextOfLatestToast()), 20000));
        device.settle(300);
        assertTrue(query("SELECT * FROM DownloadedMangaChapter").isEmpty());
        assertEquals(3, device.all("customrec_mangachapter_imgDownload").size());
        assertFalse(device.shown("customrec_mangachapter_progressbar"));
    }

    @Test
    public void removesADownloadFromTheChapterList() throws Exception {
        Device device = profile("vipuye", "vip12345", "Gölge Avcısı");
        // Row 2 is chapter 101, the only chapter of this comic that gets downloaded here.
        download(device, 2, 101);
        device.tap("customrec_mangachapter_imgRemoveDownloaded");
        // Removing the only stored chapter of the comic deletes both the chapter row and the
        // comic's DownloadedManga row.
        assertTrue(query("SELECT * FROM DownloadedMangaChapter").isEmpty());
        assertTrue(query("SELECT * FROM DownloadedManga").isEmpty());
        assertEquals(3, device.all("customrec_mangachapter_imgDownload").size());
    }

    @Test
    public void offlineLibraryReadsAndDeletesDownloads() throws Exception {
        Device device = profile("vipuye", "vip12345", "Gölge Avcısı");
        download(device, 1, 102);
        // The index counts only rows that still show a download icon. Row 1 now shows a remove
        // icon, so index 1 is row 2, chapter 101.
        download(device, 1, 101);
        // Going back leaves the profile for the main screen, where tab 1 opens the offline
        // library.
        device.current().onBackPressed();
        device.settle(300);
        device.tap("custom_tab_icon", 1);
        device.settle(300);
        assertEquals(Arrays.asList("Gölge Avcısı"), texts(device, "customrec_recentlyfifteen_txt_ProductName"));
        // Opens the stored comic's chapter list.
        device.tap("customrec_recentlyfifteen_img_ChapterImage");
        device.settle(300);
        // in chapter order, though downloaded the other way round
        assertEquals(Arrays.asList("Başlangıç", "İlk Av"), texts(device, "customrec_downloadedmangachapter_txt_ChapterName"));

        // Index 1 is İlk Av, chapter 102, which has two stored pages.
        device.tap("customrec_downloadedmangachapter_img_ChapterImage", 1);
        device.settle(300);
        assertEquals(2, ((RecyclerView) device.find("ActDownloadedMangaReading_recyclerView", 0)).getAdapter().getItemCount());
        device.current().onBackPressed();
        device.settle(300);

        // Index 0 is Başlangıç, chapter 101. confirm() presses the dialog's positive button.
        device.tap("customrec_downloadedmangachapter_img_remove", 0);
        confirm();
        device.settle(300);
        assertEquals("Siliniyor,Biraz Bekleyin...", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("İlk Av"), texts(device, "customrec_downloadedmangachapter_txt_ChapterName"));
        assertEquals(Arrays.asList(102), query("SELECT DownloadedChapterID FROM DownloadedMangaChapter"));
        // Deleting a chapter also deletes its stored pages.
        assertTrue(query("SELECT * FROM DownloadedDetayManga WHERE DownloadedChapterID=101").isEmpty());

        // the list page shows the same downloads
        device.open(new Intent(app, DownloadedMangaListActivity.class));
        device.settle(300);
        assertEquals(Arrays.asList("Gölge Avcısı"), texts(device, "customrec_recentlyfifteen_txt_ProductName"));
        // Finishing the list page returns to the comic's downloaded chapters, where the delete-all
        // toolbar button is.
        device.current().finish();
        device.settle(300);

        // Delete-all empties every downloads table as well as the shown list.
        device.tap("toolbar_DeleteAllHistory");
        confirm();
        device.settle(300);
        assertTrue(device.all("customrec_downloadedmangachapter_txt_ChapterName").isEmpty());
        assertTrue(query("SELECT * FROM DownloadedManga").isEmpty());
        assertTrue(query("SELECT * FROM DownloadedDetayManga").isEmpty());
    }

    /**
     * Shared setup for most tests. It returns only once chapter names are shown and the shown
     * title equals comic, and otherwise fails the assertion.
     */
    private Device profile(String user, String password, String comic) throws Exception {
        Device device = Flows.start();
        Flows.login(device, user, password);
        openFromHome(device, comic);
        assertTrue(device.waitFor(() -> device.shown("customrec_mangachapter_txtChapterName"), 10000));
        assertEquals(comic, device.text("actMangaProfile_txt_contentName"));
        return device;
    }

    private static void openFromHome(Device device, String comic) throws Exception {
        // Tab 0 is the home tab.
        device.tap("custom_tab_icon", 0);
        // the feed may still be reloading for the member who just logged in
        assertTrue(device.waitFor(() -> texts(device, "customrec_homecontent_txt_name").contains(comic), 10000));
        // Taps by position: the comic's index among the home card titles. The wait above ensures
        // the title is present before indexOf looks for it.
        device.tap("customrec_homecontent_txt_name", texts(device, "customrec_homecontent_txt_name").indexOf(comic));
        // The wait's result isn't checked here. profile() goes on to wait for chapter names.
        device.waitFor(() -> device.current() instanceof MangaProfileActivity, 10000);
    }

    /** Taps a row's download icon (a VIP member's or after the notice) and waits until the chapter is stored. */
    private void download(Device device, int row, int chapterId) throws Exception {
        device.tap("customrec_mangachapter_imgDownload", row);
        // The SQL is built once and re-run on each poll. The 20 seconds cover the chapter request
        // and every page fetch.
        String stored = "SELECT * FROM DownloadedMangaChapter WHERE DownloadedChapterID=" + chapterId;
        assertTrue(device.waitFor(() -> !query(stored).isEmpty(), 20000));
        // A short settle after the row appears gives the list time to redraw that row.
        device.settle(300);
    }

    /**
     * Presses the positive button of the most recently shown dialog, which must be an androidx
     * AlertDialog for the cast to succeed.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Peeks the intent without removing it from the started-activity queue, and checks that it
     * targets the reader.
     */
    private Intent startedReader() {
        Intent intent = shadowOf(app).peekNextStartedActivity();
        assertEquals(MangaReadingActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The texts of every view with that id, in the order device.all returns them.
     */
    private static List<String> texts(Device device, String id) {
        List<String> texts = new ArrayList<>();
        device.all(id).forEach(v -> texts.add(((TextView) v).getText().toString()));
        return texts;
    }

    /**
     * The current text colour of the chapter name in the given row, compared with the colour
     * resources in the first test.
     */
    private static int chapterColor(Device device, int row) {
        return ((TextView) device.find("customrec_mangachapter_txtChapterName", row)).getCurrentTextColor();
    }

    /** The first column (a number) of each row of the downloads database. */
    private List<Integer> query(String sql) {
        List<Integer> rows = new ArrayList<>();
        // Each call opens a new AppHelper and closes it together with the cursor, so repeated
        // polling from waitFor leaves nothing open.
        try (AppHelper helper = new AppHelper(app); Cursor cursor = helper.getReadableDatabase().rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                // getInt(0) reads the first column. Callers using SELECT * only check whether the
                // list is empty.
                rows.add(cursor.getInt(0));
            }
        }
        return rows;
    }

    /**
     * Returns the member's object from StubServer.db itself, so addProperty on it changes what the
     * server holds. An unknown name fails the test.
     */
    private static com.google.gson.JsonObject member(String name) {
        for (JsonElement m : StubServer.db.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("username").getAsString().equals(name)) {
                return m.getAsJsonObject();
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Returns the chapter's live stub object, so editing its pages array changes what the server
     * serves. An unknown id fails.
     */
    private static JsonObject chapter(int id) {
        for (JsonElement c : StubServer.db.getAsJsonArray("chapters")) {
            if (c.getAsJsonObject().get("ChapterID").getAsInt() == id) {
                return c.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }

    /**
     * Checks the stub's follow list for a row with both this username and this product id.
     */
    private static boolean follows(String name, int productId) {
        for (JsonElement f : StubServer.db.getAsJsonArray("mangaFollows")) {
            if (f.getAsJsonObject().get("username").getAsString().equals(name) && f.getAsJsonObject().get("ProductID").getAsInt() == productId) {
                return true;
            }
        }
        return false;
    }
}
