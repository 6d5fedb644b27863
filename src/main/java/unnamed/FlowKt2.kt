package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

public suspend fun Flow<*>.collectDiscard() =
    collect {}

/**
 * Every value of the flow is emitted into this collector.
 */
public suspend fun <T> FlowCollector<T>.forwardTo(flow: Flow<T>) {
    de1.m(this)
    flow.collect(this)
}

/**
 * Collects this flow in a new coroutine started in [scope].
 */
public fun <T> Flow<T>.launchIn(scope: CoroutineScope): Job = scope.launch { collectDiscard() }
