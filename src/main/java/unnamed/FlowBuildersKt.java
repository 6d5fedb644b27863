/*
 * Factories that each wrap a suspending block in a Flow. channelFlow and simpleChannelFlow pass a
 * ProducerScope block, with identical extra arguments, to different classes. flow passes a
 * FlowCollector block.
 */
package unnamed;

public final class FlowBuildersKt
{
    public static final <T> Flow<T> channelFlow(final Function2<? super ProducerScope<? super T>, ? super Continuation<? super Unit>, ?> block) {
        return new qr<>(block, null, 0, null, 14, null);
    }
    
    public static final <T> Flow<T> simpleChannelFlow(final Function2<? super ProducerScope<? super T>, ? super Continuation<? super Unit>, ?> block) {
        return new o50<>(block, null, 0, null, 14, null);
    }
    
    public static final <T> Flow<T> flow(final Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ?> block) {
        return new t14<>(block);
    }
}
