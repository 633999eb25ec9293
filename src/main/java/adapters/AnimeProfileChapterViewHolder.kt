/*
 * A RecyclerView row for one anime chapter that routes taps by view id. The download and remove
 * icons call the host's DownloadInterface and swap which icon is shown. A tap on the row itself
 * checks the login and rozet preferences before openChapter starts AnimeWatchingActivity.
 * chapterId and loginRequired must be set for the row before a tap, since each branch reads them.
 * Both preferences are read through the shared AppPrefs statics, which are reassigned before each
 * read.
 */
package adapters

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.html.AppPrefs
import com.dalvilia.Activity.AnimeWatchingActivity
import com.dalvilia.R
import interfaces.DownloadInterface

class AnimeProfileChapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    @JvmField
    val nameView: TextView = itemView.findViewById(R.id.customrec_mangachapter_txtChapterName)
    @JvmField
    val downloadButton: ImageView = itemView.findViewById(R.id.customrec_mangachapter_imgDownload)
    @JvmField
    var chapterId = 0
    /**
     * When true, a logged-in user opens the chapter with rozetState false. When false, a stored
     * rozet count above 0 is also needed, and the chapter opens with rozetState true.
     */
    var loginRequired = true
    @JvmField
    val vipView: TextView = itemView.findViewById(R.id.customrec_mangachapter_txtVIP)
    @JvmField
    val badgeView: ImageView = itemView.findViewById(R.id.customrec_mangachapter_imgRozet)
    @JvmField
    val viewCounterView: TextView = itemView.findViewById(R.id.customrec_mangachapter_txtChapterViewCounter)
    val removeDownloadedButton: ImageView = itemView.findViewById(R.id.customrec_mangachapter_imgRemoveDownloaded)
    fun openChapter(rozetState: Boolean){
        val intent = Intent(itemView.context, AnimeWatchingActivity::class.java)
        intent.putExtra("chapterid",chapterId)
        intent.putExtra("rozetState",rozetState)
        nameView.setTextColor(itemView.resources.getColor(R.color.chapterReadNameColor))
        itemView.context.startActivity(intent)
    }
    override fun onClick(view: View) {
        // The host context must implement DownloadInterface or this cast throws. The icons swap at
        // once, without waiting for the download to finish.
        if(view.id == R.id.customrec_mangachapter_imgDownload){
            (itemView.context as DownloadInterface).onDownloadRequested(chapterId)
            removeDownloadedButton.visibility = View.VISIBLE
            downloadButton.visibility = View.GONE
        }else if(view.id == R.id.customrec_mangachapter_imgRemoveDownloaded){
            (itemView.context as DownloadInterface).removeDownload(chapterId,0)
            removeDownloadedButton.visibility = View.GONE
            downloadButton.visibility = View.VISIBLE
        }else if(view.id == itemView.id){
            AppPrefs.prefFileName = "Pref_Login"
            AppPrefs.prefKey = "Pref_Login"
            // A missing login flag reads as false and leads to the toast at the end.
            if(itemView.context.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE).getBoolean(AppPrefs.prefKey,false)){
                if(loginRequired){
                    openChapter(false)
                }else{
                    AppPrefs.prefFileName = "Pref_Rozet"
                    AppPrefs.prefKey = "Pref_Rozet"
                    // A missing Pref_Rozet value reads as 0, so a user with no stored rozets gets
                    // the toast.
                    if(itemView.context.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE).getInt(AppPrefs.prefKey,0) > 0){
                        openChapter(true)
                    }else{
                        Toast.makeText(itemView.context,"VIP veya Rozet Gerekli!",Toast.LENGTH_SHORT).show()
                    }
                }
            }else{
                Toast.makeText(itemView.context,"Giriş Yapman Gerekiyor !",Toast.LENGTH_SHORT).show()
            }
        }
    }
}
