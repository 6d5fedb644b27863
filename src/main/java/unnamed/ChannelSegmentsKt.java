/*
 * Walks singly linked segment lists whose next link can be the CLOSED marker. findLastSegment
 * follows links to the tail. findSegmentAt moves forward to the first segment that is not removed
 * and has an id at least the target, appending segments through the factory when the list runs
 * out.
 */
package unnamed;

public final class ChannelSegmentsKt {

    public static final Symbol CLOSED = new Symbol("CLOSED");

    public static final Symbol getClosed() {
        return CLOSED;
    }

    public static final <N extends Segment<N>> N findLastSegment(N node) {
        while (true) {
            Object next = Segment.getNextOrClosed(node);
            if (next == getClosed()) {
                return node;
            }
            Segment n = (Segment) next;
            if (n == null) {
                // A null next ends the walk only if tryIncrementPointers succeeds; otherwise the
                // loop reads next again from the same node.
                if (node.tryIncrementPointers()) {
                    return node;
                }
            } else {
                node = (N) n;
            }
        }
    }

    public static final <S extends PointerSegment<S>> Object findSegmentAt(
            S start,
            long targetId,
            Function2<? super Long, ? super S, ? extends S> factory
    ) {
        S segment = start;
        while (true) {
            if (segment.id < targetId || segment.isRemoved()) {
                Object next = Segment.getNextOrClosed(segment);
                if (next == getClosed()) {
                    return ChannelResult.of(getClosed());
                }
                S n = (S) next;
                if (n == null) {
                    // Appends a segment with id+1 after the current one, and if casNext returns
                    // false the loop retries from the same segment. Example: from id 3 with target
                    // 5 and no successors, segments 4 and 5 are created and 5 is returned.
                    S c = factory.invoke(Long.valueOf(segment.id + 1), segment);
                    if (segment.casNext(c)) {
                        // A removed segment that has just gained a successor calls cleanPrev
                        // before the walk moves on.
                        if (segment.isRemoved()) {
                            segment.cleanPrev();
                        }
                        segment = c;
                    }
                } else {
                    segment = n;
                }
            } else {
                return ChannelResult.of(segment);
            }
        }
    }
}
