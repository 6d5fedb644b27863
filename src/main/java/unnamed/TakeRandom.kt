package unnamed

/** Up to [count] elements of the collection, picked at random. */
fun <T> Iterable<T>.takeRandom(count: Int): Sequence<T> = shuffled().asSequence().take(count)
