/*
 * Saves the side chosen on a HomeFragment's StickySwitch and reloads the home page for it. The
 * direction name is written to the Pref_SwitchTurn preference and read back into the fragment's
 * kategori. It is then mapped to manga for LEFT and anime otherwise, stored in tur and passed to
 * loadHomePage.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import io.ghyeok.stickyswitch.widget.StickySwitch;

import app.html.AppPrefs;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchTurnListener implements StickySwitch.OnSelectedChangeListener {
    public final AppPrefs prefs;
    public final HomeFragment host;

    public SwitchTurnListener(AppPrefs appPrefs, HomeFragment homeFragment) {
        this.prefs = appPrefs;
        this.host = homeFragment;
    }

    @Override
    public final void onSelectedChange(StickySwitch.Direction direction, String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        AppPrefs appPrefs = this.prefs;
        Context appContext = this.host.getAppContext();
        String name = direction.name();
        appPrefs.getClass();
        Intrinsics.checkNotNullParameter(name, "newValue");
        AppPrefs.prefKey = "Pref_SwitchTurn";
        AppPrefs.prefFileName = "Pref_SwitchTurn";
        // commit finishes before the read below, so the value read back is the one just written.
        SharedPreferences.Editor edit = AppPrefs.getPrefs(appContext).edit();
        edit.putString(AppPrefs.prefKey, name);
        edit.commit();
        HomeFragment homeFragment = this.host;
        appContext = homeFragment.getAppContext();
        appPrefs.getClass();
        AppPrefs.prefFileName = "Pref_SwitchTurn";
        AppPrefs.prefKey = "Pref_SwitchTurn";
        // With the default LEFT, a missing entry maps to manga.
        homeFragment.kategori = String.valueOf(AppPrefs.getPrefs(appContext).getString(AppPrefs.prefKey, "LEFT"));
        HomeFragment target;
        String contentType;
        // Any name other than LEFT, such as RIGHT, selects anime.
        if (this.host.kategori.equals("LEFT")) {
            target = this.host;
            target.getClass();
            contentType = "manga";
        } else {
            target = this.host;
            target.getClass();
            contentType = "anime";
        }
        target.tur = contentType;
        homeFragment.loadHomePage(homeFragment.tur);
    }
}
