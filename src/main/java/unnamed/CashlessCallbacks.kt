package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * Posts a request's outcome to a LiveData of the cashless view models: the data, or the error
 * (a missing error is replaced by one with the given message).
 */
class ResultLiveDataCallback<T>(
    private val liveData: MutableLiveData<OperationResult<T>>,
    private val errorMessage: String
) : ResultCallback3<T> {

    override fun onSuccess(result: T, cached: Boolean) {
        liveData.postValue(OperationSuccess(result))
    }

    override fun onError(e: Throwable?, cached: Boolean) {
        liveData.postValue(OperationFailure(e ?: IllegalStateException(errorMessage)))
    }
}
