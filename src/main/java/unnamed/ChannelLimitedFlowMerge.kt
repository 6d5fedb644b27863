/*
 * Merges several flows into one by collecting each of them at the same time into a single shared
 * channel, using the kotlinx.coroutines ChannelFlow machinery for context, buffer capacity and
 * overflow policy. When the merged flow is collected, collectTo launches one child coroutine per
 * source flow. Every child sends through the same SendingCollector, so values interleave in
 * arrival order, with no ordering kept between sources.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class ChannelLimitedFlowMerge<T>(
    private val flows: Iterable<Flow<T>>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * Rebuilds the merge over the same source flows when operators such as buffer or flowOn change
     * its settings.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        ChannelLimitedFlowMerge(flows, context, capacity, onBufferOverflow)

    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> =
        scope.produce(context, capacity, collectToFun)

    override suspend fun collectTo(scope: ProducerScope<T>) {
        val sharedFlowCollector = SendingCollector(scope)
        flows.forEach {
            scope.launch { it.collect(sharedFlowCollector) }
        }
    }

}
