/*
 * Holds the description, picture, date-time and delete views of one notification row. It also
 * keeps the hosting context cast to INotificationOpen, so each row can report back to its screen.
 */
package adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvilia.R
import listeners.INotificationOpen

class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        const val INITIAL_TYPE = 0
    }

    @JvmField
    val descriptionView: TextView = itemView.findViewById(R.id.customrec_notification_description)
    @JvmField
    val pictureView: ImageView = itemView.findViewById(R.id.customrec_notification_picture)
    @JvmField
    val dateTimeView: TextView = itemView.findViewById(R.id.customrec_notification_txt_datetime)
    @JvmField
    val deleteView: ImageView = itemView.findViewById(R.id.customrec_notification_deleteNotification)
    /**
     * The cast runs at construction, so a context that does not implement INotificationOpen fails
     * while the holder is being created.
     */
    @JvmField
    val listener: INotificationOpen = itemView.context as INotificationOpen

}
