/*
 * Covers the home tab and the screens it leads to under Robolectric, against StubServer. These
 * include the feed and pull-to-refresh, the manga/anime switch, see-all and category lists,
 * announcements, blog posts, the rewarded-ad rozet, and the recent and popular lists. Tests shape
 * a case by editing StubServer.db (removing keys, replacing arrays, changing fields) or by adding
 * endpoint names to StubServer.failing, before the app starts or in the middle of a test. Results
 * are read from views, the latest toast, SharedPreferences, started intents and the stub db. Most
 * tests start through Flows.start, some log in through Flows.login, and the private helpers below
 * find cards, read prefs and trigger a refresh.
 */
package com.dalvilia;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.dalvilia.Activity.BlogDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.net.SocketTimeoutException;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import api.ApiClient;
import api.MangaShipApi;
import app.ui.CategoryMangaFragment;
import app.ui.HomeFragment;
import app.ui.RozetChangeCallback;
import com.dalvilia.Activity.MainActivity;
import kotlin.jvm.internal.Ref;
import database.DatabaseHelper;
import device.Device;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab, its segment and category lists, blog posts, the rewarded ad, and the recent and popular lists. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Runs before every test, so each one has a stub server to talk to.
     */
    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void homeFeedDrawsEachDesignAndPullToRefreshReloadsIt() throws Exception {
        Device device = Flows.start();
        // containsAll only checks that these texts are present, not their order.
        assertTrue(device.texts().containsAll(List.of("Yeni Eklenenler", "Blogdan", "Bahar sezonu başladı",
                "Önerilenler", "En Çok Okunanlar", "Hoş geldiniz")));
        // the top list is numbered, one row a title
        assertEquals("Kızıl Gece", ((TextView) ((ViewGroup) device.current().findViewById(3)).getChildAt(2)).getText());

        // pulled down with no segments on the server: only the toolbar stays
        StubServer.db.add("segments", new com.google.gson.JsonArray());
        // refresh() calls the page's own refresh listener, so the feed is requested again with the
        // edited stub data.
        refresh(device);
        // lnr holds the feed's sections. A child count of 1 after the reload shows that the old
        // sections were cleared before redrawing.
        assertTrue(device.waitFor(() -> ((ViewGroup) device.find("lnr", 0)).getChildCount() == 1, 5000));

        // a call that fails shows the toast
        StubServer.db.remove("segments");
        // With the segments key gone entirely, the call fails. The S141 suffix in the toast
        // differs from the S4 that the category list screen shows.
        refresh(device);
        assertTrue(device.waitFor(() -> "Beklenmeyen bir hata meydana geldi.S141".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void aTopListItemWithoutAPictureIsListed() throws Exception {
        // Every manga loses its cover field before the app starts, so the home feed is built
        // without pictures.
        for (com.google.gson.JsonElement m : StubServer.db.getAsJsonArray("mangas")) {
            m.getAsJsonObject().remove("KapakResmi");
        }
        Device device = Flows.start();
        // The top list is looked up by the numeric view id 3, as in
        // homeFeedDrawsEachDesignAndPullToRefreshReloadsIt. Its third child still holds the title.
        assertTrue(device.waitFor(() -> device.current().findViewById(3) != null, 5000));
        assertEquals("Kızıl Gece", ((TextView) ((ViewGroup) device.current().findViewById(3)).getChildAt(2)).getText());
    }

    @Test
    public void aHomePageThatArrivesAfterTheScreenClosedIsDropped() throws Exception {
        Device device = Flows.start();
        // the server holds its answer until the main screen is gone
        synchronized (StubServer.class) {
            pull(device);
            device.current().finish();
            // The screen finishes while the lock is still held.
            device.settle(100);
        }
        // current() is null once the only activity has finished.
        assertNull(device.current());
        // After the lock is released, the held answer can arrive. Idling the main looper runs its
        // callback against the finished screen, and the test passes as long as that late callback
        // doesn't throw.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void switchTurnsTheFeedToAnime() throws Exception {
        Device device = Flows.start();
        // The sticky toolbar switch flips the feed between manga and anime.
        device.tap("myToolbar_sticky");
        assertTrue(device.waitFor(() -> device.texts().contains("Rüzgarın Sesi"), 5000));
        // Manga titles leave the feed rather than sitting alongside the anime ones.
        assertFalse(device.texts().contains("Gölge Avcısı"));
        // The chosen side is stored in prefs as RIGHT.
        assertEquals("RIGHT", prefs("Pref_SwitchTurn").getString("Pref_SwitchTurn", null));
        // an item now opens the anime profile
        device.tap("customrec_homecontent_txt_name", 1);
        assertTrue(device.waitFor(() -> on(device, "AnimeProfileActivity"), 5000));
    }

    @Test
    public void itemsOpenTheProfile() throws Exception {
        Device device = Flows.start();
        // Logged out, a home card still opens the profile. Card index 1 is product 1.
        device.tap("customrec_homecontent_txt_name", 1);
        assertTrue(device.waitFor(() -> on(device, "MangaProfileActivity"), 5000));
        assertEquals(1, device.current().getIntent().getIntExtra("productid", 0));
        device.current().finish();
        device.settle(300);

        Flows.login(device, "deneme", "deneme123");
        device.tap("custom_tab_icon", 0);
        device.settle(300);
        // View id 1 is a top list row. Logged in, it opens product 1's profile.
        // topListRowAsksALoggedOutUserToLogIn shows that the same click starts nothing when logged
        // out.
        device.current().findViewById(1).performClick();
        assertTrue(device.waitFor(() -> on(device, "MangaProfileActivity"), 5000));
        assertEquals(1, device.current().getIntent().getIntExtra("productid", 0));
    }

    @Test
    public void topListRowAsksALoggedOutUserToLogIn() throws Exception {
        Device device = Flows.start();
        // Logged out, the top list row click keeps the main screen and starts no activity.
        device.current().findViewById(1).performClick();
        device.settle(300);
        assertTrue(on(device, "MainActivity"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void seeAllOpensTheSegmentsTabAndItsList() throws Exception {
        Device device = Flows.start();
        // The second see-all link opens MangaListActivity on the free series tab, out of eight
        // tabs.
        device.tap("home_txt_seeall", 1);
        assertTrue(device.waitFor(() -> on(device, "MangaListActivity") && device.shown("customrec_topmanga_txt_ProductName"), 5000));
        TabLayout tabs = (TabLayout) device.find("ActMangaList_tabLayout", 0);
        assertEquals(8, tabs.getTabCount());
        assertEquals("Ücretsiz Seriler", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
        ViewPager pager = (ViewPager) device.find("ActMangaList_viewPager", 0);
        // The rows are read from the recycler of the fragment behind the pager's current page,
        // reached through the adapter's getItem.
        RecyclerView list = ((CategoryMangaFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem())).mangaRecycler;
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Gölge Avcısı", ((TextView) list.getChildAt(0).findViewById(R.id.customrec_topmanga_txt_ProductName)).getText());

        device.tap("toolbar_img_search");
        assertTrue(device.waitFor(() -> on(device, "SearchActivity"), 5000));
    }

    @Test
    public void categoryListFailureToasts() throws Exception {
        // A bare Device is used without Flows.start, and the list screen is opened straight by
        // Intent.
        Device device = new Device();
        StubServer.db.remove("categories");
        device.open(new Intent(RuntimeEnvironment.getApplication(), com.dalvilia.Activity.MangaListActivity.class)
                .putExtra("segmentID", 2).putExtra("contentType", "manga"));
        // Without the categories key the list call fails, and the toast ends in S4.
        assertTrue(device.waitFor(() -> "Beklenmeyen bir hata meydana geldi.S4".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void categoryItemNeedsLogin() throws Exception {
        Device device = Flows.start();
        device.tap("home_txt_seeall", 0);
        assertTrue(device.waitFor(() -> device.shown("customrec_topmanga_txt_ProductName"), 5000));
        // Logged out, tapping a list row only toasts and stays on the list screen.
        device.tap("customrec_topmanga_txt_ProductName", 0);
        device.settle(300);
        assertEquals("Giriş Yapmalısınız!", ShadowToast.getTextOfLatestToast());
        assertTrue(on(device, "MangaListActivity"));

        // Closing the list returns to the main screen, so the login flow can use its tabs.
        device.current().finish();
        device.settle(300);
        Flows.login(device, "deneme", "deneme123");
        device.tap("custom_tab_icon", 0);
        device.settle(300);
        device.tap("home_txt_seeall", 0);
        assertTrue(device.waitFor(() -> device.shown("customrec_topmanga_txt_ProductName"), 5000));
        device.tap("customrec_topmanga_txt_ProductName", 0);
        assertTrue(device.waitFor(() -> on(device, "MangaProfileActivity"), 5000));
    }

    @Test
    public void announcementsStepBothWays() throws Exception {
        Device device = Flows.start();
        // The first announcement is shown initially, so there is no previous arrow. On the second
        // and last one, the next arrow hides instead.
        assertFalse(device.shown("ftBlog_img_duyuru_previous"));
        device.tap("ftBlog_img_duyuru_next");
        assertEquals("Bakım çalışması", device.text("ftBlog_txt_duyuru_header"));
        assertTrue(device.shown("ftBlog_img_duyuru_previous"));
        assertFalse(device.shown("ftBlog_img_duyuru_next"));
        device.tap("ftBlog_img_duyuru_previous");
        assertEquals("Hoş geldiniz", device.text("ftBlog_txt_duyuru_header"));
        assertEquals("Yeni uygulamamıza hoş geldiniz!", device.text("ftBlog_txt_duyuru_aciklamasi").trim());
        assertFalse(device.shown("ftBlog_img_duyuru_previous"));
    }

    @Test
    public void blogPostCountsItsFirstReadOnly() throws Exception {
        Device device = Flows.start();
        tapCard(device, "Bahar sezonu başladı");
        // The shown count reads 121 after this first open.
        assertTrue(device.waitFor(() -> on(device, "BlogDetailActivity") && device.text("ActBlogDetail_txt_blogviewcount").equals("121"), 5000));
        assertEquals("Bu bahar üç yeni seri ekliyoruz.", device.text("ActBlogDetail_txt_blogtext").trim());
        assertEquals("admin", device.text("ActBlogDetail_txt_bloggerName"));
        // The first read leaves a row for BlogID 1 in the app's local Blog table.
        try (android.database.Cursor read = new DatabaseHelper(device.current()).getReadableDatabase().rawQuery("SELECT * FROM Blog WHERE BlogID=1", null)) {
            assertTrue(read.moveToNext());
        }

        device.current().finish();
        device.settle(300);
        tapCard(device, "Bahar sezonu başladı");
        // Waits until the post's name is filled, so the count below is read after the post has
        // loaded.
        assertTrue(device.waitFor(() -> device.current() instanceof BlogDetailActivity && device.text("ActBlogDetail_txt_blogname").length() > 0, 5000));
        assertEquals("121", device.text("ActBlogDetail_txt_blogviewcount"));
        // On the second open, both the shown count and the server's okunma stay at 121.
        assertEquals(121, StubServer.db.getAsJsonArray("blogs").get(0).getAsJsonObject().get("okunma").getAsInt());
    }

    @Test
    public void searchButtonOpensSearch() throws Exception {
        Device device = Flows.start();
        device.tap("toolbar_img_search");
        assertTrue(device.waitFor(() -> on(device, "SearchActivity"), 5000));
    }

    @Test
    public void rewardedAdEarnsARozet() throws Exception {
        Device device = Flows.start();
        Flows.login(device, "deneme", "deneme123");
        // The rozet count is read from the stub db before the ad, to compare with the count
        // afterwards.
        int before = member("deneme").get("rozet").getAsInt();
        device.tap("custom_tab_icon", 0);
        device.settle(300);
        device.tap("toolbar_img_rozet");
        assertTrue(device.waitFor(() -> device.shown("alert_txt_message"), 5000));
        int after = member("deneme").get("rozet").getAsInt();
        // The server raised the member's rozet count.
        assertTrue(after > before);
        assertTrue(device.text("alert_txt_message").startsWith("Tebrikler!"));
        // The app's Pref_Rozet holds the server's new count.
        assertEquals(after, prefs("Pref_Rozet").getInt("Pref_Rozet", -1));
        // The okay button closes the congratulation dialog.
        device.tap("alert_btn_okay");
        device.settle(300);
        assertFalse(device.shown("alert_txt_message"));
    }

    @Test
    public void aRozetThatTheServerFailsToCountIsNotShown() throws Exception {
        Device device = Flows.start();
        Flows.login(device, "deneme", "deneme123");
        device.tap("custom_tab_icon", 0);
        device.settle(300);
        // RozetChange now answers HTTP 500, so the server error toast shows and no congratulation
        // dialog opens.
        StubServer.failing.add("RozetChange");
        device.tap("toolbar_img_rozet");
        assertTrue(device.waitFor(() -> Flows.SERVER_ERROR.equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(device.shown("alert_txt_message"));
        // Pref_Rozet keeps deneme's count from login, 2.
        assertEquals(2, prefs("Pref_Rozet").getInt("Pref_Rozet", -1));
        // a failure without a message of its own, such as a timeout, is shown by its kind
        HomeFragment home = (HomeFragment) ((MainActivity) device.current()).getLstFragment().get(0);
        new RozetChangeCallback(home, new Ref.ObjectRef<>())
                .onFailure(((MangaShipApi) ApiClient.getInstance().getService()).changeRozet("", "", "deneme", 1, 0), new SocketTimeoutException());
        // As with the unfollow callback, an exception without a message is shown by its class
        // name.
        assertEquals("java.net.SocketTimeoutException", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBlogPostTheServerFailsLeavesTheScreenEmpty() throws Exception {
        Device device = Flows.start();
        // newBlogDetail fails, so the detail screen opens but is never filled.
        StubServer.failing.add("newBlogDetail");
        tapCard(device, "Bahar sezonu başladı");
        assertTrue(device.waitFor(() -> on(device, "BlogDetailActivity"), 5000));
        // The long settle gives any late answer time to fill the screen before the name is
        // checked.
        device.settle(1000);
        assertEquals("", device.text("ActBlogDetail_txt_blogname"));
    }

    @Test
    public void aWideShortImageInABlogPostKeepsItsShape() throws Exception {
        // The first post's body becomes HTML holding an image from the stub's own root URL.
        StubServer.db.getAsJsonArray("blogs").get(0).getAsJsonObject()
                .addProperty("Aciklama", "<p>Afiş</p><img src=\"" + StubServer.rootUrl() + "img/blog/genis.png\">");
        Device device = Flows.start();
        Flows.login(device, "deneme", "deneme123");
        device.tap("custom_tab_icon", 0);
        assertTrue(device.waitFor(() -> device.texts().contains("Bahar sezonu başladı"), 5000));
        tapCard(device, "Bahar sezonu başladı");
        assertTrue(device.waitFor(() -> on(device, "BlogDetailActivity") && device.text("ActBlogDetail_txt_blogname").length() > 0, 5000));
        TextView text = (TextView) device.find("ActBlogDetail_txt_blogtext", 0);
        Drawable image = ((Spanned) text.getText()).getSpans(0, text.length(), ImageSpan.class)[0].getDrawable();
        // The bounds stay empty until the image has loaded, so this waits for the fetch. With the
        // image narrowed to the screen, a width of 480 would give a height of 48.
        assertTrue(device.waitFor(() -> !image.getBounds().isEmpty(), 10000));
        // 1000 by 100 pixels, narrowed to the screen
        assertEquals(image.getBounds().width() / 10, image.getBounds().height());
    }

    @Test
    public void topListTitleOpensRecentAndPopularMangaLists() throws Exception {
        Device device = Flows.start();
        // The top list title opens RecentlyActivity, which holds both a recent list and a popular
        // list.
        device.tap("home_txt_toplist");
        assertTrue(device.waitFor(() -> on(device, "RecentlyActivity") && device.shown("customrec_recently_txt_ProductName")
                && device.shown("customrec_topmanga_txt_ProductName"), 5000));
        assertEquals("Kan Izi", device.text("customrec_recently_txt_ChapterName"));
        assertEquals("Kızıl Gece", device.text("customrec_topmanga_txt_ProductName"));
        // logged out, rows of both lists ask for a login
        device.tap("customrec_recently_txt_ProductName", 1);
        assertEquals("Giriş Yapmalısınız!", ShadowToast.getTextOfLatestToast());
        // Resetting the toasts makes sure the next assertion sees a toast from the second tap and
        // not the first.
        ShadowToast.reset();
        device.tap("customrec_topmanga_txt_ProductName", 1);
        assertEquals("Giriş Yapmalısınız!", ShadowToast.getTextOfLatestToast());
        // Neither row tap started an activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void animeSideShowsRecentAndPopularAnimeLists() throws Exception {
        Device device = Flows.start();
        device.tap("myToolbar_sticky");
        assertTrue(device.waitFor(() -> device.texts().contains("Rüzgarın Sesi"), 5000));
        device.tap("home_txt_toplist");
        assertTrue(device.waitFor(() -> on(device, "RecentlyActivity") && device.shown("customrec_recently_txt_ProductName")
                && device.shown("customrec_topmanga_txt_ProductName"), 5000));
        // On the anime side, both lists show anime titles.
        assertEquals("Sessiz Orman", device.text("customrec_recently_txt_ProductName"));
        assertEquals("Rüzgarın Sesi", device.text("customrec_topmanga_txt_ProductName"));
        // logged out, an anime row opens the login screen
        device.tap("customrec_topmanga_txt_ProductName", 1);
        // Anime rows open the login screen, while manga rows only toast.
        assertTrue(device.waitFor(() -> on(device, "LoginActivity"), 5000));
        device.current().finish();
        device.settle(300);
        device.tap("customrec_recently_txt_ProductName", 1);
        assertTrue(device.waitFor(() -> on(device, "LoginActivity"), 5000));
    }

    @Test
    public void recentAndPopularListsStayEmptyWhenTheServerFails() throws Exception {
        // All four list endpoints fail before the app starts, covering the manga and anime sides.
        StubServer.failing.addAll(List.of("NewRecentlyManga", "getPopulerMangaList", "getRecentlyAnime", "getPopulerAnimeList"));
        Device device = Flows.start();
        device.tap("home_txt_toplist");
        // The manga lists' failure toast has fixed text, while the anime side, below, appends the
        // server's error.
        assertTrue(device.waitFor(() -> on(device, "RecentlyActivity") && "bi sorun".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The settle gives any late answer time to fill the list before the check that it stayed
        // empty.
        device.settle(500);
        assertFalse(device.shown("customrec_topmanga_txt_ProductName"));
        device.current().finish();
        device.settle(300);
        device.tap("myToolbar_sticky");
        assertTrue(device.waitFor(() -> device.texts().contains("Rüzgarın Sesi"), 5000));
        device.tap("home_txt_toplist");
        assertTrue(device.waitFor(() -> on(device, "RecentlyActivity")
                && String.valueOf(ShadowToast.getTextOfLatestToast()).equals("Bir Sorun Var " + Flows.SERVER_ERROR), 5000));
        device.settle(500);
        assertFalse(device.shown("customrec_topmanga_txt_ProductName"));
    }

    private static boolean on(Device device, String activity) {
        // Compares the current activity's simple class name, so activities that aren't imported
        // can still be checked.
        return device.current().getClass().getSimpleName().equals(activity);
    }

    private static android.content.SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Returns null for an unknown name, unlike ComicTest.member, which fails the test.
     */
    private static JsonObject member(String username) {
        for (com.google.gson.JsonElement m : StubServer.db.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("username").getAsString().equals(username)) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    /** Pulls the home page down and lets it load. */
    private static void refresh(Device device) throws Exception {
        pull(device);
        device.settle(300);
    }

    /** Pulls the home page down: the listener the page set on its SwipeRefreshLayout (its pull animation doesn't run here). */
    private static void pull(Device device) throws Exception {
        // mListener is a private field of SwipeRefreshLayout, so setAccessible is needed before it
        // can be read.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(device.find("swipe", 0))).onRefresh();
    }

    /** Taps the home card with that name. */
    private static void tapCard(Device device, String name) {
        List<View> cards = device.all("customrec_homecontent_txt_name");
        // Taps by position among the card titles, because device.tap takes an index and not a
        // text.
        for (int i = 0; i < cards.size(); i++) {
            if (((TextView) cards.get(i)).getText().toString().equals(name)) {
                device.tap("customrec_homecontent_txt_name", i);
                return;
            }
        }
        // No card with that title is an assertion failure.
        throw new AssertionError("no card " + name);
    }
}
