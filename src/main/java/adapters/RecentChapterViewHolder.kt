/*
 * Shows one recently read product. A click on its chapter image opens that product's
 * downloaded-chapter list with a scene transition. The holder does not register a click listener
 * itself.
 */
package adapters

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalvilia.Activity.DownloadedMangaChapterActivity
import com.dalvilia.R

class RecentChapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    @JvmField
    val chapterImage: ImageView = itemView.findViewById(R.id.customrec_recentlyfifteen_img_ChapterImage)
    /**
     * Defaults to 0 until binding sets it; it is passed on as the "productid" extra.
     */
    @JvmField
    var productId = 0
    @JvmField
    val productNameView: TextView = itemView.findViewById(R.id.customrec_recentlyfifteen_txt_ProductName)
    override fun onClick(view: View) {
        // Clicks from any view other than the chapter image are ignored.
        if(view.id == R.id.customrec_recentlyfifteen_img_ChapterImage){
            // The cast requires the context to be an AppCompatActivity, or it throws
            // ClassCastException.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(itemView.context as AppCompatActivity)
            val intent = Intent(itemView.context,DownloadedMangaChapterActivity::class.java)
            intent.putExtra("productid",productId)
            ContextCompat.startActivity(
                itemView.context,intent,
                options.toBundle()
            )
        }
    }
}
