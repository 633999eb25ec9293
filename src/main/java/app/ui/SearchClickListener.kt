/*
 * Handles two click sources by kind: kind 0 dismisses the FilterFragment passed as payload, and
 * any other kind treats the payload as a search result and opens either the login screen or its
 * profile with a scene transition.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import app.html.AppPrefs
import com.dalvilia.Activity.LoginActivity
import com.dalvilia.Activity.MangaProfileActivity
import com.dalvilia.Pojos.Manga.SearchPojo.catProModel
import com.dalvilia.Pojos.Manga.SearchPojo.mobildeOlsunmu
import com.dalvilia.Pojos.Manga.SearchPojo.productID

/** Closes the search filter dialog (kind 0), or opens the profile of a search result (any other kind). */
class SearchClickListener(val kind: Int, val payload: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Closes the filter dialog
                val fragment = payload as FilterFragment
                fragment.dismiss()
            }
            else -> {
                val model = payload as catProModel
                // Items not flagged for mobile need a stored login before the profile opens
                val needsLogin = if (!model.mobildeOlsunmu) {
                    val context = v.context
                    // AppPrefs' shared name and key are overwritten with these values on each such
                    // click, before the read below.
                    AppPrefs.prefFileName = "Pref_Login"
                    AppPrefs.prefKey = "Pref_Login"
                    val pref = context.getSharedPreferences("Pref_Login", Context.MODE_PRIVATE)
                    // A missing key reads as false, so a user with no stored flag is sent to
                    // login.
                    !pref.getBoolean(AppPrefs.prefKey, false)
                } else false
                // The view's context must be an AppCompatActivity for the transition options;
                // otherwise this cast throws.
                val activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(v.context as AppCompatActivity)
                if (needsLogin) {
                    val intent = Intent(v.context, LoginActivity::class.java)
                    // Both targets receive the product id under the same productid extra; only the
                    // activity class differs.
                    intent.putExtra("productid", model.productID)
                    ContextCompat.startActivity(v.context, intent, activityOptions.toBundle())
                } else {
                    val intent = Intent(v.context, MangaProfileActivity::class.java)
                    intent.putExtra("productid", model.productID)
                    ContextCompat.startActivity(v.context, intent, activityOptions.toBundle())
                }
            }
        }
    }
}
