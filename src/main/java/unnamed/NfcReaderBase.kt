package unnamed

import androidx.lifecycle.ViewModel

/** The base of the view models that read or write a card over NFC. */
open class NfcReaderBase : ViewModel()
