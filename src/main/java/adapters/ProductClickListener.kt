/*
 * Opens a product's profile when a product view is clicked, but only for a logged-in user. Anyone
 * else is sent to the login screen. The login flag is read from shared preferences through the
 * global AppPrefs name and key, and both paths pass the same productid extra.
 */
package adapters

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import app.html.AppPrefs
import com.dalvilia.Activity.AnimeProfileActivity
import com.dalvilia.Activity.LoginActivity
import com.dalvilia.Pojos.news.SearchAnimePojo.CatProModel
import com.dalvilia.Pojos.news.SearchAnimePojo.productID

class ProductClickListener(val product: CatProModel) : View.OnClickListener {
    override fun onClick(view: View) {
        var options : ActivityOptionsCompat
        var intent : Intent
        // AppPrefs is shared mutable state that other classes overwrite, so its file name and key
        // are set again right before each read.
        AppPrefs.prefFileName = "Pref_Login"
        AppPrefs.prefKey = "Pref_Login"
        // Defaults to false, so a user who has never logged in always takes the LoginActivity
        // path.
        if (view.context.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE).getBoolean(AppPrefs.prefKey,false)) {
            options = ActivityOptionsCompat.makeSceneTransitionAnimation(view.context as AppCompatActivity)
            intent = Intent(view.context,AnimeProfileActivity::class.java)
        } else {
            options = ActivityOptionsCompat.makeSceneTransitionAnimation(view.context as AppCompatActivity)
            intent = Intent(view.context,LoginActivity::class.java)
        }
        // The extra is added on both paths, so the login screen also receives the product id.
        intent.putExtra("productid",product.productID)
        ContextCompat.startActivity(
            view.context,intent,
            options.toBundle()
        )
    }
}
