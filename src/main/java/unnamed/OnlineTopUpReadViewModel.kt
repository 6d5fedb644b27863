package unnamed

import android.content.Context
import android.nfc.Tag
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalneno.android.base.dataprovider.model.InitOnlineTopUpRequest
import com.dalneno.android.base.dataprovider.model.InitOnlineTopUpResponse
import com.dalneno.android.cashless.viewmodel.read.TopUpNotAppliedException
import kotlinx.coroutines.launch
import com.dalneno.android.base.dataprovider.model.OnlineTopUpRequest as TopUpData

/**
 * Reads the user's main card and starts the online top-up of the chosen amount with what the
 * card holds.
 */
class OnlineTopUpReadViewModel : NfcReaderBase() {
    var amount: Int = 0
    var currency: String = ""

    /** NFC is never bypassed: the card must be read. */
    val isNfcBypassed: Boolean = false

    fun getCardId(tag: Tag): String = Crypto.bytesToString(tag.id)

    fun getMainCardId(context: Context): String = AppPrefs.INSTANCE.getRfidId(context)

    /** The card's counter and its data from page 4 on. */
    fun readTag(tag: Tag): LiveData<TagReadResult> {
        val result = MutableLiveData<TagReadResult>()
        viewModelScope.launch {
            val reader = object : BaseTagReader() {
                override fun readTag(nfcATag: NfcATagConnection): TagReadResult {
                    val counter = nfcATag.readValue()
                    if (counter < 0) {
                        return fail(TagReadError())
                    }
                    return TagReadResult(nfcATag.tag.id, counter, nfcATag.readPages(DATA_PAGE), null)
                }
            }
            result.postValue(reader.readData(tag))
        }
        return result
    }

    /**
     * Sends the amount, currency and the card's data to the server. An answer without a payment
     * page means the server did not take the top-up.
     */
    fun initTopUp(context: Context, tag: Tag, cardData: TagReadResult): LiveData<OperationResult<InitOnlineTopUpResponse>> {
        val liveData = MutableLiveData<OperationResult<InitOnlineTopUpResponse>>()
        val topUp = TopUpData(TAG_TYPE_NFC_A, getCardId(tag), cardData.counter,
            Crypto.bytesToString(cardData.data), amount, currency)
        val request = InitOnlineTopUpRequest.factory.create(context, topUp)
        AsyncRequest(context, InitOnlineTopUpFetcher(context, request), object : ResultCallback3<InitOnlineTopUpResponse> {
            override fun onSuccess(result: InitOnlineTopUpResponse, remote: Boolean) {
                if (result.redirectUrl.isNullOrEmpty()) {
                    liveData.postValue(OperationFailure(TopUpNotAppliedException()))
                } else {
                    liveData.postValue(OperationSuccess(result))
                }
            }

            override fun onError(error: Throwable?, remote: Boolean) {
                liveData.postValue(OperationFailure(error ?: IllegalStateException("Cannot init online top-up")))
            }
        }).execute()
        return liveData
    }

    companion object {
        const val DATA_PAGE = 4
        const val TAG_TYPE_NFC_A = 1
    }
}
