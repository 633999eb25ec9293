/*
 * Decides on a long press whether the current user may select a chat message, using the role
 * stored in the Pref_role preferences. Only admins and moderators get through, and a moderator is
 * turned away when the message's author is an admin. The press is reported as consumed in every
 * case.
 */
package app.adapters

import android.content.Context
import android.view.View
import app.html.AppPrefs
import com.dalvilia.Interfaces.ISelectChatMessage
import com.dalvilia.Pojos.FirebasePojo.Messages

class MessageLongClickListener(
    private val holder: CommentViewHolder,
    private val message: Messages
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        holder.itemView.context.apply {
            // getString below reads AppPrefs.prefKey, so the key is set before the lookup; a
            // missing entry reads as an empty string.
            AppPrefs.prefKey = "Pref_role"
            AppPrefs.prefFileName = "Pref_role"
            val result =
                getSharedPreferences("Pref_role", Context.MODE_PRIVATE)
                    .getString(AppPrefs.prefKey, "")
                    .toString()
                    .toLowerCase()
            if (result == "moderatör") {
                // Moderators may not select messages written by admins
                if (message.users?.role!!.toLowerCase() == "admin") {
                    return true
                }
            } else {
                // Any role other than admin, including an empty one, returns here without
                // selecting.
                AppPrefs.prefKey = "Pref_role"
                AppPrefs.prefFileName = "Pref_role"
                if (getSharedPreferences("Pref_role", Context.MODE_PRIVATE)
                        .getString(AppPrefs.prefKey, "")
                        .toString()
                        .toLowerCase() != "admin"
                ) {
                    return true
                }
            }
        }
        (holder.itemView.context as ISelectChatMessage).onChatMessageSelected(message)
        return true
    }
}
