package unnamed

import androidx.lifecycle.ViewModel

/** The amount (0: none chosen) and currency preset chosen on the top-up init screen. */
class OnlineTopUpInitViewModel : ViewModel() {
    var selectedAmount: Int = 0
    var selectedPreset: String = ""
}
