/*
 * Casts the target according to the mode given at construction, so the caller must pair them. Mode
 * 0 needs the IBAN fragment, whose text view is read only at click time. Any other mode needs a
 * holder whose dialog is set before the click.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

/** Copies the IBAN shown on the IBAN screen (action 0), or dismisses a dialog (any other action). */
class IbanCopyOrDismissClickListener(action: Int, content: Any) : View.OnClickListener {
    private val mode = action
    private val target: Any = content
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val fragment = target as IbanInfoFragment
                val clipboard = fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText("iban", fragment.txtIban.text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(fragment.context, "IBAN kopyalandı!", Toast.LENGTH_SHORT).show()
            }
            else -> {
                // The holder lets the dialog be assigned after this listener is built, because it
                // is read only when the click arrives.
                val alert = target as Ref.ObjectRef<AlertDialog>
                alert.element!!.dismiss()
            }
        }

    }
}
