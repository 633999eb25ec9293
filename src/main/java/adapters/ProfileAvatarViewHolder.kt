package adapters

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.n_2
import androidx.recyclerview.widget.RecyclerView
import app.html.AppPrefs
import api.ApiService
import com.dalvilia.Pojos.Actions.ChangeAvatar.ChangeProfileAvatarPojo
import com.dalvilia.R
import interfaces.IChangeAvatarProfile
import jc.b_2
import jc.d_2
import jc.z_2

class ProfileAvatarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener {
    val vipLabel: TextView = itemView.findViewById(R.id.custom_rec_txt_vip)
    val avatarView: ImageView = itemView.findViewById(R.id.custom_rec_img_avatar)
    var vipRequired = false
    var selectedAvatar: String = ""
    var avatarId = 0
    override fun onClick(view: View) {
        if(vipRequired){
            AppPrefs.prefFileName = "Pref_VIP"
            AppPrefs.prefKey = "Pref_VIP"
            if(itemView.context.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE).getBoolean(
                    AppPrefs.prefKey,false)){ //VIP MA
            }else{
                Toast.makeText(itemView.context,"VIP Olmanız Gerekiyor!",Toast.LENGTH_SHORT).show()
                return
            }
        }
        val api = n_2.d().b() as ApiService
        AppPrefs.prefFileName = "Pref_Username"
        AppPrefs.prefKey = "Pref_Username"
        val apiCall: b_2<ChangeProfileAvatarPojo> = api.updateProfileAvatar("API_KEY_PLACEHOLDER","API_SECRET_PLACEHOLDER",
            "${itemView.context.getSharedPreferences(AppPrefs.prefFileName,Context.MODE_PRIVATE).getString(AppPrefs.prefKey,"")}",avatarId)
        apiCall.g(object : d_2<ChangeProfileAvatarPojo> {
            override fun c(call: b_2<ChangeProfileAvatarPojo>, response: z_2<ChangeProfileAvatarPojo>) {
                AppPrefs.prefKey = "Pref_avatarid"
                AppPrefs.prefFileName = "Pref_avatarid"
                val editor = itemView.context.getSharedPreferences(AppPrefs.prefFileName,Context.MODE_PRIVATE).edit()
                editor.putString(AppPrefs.prefKey,selectedAvatar)
                editor.commit()
                (itemView.context as IChangeAvatarProfile).onAvatarChanged()
                Toast.makeText(itemView.context, response.b!!.message, Toast.LENGTH_SHORT).show()
            }
            override fun b(call: b_2<ChangeProfileAvatarPojo>, t: Throwable) {
            }
        })
    }
}
