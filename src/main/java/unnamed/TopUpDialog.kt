package unnamed

import android.content.Context
import com.dalneno.android.R

/** Asks the user to hold the card to the phone before the top-up goes on. */
class TopUpDialog {
    fun show(context: Context, themeRes: Int, onConfirm: () -> Unit) {
        DialogBuilder().show(context, themeRes, onConfirm, null, context.getString(R.string.cashless_top_up_confirm))
    }
}
