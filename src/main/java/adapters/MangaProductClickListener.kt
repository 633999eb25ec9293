/*
 * Handles a tap on a manga product: it reads the login flag from the Pref_Login preferences, then
 * starts either the manga profile or the login screen with a scene transition, passing along the
 * product's id.
 */
package adapters

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import app.html.AppPrefs
import com.dalvilia.Activity.LoginActivity
import com.dalvilia.Activity.MangaProfileActivity
import com.dalvilia.Pojos.Manga.SearchPojo.ProModel
import com.dalvilia.Pojos.Manga.SearchPojo.productID

class MangaProductClickListener(val item: ProModel) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent: Intent
        val options : ActivityOptionsCompat
        // The AppPrefs fields are shared and are also reassigned in the chapter holder, so both
        // are set right before this read; a missing flag counts as false.
        AppPrefs.prefFileName = "Pref_Login"
        AppPrefs.prefKey = "Pref_Login"
        val pref = view.context.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE)
        // Logged-in users open the manga profile, others are sent to the login screen
        if (pref.getBoolean(AppPrefs.prefKey, false)) {
            options = ActivityOptionsCompat.makeSceneTransitionAnimation(view.context as AppCompatActivity)
            intent = Intent(view.context, MangaProfileActivity::class.java)
        } else {
            options = ActivityOptionsCompat.makeSceneTransitionAnimation(view.context as AppCompatActivity)
            intent = Intent(view.context, LoginActivity::class.java)
        }
        // Both possible targets receive the id under productid.
        intent.putExtra("productid", item.productID)
        ContextCompat.startActivity(view.context, intent, options.toBundle())
    }
}
