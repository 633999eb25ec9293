/*
 * Drives the search screen of the app through a Device under Robolectric, with StubServer started
 * before every test. Each test reaches search with openSearch and reads the results back through
 * shows and names as the ordered list of product-name texts, so both content and order are
 * checked. Filter choices go through filter, which opens the dialog, waits for its category
 * spinner, runs a Step lambda of taps and selections, and closes the dialog before the search
 * button is tapped. Opening a result is judged by the simple class name of the top activity and
 * its productid intent extra.
 */
package com.dalvilia;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import device.Device;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 19-22: search comics and anime, the filter dialog, opening a result. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Runs before every test method, so StubServer.start() has been called before any Device is
     * created.
     */
    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void searchesComicsByNameWithTheButtonAndTheKeyboard() throws Exception {
        Device device = openSearch(Flows.start());
        device.type("ActSearch_edt_search", "gece");
        device.tap("ActSearch_imgbtn_searchbutton");
        shows(device, "Kızıl Gece");

        // The second query skips the search button: setting the text and calling onEditorAction
        // with the field's imeOptions masked by IME_MASK_ACTION acts like the keyboard's action
        // key.
        EditText field = (EditText) device.find("ActSearch_edt_search", 0);
        field.setText("deniz");
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        // shows() wants exactly this one name, so a row left over from the first query would fail
        // here.
        shows(device, "Deniz Feneri");
    }

    @Test
    public void searchesAnimeWhenTheHomeSwitchSaysAnime() throws Exception {
        Device device = Flows.start();
        // The test expects this tap on the main screen to put the home switch on anime, and settle
        // lets that change apply before search opens.
        device.tap("myToolbar_sticky");
        device.settle(500);
        openSearch(device);
        // The hint is checked before typing, as the sign that search opened in anime mode.
        assertEquals("Anime Adı...", ((EditText) device.find("ActSearch_edt_search", 0)).getHint().toString());
        device.type("ActSearch_edt_search", "orman");
        device.tap("ActSearch_imgbtn_searchbutton");
        shows(device, "Sessiz Orman");
    }

    @Test
    public void eachFilterReachesItsOwnParameter() throws Exception {
        Device device = openSearch(Flows.start());
        // status alone: ongoing comics (as payment it would give the free ones)
        filter(device, () -> device.tap("ftFilter_rd_ongoing"));
        device.tap("ActSearch_imgbtn_searchbutton");
        shows(device, "Gölge Avcısı", "Kızıl Gece");
        // the dialog shows what was chosen; payment alone: paid comics (as status it would give the completed ones)
        filter(device, () -> {
            assertTrue(((RadioButton) device.find("ftFilter_rd_ongoing", 0)).isChecked());
            device.tap("ftFilter_rd_all");
            device.tap("ftFilter_rd_cost");
        });
        device.tap("ActSearch_imgbtn_searchbutton");
        shows(device, "Kızıl Gece", "Yıldız Yolu");
        // a category alone: the last one of the list, Korku
        filter(device, () -> {
            assertTrue(((RadioButton) device.find("ftFilter_rd_cost", 0)).isChecked());
            device.tap("ftFilter_rd_allPayment");
            Spinner categories = (Spinner) device.find("ftFilter_Spinner", 0);
            // The comic categories come to five entries, so index 4 is the last.
            assertEquals(5, categories.getAdapter().getCount());
            // A category is picked by building its drop-down row with getDropDownView and clicking
            // that row, without opening the spinner's popup.
            View korku = categories.getAdapter().getDropDownView(4, null, categories);
            assertEquals("Korku", ((TextView) korku.findViewById(R.id.spn_text)).getText().toString());
            korku.performClick();
            // The counter spn_txt_count should read 1 once a single category is checked, and the
            // wait gives that update up to 2 s.
            assertTrue(device.waitFor(() -> device.text("spn_txt_count").equals("1"), 2000));
        });
        device.tap("ActSearch_imgbtn_searchbutton");
        shows(device, "Kızıl Gece");
        // a series type alone: Manhwa (Korku shows checked again; a tap unchecks it)
        filter(device, () -> {
            Spinner categories = (Spinner) device.find("ftFilter_Spinner", 0);
            // The same row clicked a second time unchecks the category, so only the series type
            // filters the next search.
            categories.getAdapter().getDropDownView(4, null, categories).performClick();
            Spinner types = (Spinner) device.find("ftFilter_SpinnerSeriType", 0);
            // The series type is chosen by position, so if the order of the type list changes, a
            // different type is sent.
            types.setSelection(2);
        });
        device.tap("ActSearch_imgbtn_searchbutton");
        shows(device, "Deniz Feneri");
    }

    @Test
    public void theFilterSwitchesToAnimeWithItsCategories() throws Exception {
        Device device = openSearch(Flows.start());
        filter(device, () -> {
            // Choosing anime should hide the comic-only controls: status, payment and series type.
            device.tap("ftFilter_rd_anime");
            assertFalse(device.shown("ftFilter_rd_ongoing"));
            assertFalse(device.shown("ftFilter_rd_cost"));
            assertFalse(device.shown("ftFilter_SpinnerSeriType"));
            Spinner categories = (Spinner) device.find("ftFilter_Spinner", 0);
            // The anime categories are loaded after the switch, so the count of 4 is awaited for
            // up to 10 s before a row is read, and index 3 is then the last row.
            assertTrue(device.waitFor(() -> categories.getAdapter().getCount() == 4, 10000));
            View row = categories.getAdapter().getDropDownView(3, null, categories);
            assertEquals("Bilim Kurgu", ((TextView) row.findViewById(R.id.spn_text)).getText().toString());
            row.performClick();
        });
        // Closing the dialog with anime chosen also changes the search field's hint.
        assertEquals("Anime Adı...", ((EditText) device.find("ActSearch_edt_search", 0)).getHint().toString());
        device.tap("ActSearch_imgbtn_searchbutton");
        shows(device, "Mavi Gezegen");
    }

    @Test
    public void noResultSaysNotFound() throws Exception {
        Device device = openSearch(Flows.start());
        device.type("ActSearch_edt_search", "olmayan seri");
        // The toast shadow is reset before the tap, so the wait below can only match a toast that
        // this search shows.
        ShadowToast.reset();
        device.tap("ActSearch_imgbtn_searchbutton");
        // getTextOfLatestToast can be null until a toast appears, which is why the expected text
        // is the receiver of equals.
        assertTrue(device.waitFor(() -> "Bulunamadı!".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void aResultOpensItsProfileWhenLoggedIn() throws Exception {
        Device device = Flows.start();
        Flows.login(device, "deneme", "deneme123");
        // After login, the first tab icon is tapped and the screen settled, so the toolbar search
        // icon is reached from that tab.
        device.tap("custom_tab_icon", 0);
        device.settle(300);
        openSearch(device);
        device.type("ActSearch_edt_search", "yol");
        device.tap("ActSearch_imgbtn_searchbutton");
        shows(device, "Yıldız Yolu");
        device.tap("customrec_searchmanga_txt_ProductName");
        assertTrue(device.waitFor(() -> screen(device).equals("MangaProfileActivity"), 10000));
        // The profile must be opened with the tapped row's id: 4 is expected for this comic.
        assertEquals(4, device.current().getIntent().getIntExtra("productid", 0));
    }

    @Test
    public void aResultOpenedWhileLoggedOutGoesToLogin() throws Exception {
        Device device = openSearch(Flows.start());
        device.type("ActSearch_edt_search", "yol");
        device.tap("ActSearch_imgbtn_searchbutton");
        shows(device, "Yıldız Yolu");
        device.tap("customrec_searchmanga_txt_ProductName");
        assertTrue(device.waitFor(() -> screen(device).equals("LoginActivity"), 10000));
        // The login screen is started with the same productid extra that the profile would get.
        assertEquals(4, device.current().getIntent().getIntExtra("productid", 0));
    }

    @Test
    public void aListedComicMeantForMobileOpensWithoutLogin() throws Exception {
        // no name: the server lists by the filters alone, and flags its rows as meant for mobile
        Device device = openSearch(Flows.start());
        device.tap("ActSearch_imgbtn_searchbutton");
        // With an empty name, all four comics come back in this order, so index 1 in the next tap
        // is the second row.
        shows(device, "Gölge Avcısı", "Deniz Feneri", "Kızıl Gece", "Yıldız Yolu");
        device.tap("customrec_searchmanga_txt_ProductName", 1);
        assertTrue(device.waitFor(() -> screen(device).equals("MangaProfileActivity"), 10000));
        // The second row's id is 2, and the profile opens here without any login.
        assertEquals(2, device.current().getIntent().getIntExtra("productid", 0));
    }

    /**
     * Taps the toolbar search icon and waits up to 5 s for SearchActivity. If it times out, the
     * AssertionError lists every text on screen, which shows where the app is instead. Returns the
     * same device, so calls can be chained as openSearch(Flows.start()).
     */
    private static Device openSearch(Device device) throws Exception {
        device.tap("toolbar_img_search");
        if (!device.waitFor(() -> screen(device).equals("SearchActivity"), 5000)) {
            throw new AssertionError("search didn't open: " + device.texts());
        }
        return device;
    }

    /** Opens the filter dialog, waits for its categories, makes the choices, and closes it with its search icon. */
    private static void filter(Device device, Step choices) throws Exception {
        device.tap("ActSearch_btn_filter");
        // The dialog counts as ready only when its search button is shown and the category spinner
        // has an adapter, because choices that read the adapter would fail before that.
        assertTrue(device.waitFor(() -> device.shown("ftFilter_btn_search")
                && ((Spinner) device.find("ftFilter_Spinner", 0)).getAdapter() != null, 10000));
        choices.run();
        // settle lets the selections and any counter update apply before the dialog is closed.
        device.settle(500);
        device.tap("ftFilter_btn_search");
        device.settle(200);
        // Checks that the dialog really closed; Device searches dialogs first, so the next tap
        // would otherwise land in the dialog.
        assertFalse(device.shown("ftFilter_btn_search"));
    }

    /** Waits for the result list to show these names, in this order. */
    private static void shows(Device device, String... expected) throws Exception {
        // The wait's answer is ignored on purpose. The assertEquals after it reports both the
        // expected and the actual lists when the wait times out.
        device.waitFor(() -> names(device).equals(Arrays.asList(expected)), 10000);
        assertEquals(Arrays.asList(expected), names(device));
    }

    /**
     * Device.all returns only shown views, in screen order, so hidden rows never reach this list.
     */
    private static List<String> names(Device device) {
        List<String> names = new ArrayList<>();
        for (View view : device.all("customrec_searchmanga_txt_ProductName")) {
            names.add(((TextView) view).getText().toString());
        }
        return names;
    }

    /**
     * Expects an activity on top, since Device.current() is null once the app has closed.
     */
    private static String screen(Device device) {
        return device.current().getClass().getSimpleName();
    }

    /**
     * Unlike Runnable, run may throw checked exceptions, so filter lambdas can call
     * device.waitFor.
     */
    private interface Step {
        void run() throws Exception;
    }
}
