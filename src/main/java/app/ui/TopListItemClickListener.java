/*
 * On a click, reads the login flag from the "Pref_Login" preferences. When the flag is set, it
 * reads "Pref_SwitchTurn" and opens MangaProfileActivity for "LEFT" or AnimeProfileActivity
 * otherwise, passing the item id as "productid". Without the flag it asks the host activity to
 * select its messages tab and show LoginFragment. Each click rewrites the static
 * AppPrefs.prefFileName and prefKey, which are left naming the last file read.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.dalvilia.Activity.AnimeProfileActivity;
import com.dalvilia.Activity.MangaProfileActivity;
import com.dalvilia.Pojos.news.HomePagePojo.DataModel;
import app.listeners.AuthListener;
import interfaces.SessionHelper;
import kotlin.jvm.internal.Intrinsics;
import app.html.AppPrefs;

/** A row of the home page's numbered top list: opens the item's profile, or the login screen for a guest. */
public final class TopListItemClickListener implements View.OnClickListener {
   public final HomeFragment fragment;
   public final DataModel item;

   @Override
   public final void onClick(View it) {
      HomeFragment homeFragment = this.fragment;
      DataModel dataModel = this.item;
      int defaultInt = HomeFragment.defaultInt;
      Intrinsics.checkNotNullParameter(homeFragment, "this$0");
      Intrinsics.checkNotNullParameter(dataModel, "$item");
      Context context = homeFragment.requireActivity();
      // The static AppPrefs fields are set first because prefKey supplies the key read below; here
      // the file name and the key are both "Pref_Login".
      AppPrefs.prefFileName = "Pref_Login";
      AppPrefs.prefKey = "Pref_Login";
      // A missing login key reads as false, so a first-time user takes the guest path.
      SharedPreferences preferences = context.getSharedPreferences("Pref_Login", 0);
      Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPrefere…EY, Context.MODE_PRIVATE)");
      // Logged-in users open the profile screen for the chosen side; others are sent to login
      if (preferences.getBoolean(AppPrefs.prefKey, false)) {
         Context switchContext = homeFragment.requireContext();
         AppPrefs.prefFileName = "Pref_SwitchTurn";
         AppPrefs.prefKey = "Pref_SwitchTurn";
         preferences = switchContext.getSharedPreferences("Pref_SwitchTurn", 0);
         Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPrefere…EY, Context.MODE_PRIVATE)");
         Intent intent;
         // getString falls back to "LEFT" when the key is absent; a stored null becomes "null"
         // through String.valueOf and opens the anime profile.
         if (String.valueOf(preferences.getString(AppPrefs.prefKey, "LEFT")).equals("LEFT")) {
            intent = new Intent(homeFragment.requireContext(), MangaProfileActivity.class);
         } else {
            intent = new Intent(homeFragment.requireContext(), AnimeProfileActivity.class);
         }

         intent.putExtra("productid", dataModel.getId());
         homeFragment.startActivity(intent);
      } else {
         // The host context must implement both AuthListener and SessionHelper. selectMessagesTab
         // runs before the login screen opens.
         AuthListener authListener = (AuthListener) homeFragment.requireActivity();
         SessionHelper sessionHelper = (SessionHelper) homeFragment.requireActivity();
         sessionHelper.selectMessagesTab();
         authListener.showFragment(new LoginFragment());
      }

   }

   public TopListItemClickListener(HomeFragment fragment, DataModel item) {
      this.fragment = fragment;
      this.item = item;
   }
}
