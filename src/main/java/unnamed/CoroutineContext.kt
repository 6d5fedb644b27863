package unnamed

/**
 * Context made of elements, each indexed by its [Key].
 * An element of the context can be retrieved by its key using the [get] operator.
 */
interface CoroutineContext {
    /**
     * Returns the element with the given [key] from this context or `null`.
     */
    operator fun <E : Element> get(key: Key<E>): E?

    /**
     * Accumulates entries of this context starting with [initial] value and applying [operation]
     * to the current accumulator value and each element of this context.
     */
    fun <R> fold(initial: R, operation: (R, Element) -> R): R

    /**
     * Returns a context containing elements from this context and elements from other [context].
     * The elements from this context with the same key as in the other one are dropped.
     */
    operator fun plus(context: CoroutineContext): CoroutineContext =
        // fast path: adding the empty context changes nothing
        if (context === EmptyCoroutineContext) this
        else context.fold(this) { acc, element ->
            val removed = acc.minusKey(element.key)
            // If the accumulator held only this key, the element alone is returned with no
            // CombinedContext wrapper.
            if (removed === EmptyCoroutineContext) element else {
                // make sure interceptor is always last in the context
                val interceptor = removed[ContinuationInterceptor]
                // With no interceptor present, the new element is simply appended on the right.
                if (interceptor == null) CombinedContext(removed, element)
                else {
                    // The interceptor is taken out and re-added outermost; for example (A + I) + B
                    // yields CombinedContext(CombinedContext(A, B), I).
                    val left = removed.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) CombinedContext(element, interceptor)
                    else CombinedContext(CombinedContext(left, element), interceptor)
                }
            }
        }

    /**
     * Returns a context containing elements from this context, but without an element with
     * the specified [key].
     */
    fun minusKey(key: Key<*>): CoroutineContext

    /**
     * Key for the elements of [CoroutineContext]. [E] is a type of element with this key.
     */
    interface Key<E : Element>

    /**
     * An element of the [CoroutineContext]. An element is a context holding only itself.
     */
    interface Element : CoroutineContext {
        /**
         * A key of this context element.
         */
        val key: Key<*>

        // Element is a special case of Context that has only itself as an element
        @Suppress("UNCHECKED_CAST")
        override operator fun <E : Element> get(key: Key<E>): E? =
                if (this.key == key) this as E else null

        /**
         * A single element folds by applying the operation exactly once, to itself.
         */
        override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
                operation(initial, this)

        /**
         * Removing its own key leaves the empty context; any other key returns the element
         * unchanged.
         */
        override fun minusKey(key: Key<*>): CoroutineContext =
                if (this.key == key) EmptyCoroutineContext else this
    }
}
