/*
 * Holds the views of one downloaded chapter row and handles its clicks. The hosting context has to
 * implement IDeleteItem, because the holder casts it once at construction and reports deletions
 * through it. In the constructor the holder registers itself only as the remove button's click
 * listener. A click on the remove button opens a confirmation dialog whose confirm action calls
 * deleteItem(chapterId, productId). A click on the chapter image opens the reading screen with a
 * scene transition, passing chapterId.
 */
package adapters

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ConfirmDialog
import com.dalvilia.Activity.DownloadedMangaReadingActivity
import com.dalvilia.R
import interfaces.IDeleteItem

class DownloadedChapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    @JvmField
    val chapterNameView: TextView = itemView.findViewById(R.id.customrec_downloadedmangachapter_txt_ChapterName)
    val removeButton: ImageButton = itemView.findViewById(R.id.customrec_downloadedmangachapter_img_remove)
    @JvmField
    val chapterImageView: ImageView = itemView.findViewById(R.id.customrec_downloadedmangachapter_img_ChapterImage)
    /**
     * Starts at 0 and is expected to be set during binding; it is read only when a click happens,
     * so the values from the latest bind are the ones used.
     */
    @JvmField
    var chapterId = 0
    @JvmField
    var productId = 0
    @JvmField
    val productNameView: TextView = itemView.findViewById(R.id.customrec_downloadedmangachapter_txt_ProductName)
    @JvmField
    val lastDayView: TextView = itemView.findViewById(R.id.customrec_downloadedmangachapter_txt_LastDay)
    /**
     * If the context does not implement IDeleteItem, this cast throws ClassCastException as soon
     * as the holder is created.
     */
    val deleteListener: IDeleteItem = itemView.context as IDeleteItem

    init{
        removeButton.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.customrec_downloadedmangachapter_img_remove -> {
                // The listeners capture alert before showDeleteConfirm assigns it; a button can
                // only be tapped after the dialog is shown, so the variable is set by then.
                lateinit var alert: AlertDialog
                var confirmListener = object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                       deleteListener.deleteItem(chapterId,productId)
                        alert.hide()
                    }
                }
                var cancelListener = object : View.OnClickListener{
                    override fun onClick(p0: View?) {
                        alert.hide()
                    }
                }
                // Confirmation dialog: first listener deletes, second only dismisses
                alert = ConfirmDialog.showDeleteConfirm(itemView.context,confirmListener,cancelListener)
            }
            R.id.customrec_downloadedmangachapter_img_ChapterImage ->{
                // The cast needs the view's context to be an AppCompatActivity itself, otherwise
                // it throws ClassCastException.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(itemView.context as AppCompatActivity)
                val intent = Intent(itemView.context,DownloadedMangaReadingActivity::class.java)
                // The reading screen reads this id under the lowercase key "chapterid".
                intent.putExtra("chapterid",chapterId)
                ContextCompat.startActivity(
                    itemView.context,intent,
                    options.toBundle()
                )
            }
        }
    }
}
