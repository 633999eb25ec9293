/*
 * Handles a cancel click. Kind 0 clears a pending reply on a MangaReadingActivity and closes the
 * keyboard. Any other kind dismisses the AlertDialog held in a Ref.ObjectRef.
 */
package app.handlers

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import com.dalvilia.Activity.MangaReadingActivity
import kotlin.jvm.internal.Ref

class ReplyCancelClickListener(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = target as MangaReadingActivity
                activity.cancelReplyButton.visibility = View.GONE
                activity.mentionText.visibility = View.GONE
                activity.mentionName = ""
                // A replyCommentId of 0 together with an empty mentionName marks that no reply is
                // pending.
                activity.replyCommentId = 0
                val view = activity.commentEditText
                // Hiding the keyboard uses the comment field's window token, so the field must be
                // attached to a window.
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
            else -> {
                val alert = target as Ref.ObjectRef<*>
                (alert.element as AlertDialog).dismiss()
            }
        }
    }

}
