package adapters

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvilia.Activity.DownloadedMangaReadingActivity
import com.dalvilia.R
import interfaces.IDeleteItem

class DownloadedChapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    val chapterNameView: TextView = itemView.findViewById(R.id.customrec_downloadedmangachapter_txt_ChapterName)
    val removeButton: ImageButton = itemView.findViewById(R.id.customrec_downloadedmangachapter_img_remove)
    val chapterImageView: ImageView = itemView.findViewById(R.id.customrec_downloadedmangachapter_img_ChapterImage)
    var chapterId = 0
    var productId = 0
    val productNameView: TextView = itemView.findViewById(R.id.customrec_downloadedmangachapter_txt_ProductName)
    val lastDayView: TextView = itemView.findViewById(R.id.customrec_downloadedmangachapter_txt_LastDay)
    val deleteListener: IDeleteItem = itemView.context as IDeleteItem

    init{
        removeButton.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.customrec_downloadedmangachapter_img_remove -> {
                lateinit var alert: androidx.appcompat.app.b_2
                var listener1 = object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                       deleteListener.deleteItem(chapterId,productId)
                        alert.hide()
                    }
                }
                var listener2 = object : View.OnClickListener{
                    override fun onClick(p0: View?) {
                        alert.hide()
                    }
                }
                // Confirmation dialog: first listener deletes, second only dismisses
                alert = androidx.lifecycle.f0_2.b(itemView.context,listener1,listener2)
            }
            R.id.customrec_downloadedmangachapter_img_ChapterImage ->{
                val options = b0.c_2.a(itemView.context as androidx.appcompat.app.AppCompatActivity)
                val intent = Intent(itemView.context,DownloadedMangaReadingActivity::class.java)
                intent.putExtra("chapterid",chapterId)
                c0.a_2.a_3.b(
                    itemView.context,intent,
                    options.b()
                )
            }
        }
    }
}
