/*
 * Forwards each element of a Flow2 to a FlowCollector, then, when consuming, closes the Flow2 with
 * whatever error ended the loop.
 */
package unnamed

public suspend fun <T> FlowCollector<T>.emitAll(channel: Flow2<T>) {
    emitAllImpl(this, channel, true)
}

private suspend fun <T> emitAllImpl(collector: FlowCollector<T>, channel: Flow2<T>, consume: Boolean) {
    collector.cancelConsumed()
    var cause: Throwable? = null
    try {
        for (i in channel) collector.emit(i)
    } catch (e: Throwable) {
        // Kept so the finally block hands the failure to closeFinally; after normal completion it
        // stays null.
        cause = e
        throw e
    } finally {
        if (consume) CloseableUtils2.closeFinally(
            channel,
            cause
        )
    }
}
