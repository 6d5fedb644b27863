/*
 * Writes an online top-up to an NFC tag and then completes it with a network request.
 * writeDataToTag turns encodedData into bytes, runs NfcTagReader2.readData on the tag inside
 * viewModelScope, and marks the model ready when the result has no error. finish sends an
 * OnlineTopUpRequest through AsyncRequest and maps the callback to OperationSuccess or
 * OperationFailure. Each call returns a new LiveData that is filled asynchronously, and
 * encodedData must be set before writeDataToTag is called.
 */
package unnamed

import android.content.Context
import android.nfc.Tag
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalneno.android.base.dataprovider.model.FinishOnlineTopUpResponse
import kotlinx.coroutines.launch

class OnlineTopUpWriteViewModel : NfcTagReader() {

    var encodedData: String = ""
    private var retryCount = 0
    private var ready = false


    fun isReady() = ready

     fun getDeviceId(context: Context) = AppPrefs.INSTANCE.getRfidId(context)

    fun setRetryCount(count: Int) {
        retryCount = count
    }

    fun writeDataToTag(tag: Tag): LiveData<TagReadResult> {
        val result = MutableLiveData<TagReadResult>()
        viewModelScope.launch {
            val reader = NfcTagReader2(Crypto.stringToBytes(encodedData))
            // ready is set before the value is posted, so an observer that calls isReady() on
            // delivery sees the new state.
            result.postValue(reader.readData(tag).also { ready = it.error == null })
        }
        return result
    }

    fun finish(context: Context): LiveData<OperationResult<FinishOnlineTopUpResponse>> {

        val result = MutableLiveData<OperationResult<FinishOnlineTopUpResponse>>()

        viewModelScope.launch {

            val request = OnlineTopUpRequest(context)

            val listener = object : ResultCallback3<FinishOnlineTopUpResponse> {
                override fun onSuccess(data: FinishOnlineTopUpResponse, fromCache: Boolean) {
                    result.value = OperationSuccess(data)
                }

                override fun onError(cause: Throwable?, fromCache: Boolean) {
                    // A null cause is replaced so the failure always carries a throwable.
                    result.value =
                        OperationFailure(cause ?: IllegalStateException("Cannot finish online top-up"))
                }
            }

            val task = AsyncRequest(context, request, listener)
            task.execute()
        }

        return result
    }
}
