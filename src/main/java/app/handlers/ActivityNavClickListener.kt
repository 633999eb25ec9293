/*
 * Runs one of three click actions, chosen by kind, with untyped arguments whose types depend on
 * that kind. Kind 0 backs out of an AnimeProfileActivity and dismisses a dialog. Kind 1 opens a
 * translation group's profile from a comment row. Any other kind opens a popular anime's profile,
 * or the login screen if no login flag is stored, passing its productID in both cases.
 */
package app.handlers

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import app.adapters.CommentAdapter
import app.html.AppPrefs
import adapters.TopMangaViewHolder
import com.dalvilia.Activity.AnimeProfileActivity
import com.dalvilia.Activity.LoginActivity
import com.dalvilia.Activity.TranslationGroupProfileActivity
import com.dalvilia.Pojos.news.AnimePopularPojo.GetPopulerAnimeResult
import com.dalvilia.Pojos.news.AnimePopularPojo.productID
import kotlin.jvm.internal.Ref

/**
 * first and second must match the kind: 0 takes an AnimeProfileActivity and a Ref.ObjectRef
 * holding an AlertDialog, 1 takes a CommentViewHolder and a group name String, and any other kind
 * takes a TopMangaViewHolder and a GetPopulerAnimeResult. A mismatched pair throws
 * ClassCastException.
 */
class ActivityNavClickListener(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = first as AnimeProfileActivity
                // The dialog is read from the Ref only at click time, so it can be stored there
                // after this listener is built.
                val alert = second as Ref.ObjectRef<*>
                activity.onBackPressed()
                (alert.element as AlertDialog).dismiss()
            }
            1 -> {
                val holder = first as CommentAdapter.CommentViewHolder
                val tgName = second as String
                val intent =
                    Intent(holder.itemView.context, TranslationGroupProfileActivity::class.java)
                intent.putExtra("translationGroupName", tgName)
                holder.itemView.context.startActivity(intent)
            }
            else -> {
                val holder = first as TopMangaViewHolder
                val chapter = second as GetPopulerAnimeResult
                val context = holder.itemView.context
                AppPrefs.prefFileName = "Pref_Login"
                AppPrefs.prefKey = "Pref_Login"
                val sharedPreferences =
                    context.getSharedPreferences("Pref_Login", Context.MODE_PRIVATE)
                val options: ActivityOptionsCompat
                val intent: Intent
                // A true Pref_Login flag leads to the profile; a false or missing flag leads to
                // LoginActivity.
                if (sharedPreferences.getBoolean(AppPrefs.prefKey, false)) {
                    // The scene transition requires the row's context to be an AppCompatActivity.
                    options = ActivityOptionsCompat.makeSceneTransitionAnimation(holder.itemView.context as AppCompatActivity)
                    intent = Intent(
                        holder.itemView.context,
                        AnimeProfileActivity::class.java
                    )
                } else {
                    options = ActivityOptionsCompat.makeSceneTransitionAnimation(holder.itemView.context as AppCompatActivity)
                    intent = Intent(
                        holder.itemView.context,
                        LoginActivity::class.java
                    )
                }
                // productid is attached whichever activity was chosen.
                intent.putExtra("productid", chapter.productID)
                ContextCompat.startActivity(holder.itemView.context, intent, options.toBundle())
            }
        }
    }

}
