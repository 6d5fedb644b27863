package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class BaseListViewModel : ViewModel() {
	/**
	 * Perform log-out using server request.
	 */
	fun logout(context: Context): LiveData<OperationResult<Unit>> {
		//prepare live data to emit result
		val liveData = MutableLiveData<OperationResult<Unit>>()
		//prepare request with callback
		viewModelScope.launch {
			val request = LogoutRequest(context, Unit)
			val callback = LogoutCallback(liveData)

			// The callback posts the success or error state to the returned live data.
			val async = AsyncRequest(context, request, callback, true)
			//execute async task to receive logout callback
			async.execute()

		}
		// Returned at once. The result is posted later through LogoutCallback.
		return liveData
	}

	class LogoutCallback(private val liveData: MutableLiveData<OperationResult<Unit>>) : ResultCallback3<Unit> {

		override fun onSuccess(result: Unit, cached: Boolean) {
			liveData.postValue(OperationSuccess(Unit))
		}

		override fun onError(e: Throwable?, cached: Boolean) {
			// A null error is replaced, so observers always receive a Throwable.
			liveData.postValue(OperationFailure(e ?: IllegalStateException("Logout via RFID ID failed")))
		}


	}


}
