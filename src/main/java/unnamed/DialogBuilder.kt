package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.dalneno.android.R

/**
 * The top-up's confirmation dialog in the given theme: OK runs the action, Cancel the optional
 * cancel action. DialogHelper in the callers is this class under another name.
 */
class DialogBuilder {
    @JvmOverloads
    fun show(context: Context, themeRes: Int, onConfirm: () -> Unit, onCancel: (() -> Unit)? = null,
             message: String? = null) {
        AlertDialog.Builder(context, themeRes)
            .setMessage(message ?: context.getString(R.string.cashless_write_confirm))
            .setPositiveButton(R.string.ok) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.cancel) { _, _ -> onCancel?.invoke() }
            .show()
    }
}
