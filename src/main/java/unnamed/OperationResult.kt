package unnamed

/**
 * The outcome of a view-model operation as its LiveData posts it. ResultState/SuccessState/ErrorState
 * and LoadResult/LoadSuccess/LoadFailure in the callers are these classes under other names.
 */
sealed class OperationResult<out T>

class OperationSuccess<out T>(val data: T) : OperationResult<T>()

class OperationFailure(val error: Throwable) : OperationResult<Nothing>()
