/*
 * Shows one selectable avatar and, when clicked, asks the server to make it the user's profile
 * avatar. Avatars marked as VIP-only are refused with a toast unless the VIP preference flag is
 * true. The request sends the stored username and avatarId. On success it stores selectedAvatar in
 * preferences and notifies the context through IChangeAvatarProfile. The VIP check, the username
 * read and the success write each repoint the global AppPrefs name and key first.
 */
package adapters

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import api.ApiClient
import androidx.recyclerview.widget.RecyclerView
import app.html.AppPrefs
import api.MangaShipApi
import com.dalvilia.Pojos.Actions.ChangeAvatar.ChangeProfileAvatarPojo
import com.dalvilia.R
import interfaces.IChangeAvatarProfile
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class ProfileAvatarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener {
    val vipLabel: TextView = itemView.findViewById(R.id.custom_rec_txt_vip)
    val avatarView: ImageView = itemView.findViewById(R.id.custom_rec_img_avatar)
    /**
     * When true, a click goes through the VIP preference check before any request is sent.
     */
    var vipRequired = false
    var selectedAvatar: String = ""
    var avatarId = 0
    override fun onClick(view: View) {
        if(vipRequired){
            AppPrefs.prefFileName = "Pref_VIP"
            AppPrefs.prefKey = "Pref_VIP"
            // An empty true branch means a VIP user simply falls through to the request.
            if(itemView.context.getSharedPreferences(AppPrefs.prefFileName, Context.MODE_PRIVATE).getBoolean(
                    AppPrefs.prefKey,false)){ //VIP MA
            }else{
                Toast.makeText(itemView.context,"VIP Olmanız Gerekiyor!",Toast.LENGTH_SHORT).show()
                return
            }
        }
        val api = ApiClient.getInstance().getService() as MangaShipApi
        AppPrefs.prefFileName = "Pref_Username"
        AppPrefs.prefKey = "Pref_Username"
        // The username is read fresh on every click; if it is missing, the template yields an
        // empty string.
        val apiCall: Call<ChangeProfileAvatarPojo> = api.updateProfileAvatar("API_KEY_PLACEHOLDER","API_SECRET_PLACEHOLDER",
            "${itemView.context.getSharedPreferences(AppPrefs.prefFileName,Context.MODE_PRIVATE).getString(AppPrefs.prefKey,"")}",avatarId)
        // The request runs asynchronously, and on Android Retrofit delivers these callbacks on the
        // main thread, so the toasts and the preference write are safe to do here.
        apiCall.enqueue(object : Callback<ChangeProfileAvatarPojo> {
            override fun onResponse(call: Call<ChangeProfileAvatarPojo>, response: Response<ChangeProfileAvatarPojo>) {
                // a server error changes nothing
                if (response.body() == null) {
                    // A missing body, such as a non-2xx response, is sent to onFailure so the user
                    // sees the HttpException message.
                    onFailure(call, HttpException(response))
                    return
                }
                AppPrefs.prefKey = "Pref_avatarid"
                AppPrefs.prefFileName = "Pref_avatarid"
                // commit() writes synchronously, so onAvatarChanged below already sees the new
                // avatar value.
                val editor = itemView.context.getSharedPreferences(AppPrefs.prefFileName,Context.MODE_PRIVATE).edit()
                editor.putString(AppPrefs.prefKey,selectedAvatar)
                editor.commit()
                (itemView.context as IChangeAvatarProfile).onAvatarChanged()
                Toast.makeText(itemView.context, response.body()!!.message, Toast.LENGTH_SHORT).show()
            }
            override fun onFailure(call: Call<ChangeProfileAvatarPojo>, t: Throwable) {
                Toast.makeText(itemView.context, t.localizedMessage, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
