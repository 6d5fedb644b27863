package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalneno.android.base.dataprovider.model.OnlineTopUpResponse

/**
 * The payment page's state: whether the return address was reached, how often the pending
 * top-up was asked for again, and the requests for the top-up's state and its cancelling.
 */
class OnlineTopUpAuthViewModel : ViewModel() {
    var isRedirectHandled: Boolean = false
    var retryCount: Int = 0

    /** A poll asks again after a short pause, so that the payment can go through meanwhile. */
    fun fetchTopUp(context: Context, isPolling: Boolean): LiveData<OperationResult<OnlineTopUpResponse>> {
        val liveData = MutableLiveData<OperationResult<OnlineTopUpResponse>>()
        val request = AsyncRequest(context, CurrentTopUpRequest(context),
            ResultLiveDataCallback(liveData, "Cannot get current online top-up"))
        if (isPolling) {
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ request.execute() }, POLL_DELAY_MS)
        } else {
            request.execute()
        }
        return liveData
    }

    fun cancelTopUp(context: Context): LiveData<OperationResult<Unit>> {
        val liveData = MutableLiveData<OperationResult<Unit>>()
        AsyncRequest(context, CancelTopUpRequest(context),
            ResultLiveDataCallback(liveData, "Cannot cancel online top-up")).execute()
        return liveData
    }

    companion object {
        const val POLL_DELAY_MS = 2000L
    }
}
