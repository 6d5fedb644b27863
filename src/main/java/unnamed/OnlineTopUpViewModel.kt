package unnamed

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalneno.android.base.dataprovider.model.OnlineTopUpResponse

/**
 * The cashless screen's state: the user's cashless page, the current online top-up (set by the
 * screen once fetched) and the RFID logout.
 */
class OnlineTopUpViewModel : ViewModel() {

    /** The last fetched top-up; an empty one (state 0) until a fetch succeeds. */
    var topUp = OnlineTopUpResponse()
        private set

    fun setTopUpResponse(response: OnlineTopUpResponse) {
        topUp = response
    }

    /** The analytics parameters of the screen: which RFID user views it. */
    fun getAnalyticsParams(context: Context): Bundle {
        val params = Bundle()
        params.putString("event", AppSettings.INSTANCE.eventIdentifier)
        return params
    }

    fun requestCashlessUrl(context: Context): LiveData<OperationResult<String>> {
        val liveData = MutableLiveData<OperationResult<String>>()
        AsyncRequest(context, CashlessUrlRequest(context),
            ResultLiveDataCallback(liveData, "Cannot obtain cashless url")).execute()
        return liveData
    }

    fun fetchTopUp(context: Context): LiveData<OperationResult<OnlineTopUpResponse>> {
        val liveData = MutableLiveData<OperationResult<OnlineTopUpResponse>>()
        AsyncRequest(context, CurrentTopUpRequest(context),
            ResultLiveDataCallback(liveData, "Cannot get current online top-up")).execute()
        return liveData
    }

    fun logout(context: Context): LiveData<OperationResult<Unit>> {
        val liveData = MutableLiveData<OperationResult<Unit>>()
        AsyncRequest(context, LogoutRequest(context, Unit), BaseListViewModel.LogoutCallback(liveData), true).execute()
        return liveData
    }
}
