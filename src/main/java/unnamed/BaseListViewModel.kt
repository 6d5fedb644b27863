package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class BaseListViewModel : NfcReaderBase() {
	/**
	 * Perform log-out using server request.
	 */
	fun logout(context: Context): LiveData<ResultState<Unit>> {
		//prepare live data to emit result
		val liveData = vq2<ResultState<Unit>>()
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

	class LogoutCallback(private val liveData: vq2<ResultState<Unit>>) : ResultCallback3<Unit> {

		override fun onSuccess(result: Unit, cached: Boolean) {
			liveData.n(SuccessState(Unit))
		}

		override fun onError(e: Throwable?, cached: Boolean) {
			// A null error is replaced, so observers always receive a Throwable.
			liveData.n(ErrorState(e ?: IllegalStateException("Logout via RFID ID failed")))
		}


	}


}
