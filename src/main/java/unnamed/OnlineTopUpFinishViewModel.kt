package unnamed

import androidx.lifecycle.ViewModel

/** The amount and currency that the finished top-up added. */
class OnlineTopUpFinishViewModel : ViewModel() {
    var amount: Int = 0
    var currency: String = ""
}
