/*
 * Robolectric tests that drive the anime profile and episode screens through a `Device` and check
 * both the views and the JSON tables in `StubServer.db` that the app's requests change. Most tests
 * start from `profile`, which calls `home` to log in and switch the home feed to anime, then
 * `openFromHome` to open one title by its listed name. Server failures are forced by adding
 * endpoint names to `StubServer.failing`, and `ShadowToast` gives the last toast text. The waits
 * depend on the order `episode`, `settle` or `waitFor` come in, because requests finish
 * asynchronously after a tap.
 */
package com.dalvilia;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.Activity.AnimeProfileActivity;
import com.dalvilia.Activity.AnimeWatchingActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.image.ImageConfig;
import device.Device;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 40-45: the anime profile, follows, sharing, watching an episode and its comments. */
@RunWith(RobolectricTestRunner.class)
public class AnimeTest {
    /**
     * Shared by the tests to build intents for opening a screen directly and, via `shadowOf(app)`,
     * to read which activity the app started next.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // Runs before each test so every test starts with the stub server's initial tables;
        // several tests assert exact row counts that depend on this.
        StubServer.start();
    }

    @Test
    public void profileShowsTheAnimeAndItsEpisodes() throws Exception {
        Device device = profile("deneme", "deneme123", "Rüzgarın Sesi");
        // Category names are shown joined by a comma with no space, and the description is
        // compared after `trim()`, so surrounding whitespace is allowed.
        assertEquals("Aksiyon,Komedi", device.text("actAnimeProfile_txt_categoryName"));
        assertEquals("Rüzgarla konuşan bir kız.", device.text("actAnimeProfile_txt_contentDescription").trim());
        // The button starts in its already-followed state because the "deneme" account follows
        // product 11 in the initial data; `followAndUnfollow` confirms this, since its first tap
        // removes the follow.
        assertEquals("TAKİPTEN ÇIKAR", device.text("actAnimeProfile_btn_follow"));
        // Name and view-count lists are read in screen order, so index 0 of each pairs "Fırtına"
        // with 600 and index 1 pairs "Esinti" with 900.
        assertEquals(Arrays.asList("Fırtına", "Esinti"), texts(device, "customrec_mangachapter_txtChapterName"));
        assertEquals(Arrays.asList("600", "900"), texts(device, "customrec_mangachapter_txtChapterViewCounter"));
    }

    @Test
    public void adultAnimeWaitsForTheWarning() throws Exception {
        Device device = home("deneme", "deneme123");
        openFromHome(device, "Sessiz Orman");
        // Opening this title shows a warning dialog before any content, and tapping its back
        // button must leave the profile screen entirely.
        assertTrue(device.waitFor(() -> device.shown("alert_btn_back"), 10000));
        device.tap("alert_btn_back");
        assertTrue(device.waitFor(() -> !(device.current() instanceof AnimeProfileActivity), 10000));

        openFromHome(device, "Sessiz Orman");
        assertTrue(device.waitFor(() -> device.shown("alert_btn_goahead"), 10000));
        // Until the warning is accepted the name field stays empty, which shows the profile is not
        // filled in behind the dialog.
        assertEquals("", device.text("actAnimeProfile_txt_contentName"));
        device.tap("alert_btn_goahead");
        device.settle(300);
        assertEquals("Sessiz Orman", device.text("actAnimeProfile_txt_contentName"));
        assertEquals(Arrays.asList("Sis"), texts(device, "customrec_mangachapter_txtChapterName"));
    }

    @Test
    public void followAndUnfollow() throws Exception {
        Device device = profile("deneme", "deneme123", "Rüzgarın Sesi");
        device.tap("actAnimeProfile_btn_follow");
        // Each tap flips the button only after the server answers, so the test waits for the label
        // and then checks the `animeFollows` table for product 11 directly.
        assertTrue(device.waitFor(() -> device.text("actAnimeProfile_btn_follow").equals("TAKİP ET"), 10000));
        assertEquals("Takipten çıkarıldı.", ShadowToast.getTextOfLatestToast());
        assertFalse(follows("deneme", 11));
        device.tap("actAnimeProfile_btn_follow");
        assertTrue(device.waitFor(() -> device.text("actAnimeProfile_btn_follow").equals("TAKİPTEN ÇIKAR"), 10000));
        assertEquals("Takip edildi.", ShadowToast.getTextOfLatestToast());
        assertTrue(follows("deneme", 11));
    }

    @Test
    public void followAndUnfollowStayAsTheyWereWhenTheServerFails() throws Exception {
        Device device = profile("deneme", "deneme123", "Rüzgarın Sesi");
        // Naming the unfollow endpoint in `failing` makes the stub answer that call with an error,
        // so the button must keep its followed label.
        StubServer.failing.add("getAnimeTakipBirak");
        device.tap("actAnimeProfile_btn_follow");
        assertTrue(device.waitFor(() -> Flows.SERVER_ERROR.equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals("TAKİPTEN ÇIKAR", device.text("actAnimeProfile_btn_follow"));
        // Clearing the set lets the next tap succeed, which puts the button in the not-followed
        // state needed to test a failing follow call.
        StubServer.failing.clear();
        device.tap("actAnimeProfile_btn_follow");
        assertTrue(device.waitFor(() -> device.text("actAnimeProfile_btn_follow").equals("TAKİP ET"), 10000));
        StubServer.failing.add("getAnimeTakipEt");
        device.tap("actAnimeProfile_btn_follow");
        // Both failure checks wait for `Flows.SERVER_ERROR`; the toast from the earlier successful
        // tap has different text, so it cannot satisfy the wait.
        assertTrue(device.waitFor(() -> Flows.SERVER_ERROR.equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals("TAKİP ET", device.text("actAnimeProfile_btn_follow"));
        assertFalse(follows("deneme", 11));
    }

    @Test
    public void aGuestMayNeitherFollowNorWatch() throws Exception {
        Device device = new Device();
        // No login happens here: the profile is opened by intent with product id 12, so the screen
        // runs with no session.
        device.open(new Intent(app, AnimeProfileActivity.class).putExtra("productid", 12));
        assertTrue(device.waitFor(() -> device.shown("customrec_mangachapter_txtChapterName"), 10000));
        device.tap("actAnimeProfile_btn_follow");
        // A fixed pause instead of a wait, because the expected outcome is that nothing changes;
        // the follow table must still hold its 2 initial rows.
        device.settle(500);
        assertEquals("Giriş Yapmalısınız!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, StubServer.db.getAsJsonArray("animeFollows").size());
        device.tap("customrec_mangachapter_txtChapterName", 0);
        assertEquals("Giriş Yapman Gerekiyor !", ShadowToast.getTextOfLatestToast());
        // Tapping an episode as a guest only shows a toast; no watching activity is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void shareSendsTheAnimeLink() throws Exception {
        Device device = profile("deneme", "deneme123", "Rüzgarın Sesi");
        device.tap("actAnimeProfile_img_share");
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The shared text is the fixed phrase followed by `ImageConfig.baseUrl` and a path that
        // carries the product id 11 twice.
        assertEquals("Dostum bunu kesinlikle izlemelisin! " + ImageConfig.baseUrl + "Tr/Anime/11/anime/11",
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void watchAnEpisodeAndMoveToTheNext() throws Exception {
        Device device = profile("deneme", "deneme123", "Rüzgarın Sesi");
        // The first-episode button opens "Esinti", the second row of the profile list, so the list
        // is not in episode order.
        device.tap("actAnimeProfile_btn_firstChapter");
        episode(device, "Esinti");
        assertEquals("Kaynak 1", device.text("spn_text"));
        // The player page is loaded as HTML data, and the test only checks that it references the
        // first source's video URL on the stub server.
        String page = shadowOf((WebView) device.find("ActAnimeWatching_webView", 0)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains(StubServer.rootUrl() + "video/kaynak1.html"));
        // On episode 1 the previous button is hidden; after moving forward to "Fırtına", numbered
        // "2", the next button is hidden, so that title has exactly two episodes.
        assertFalse(device.shown("ActMangaReading_img_previousChapter"));
        device.tap("ActMangaReading_img_nextChapter");
        assertTrue(device.waitFor(() -> device.text("ActAnimeWatching_txt_chapterName").equals("Fırtına"), 10000));
        assertEquals("2", device.text("ActMangaReading_txt_chapterNumber"));
        assertFalse(device.shown("ActMangaReading_img_nextChapter"));
        device.tap("ActMangaReading_img_previousChapter");
        assertTrue(device.waitFor(() -> device.text("ActAnimeWatching_txt_chapterName").equals("Esinti"), 10000));
    }

    @Test
    public void anEpisodeWithoutVideoShowsItsLink() throws Exception {
        Device device = profile("deneme", "deneme123", "Mavi Gezegen");
        // Row 0 of this title's list is "Derinlik", an episode with no video; its screen hides the
        // web view and shows a link built from `ImageConfig.baseUrl`.
        device.tap("customrec_mangachapter_txtChapterName", 0);
        episode(device, "Derinlik");
        assertFalse(device.shown("ActAnimeWatching_webView"));
        assertEquals(ImageConfig.baseUrl + "anime/12/bolum-3", device.text("ActAnimeWatching_txt_link"));
    }

    @Test
    public void anotherDevicesLoginEndsTheSession() throws Exception {
        Device device = profile("deneme", "deneme123", "Rüzgarın Sesi");
        // Changing the member's stored token makes the server reject the app's old token on the
        // next request, which is what logs the app out.
        member("deneme").addProperty("token", "another-device");
        device.tap("actAnimeProfile_btn_firstChapter");
        assertTrue(device.waitFor(() -> !Flows.loggedIn(), 10000));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("bir başka cihazdan"));
    }

    @Test
    public void commentOnAnEpisode() throws Exception {
        Device device = profile("deneme", "deneme123", "Rüzgarın Sesi");
        device.tap("actAnimeProfile_btn_firstChapter");
        episode(device, "Esinti");
        // Sending with an empty field must add no row (still the 2 initial comments) and leave the
        // button label unchanged.
        device.tap("ActMangaReading_btn_sendMessage");
        device.settle(500);
        assertEquals(2, StubServer.db.getAsJsonArray("animeComments").size());
        assertEquals("Gönder", device.text("ActMangaReading_btn_sendMessage"));

        device.type("ActMangaReading_edt_Comment", "Harika bölüm");
        device.tap("ActMangaReading_btn_sendMessage");
        // `lastComments` scrolls to the end first, because a new comment lands at the bottom of a
        // list whose rows are only created when visible.
        assertTrue(device.waitFor(() -> lastComments(device).contains("Harika bölüm"), 10000));
        assertEquals(3, StubServer.db.getAsJsonArray("animeComments").size());
        assertEquals("", device.text("ActMangaReading_edt_Comment"));
        // only the own comment may be deleted
        assertEquals(1, device.all("customrec_commentList_txt_deleteComment").size());

        device.type("ActMangaReading_edt_Comment", "Bir daha");
        device.tap("ActMangaReading_btn_sendMessage");
        device.settle(500);
        // A second comment sent right after the first is refused with the wait toast and no new
        // row, so sending has a cooldown.
        assertEquals("Biraz Bekleyin!", ShadowToast.getTextOfLatestToast());
        assertEquals(3, StubServer.db.getAsJsonArray("animeComments").size());
    }

    @Test
    public void serverErrorsKeepTheTypedCommentAndTheEpisode() throws Exception {
        Device device = profile("deneme", "deneme123", "Rüzgarın Sesi");
        device.tap("actAnimeProfile_btn_firstChapter");
        episode(device, "Esinti");
        StubServer.failing.add("getAnimeBolumYorumYap");
        device.type("ActMangaReading_edt_Comment", "Harika bölüm");
        device.tap("ActMangaReading_btn_sendMessage");
        assertTrue(device.waitFor(() -> Flows.SERVER_ERROR.equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals("Harika bölüm", device.text("ActMangaReading_edt_Comment"));
        // Clearing the toast is required: the next step waits for the same error text, and the
        // earlier toast would otherwise satisfy it at once.
        ShadowToast.reset();
        StubServer.failing.add("getAnimeChapterDetail");
        device.tap("ActMangaReading_img_nextChapter");
        assertTrue(device.waitFor(() -> Flows.SERVER_ERROR.equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals("Esinti", device.text("ActAnimeWatching_txt_chapterName"));
        // When loading the next episode fails, the current episode stays on screen and the next
        // button is enabled again, so the user can retry.
        assertTrue(device.find("ActMangaReading_img_nextChapter", 0).isEnabled());
    }

    @Test
    public void anAdminDeletesAComment() throws Exception {
        Device device = profile("admin", "admin123", "Rüzgarın Sesi");
        device.tap("actAnimeProfile_btn_firstChapter");
        episode(device, "Esinti");
        // An admin gets a delete control on every comment; the first row's comment is removed from
        // the table, leaving only the row with `FilmCommentID` 2.
        device.tap("customrec_commentList_txt_deleteComment", 0);
        assertTrue(device.waitFor(() -> StubServer.db.getAsJsonArray("animeComments").size() == 1, 10000));
        // The table shrinks before the list redraws, so a short settle is needed before reading
        // the remaining comment text.
        device.settle(300);
        assertEquals(Arrays.asList("Devamını bekliyorum."), texts(device, "customrec_commentList_txt_comment"));
        assertEquals(2, StubServer.db.getAsJsonArray("animeComments").get(0).getAsJsonObject().get("FilmCommentID").getAsInt());
    }

    /**
     * Shared start for most tests: after it returns the profile's episode rows are loaded and the
     * title matches, so callers can assert on the screen at once.
     */
    private Device profile(String user, String password, String anime) throws Exception {
        Device device = home(user, password);
        openFromHome(device, anime);
        assertTrue(device.waitFor(() -> device.shown("customrec_mangachapter_txtChapterName"), 10000));
        assertEquals(anime, device.text("actAnimeProfile_txt_contentName"));
        return device;
    }

    /** Logs in and turns the home feed to anime. */
    private static Device home(String user, String password) throws Exception {
        Device device = Flows.start();
        Flows.login(device, user, password);
        // Tab 0 is the home feed; `myToolbar_sticky` switches it to anime, and the wait ends once
        // any row's type reads "Anime".
        device.tap("custom_tab_icon", 0);
        device.settle(300);
        device.tap("myToolbar_sticky");
        assertTrue(device.waitFor(() -> texts(device, "customrec_homecontent_txt_type").contains("Anime"), 10000));
        return device;
    }

    private static void openFromHome(Device device, String anime) throws Exception {
        // Taps the row whose name matches, looking up its position in the names currently listed
        // on the home feed.
        device.tap("customrec_homecontent_txt_name", texts(device, "customrec_homecontent_txt_name").indexOf(anime));
        // The result of this wait is not asserted here; callers check the screen themselves, since
        // an adult title first shows its warning.
        device.waitFor(() -> device.current() instanceof AnimeProfileActivity, 10000);
    }

    private static void episode(Device device, String name) throws Exception {
        assertTrue(device.waitFor(() -> device.current() instanceof AnimeWatchingActivity
                && device.text("ActAnimeWatching_txt_chapterName").equals(name), 10000));
        // The extra settle gives the rest of the watching screen, such as the comment list, time
        // to fill after the title appears.
        device.settle(300);
    }

    /** The comments on screen once the list is scrolled to its end. */
    private static List<String> lastComments(Device device) {
        RecyclerView list = (RecyclerView) device.find("ActMangaReading_rec_commentList", 0);
        // Scrolls to the last adapter position and then idles the main looper, so that row is laid
        // out before its text is read.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        return texts(device, "customrec_commentList_txt_comment");
    }

    private static List<String> texts(Device device, String id) {
        List<String> texts = new ArrayList<>();
        // Collects the text of every view with this id in the order `device.all` returns them; a
        // non-`TextView` would fail the cast.
        device.all(id).forEach(v -> texts.add(((TextView) v).getText().toString()));
        return texts;
    }

    private static JsonObject member(String name) {
        // Returns the live object from the stub database, so a property added to it changes what
        // later server requests see.
        for (JsonElement m : StubServer.db.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("username").getAsString().equals(name)) {
                return m.getAsJsonObject();
            }
        }
        // A missing username fails the test with the name as the message.
        throw new AssertionError(name);
    }

    private static boolean follows(String name, int productId) {
        for (JsonElement f : StubServer.db.getAsJsonArray("animeFollows")) {
            // True only when a single row matches both the username and the product id.
            if (f.getAsJsonObject().get("username").getAsString().equals(name) && f.getAsJsonObject().get("ProductID").getAsInt() == productId) {
                return true;
            }
        }
        return false;
    }
}
