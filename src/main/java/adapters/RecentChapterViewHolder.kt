package adapters

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvilia.Activity.DownloadedMangaChapterActivity
import com.dalvilia.R

class RecentChapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    val chapterImage: ImageView = itemView.findViewById(R.id.customrec_recentlyfifteen_img_ChapterImage)
    var productId = 0
    val productNameView: TextView = itemView.findViewById(R.id.customrec_recentlyfifteen_txt_ProductName)
    override fun onClick(view: View) {
        if(view.id == R.id.customrec_recentlyfifteen_img_ChapterImage){
            val options = b0.c_2.a(itemView.context as androidx.appcompat.app.AppCompatActivity)
            val intent = Intent(itemView.context,DownloadedMangaChapterActivity::class.java)
            intent.putExtra("productid",productId)
            c0.a_2.a_3.b(
                itemView.context,intent,
                options.b()
            )
        }
    }
}
