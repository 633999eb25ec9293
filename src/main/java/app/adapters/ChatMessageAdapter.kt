/*
 * Binds chat messages to rows inflated from custom_rec_chat, filling in the author name, text,
 * formatted date and avatar, and styling each row by the author's role. Admin and moderatör
 * authors get a coloured badge and bold text, and everyone else gets plain styling. Each bind
 * attaches a MessageLongClickListener that holds that row's message.
 */
package app.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageConfig
import com.dalvilia.Pojos.FirebasePojo.Messages
import com.dalvilia.R
import java.text.DateFormat
import java.util.ArrayList
import java.util.Date

class ChatMessageAdapter(
    private val context: Context,
    private val messages: ArrayList<Messages>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * There is only one view type, so viewType is ignored and every row is a CommentViewHolder,
     * which is what the cast in onBindViewHolder relies on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.custom_rec_chat,
            parent,
            false
        )
        return CommentViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val comment = messages[position]
        holder as CommentViewHolder
        holder.username.text = comment.users?.userName
        holder.comment.text = comment.message
        // messageDate is used as epoch milliseconds and formatted in the default locale's
        // date-time style.
        val messageDateLong = comment.messageDate as Long
        val formatter = DateFormat.getDateTimeInstance()
        val messageDate = formatter.format(Date(messageDateLong))
        holder.commentDate.text = messageDate
        val currentRole = comment.users?.role
        val lowerCaseRole = currentRole?.toLowerCase()
        // A null role leaves lowerCaseRole null, so String?.equals returns false for both checks
        // and the plain branch runs. For example, "Admin" lowercases to "admin", matches, and the
        // badge shows "Admin".
        when {
            lowerCaseRole.equals("admin", false) -> {
                holder.role.text = currentRole
                holder.role.setBackgroundResource(R.drawable.rectangle_red)
                holder.comment.typeface = Typeface.DEFAULT_BOLD
                holder.username.typeface = Typeface.DEFAULT_BOLD
            }
            lowerCaseRole.equals("moderatör", false) -> {
                holder.role.text = currentRole
                holder.role.setBackgroundResource(R.drawable.rectangle_blue)
                holder.comment.typeface = Typeface.DEFAULT_BOLD
                holder.username.typeface = Typeface.DEFAULT_BOLD
            }
            else -> {
                // Rows are recycled, so a badge and bold type left over from an earlier admin or
                // moderator row must be cleared here.
                holder.role.text = null
                holder.role.background = null
                holder.comment.typeface = Typeface.DEFAULT
                holder.username.typeface = Typeface.DEFAULT
            }
        }
        // If the author or the picture URL is missing, an empty string is passed instead of null.
        ImageConfig.ImageHelpersKt.loadAvatar(
            holder.itemView.context,
            holder.profilePicture,
            comment.users?.userPictureURL ?: ""
        )
        // The listener is set again on every bind, so a recycled row long-presses the message it
        // now shows.
        holder.itemView.setOnLongClickListener(
            MessageLongClickListener(
                holder,
                comment
            )
        )
    }

    override fun getItemCount(): Int {
        return messages.size
    }
}
