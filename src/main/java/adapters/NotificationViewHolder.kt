package adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvilia.R
import interfaces.INotificationOpen

class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        const val INITIAL_TYPE = 0
    }

    val descriptionView: TextView = itemView.findViewById(R.id.customrec_notification_description)
    val pictureView: ImageView = itemView.findViewById(R.id.customrec_notification_picture)
    val dateTimeView: TextView = itemView.findViewById(R.id.customrec_notification_txt_datetime)
    val deleteView: ImageView = itemView.findViewById(R.id.customrec_notification_deleteNotification)
    val listener: INotificationOpen = itemView.context as INotificationOpen

}
