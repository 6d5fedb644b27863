/*
 * Immutable value holder that pairs a numeric id with a transport context and an event, exposed
 * through the PersistedEvent getters. A null context or event is rejected at construction, so
 * equals, hashCode and toString can use both fields without null checks.
 */
package unnamed;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

public final class AutoPersistedEvent extends PersistedEvent {
    public final long id;
    public final TransportContext transportContext;
    public final EventInternal event;

    public AutoPersistedEvent(long id, TransportContext transportContext, EventInternal event) {
        this.id = id;
        // The context is checked before the event, so when both are null the exception message
        // names transportContext.
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        } else {
            this.transportContext = transportContext;
            if (event == null) {
                throw new NullPointerException("Null event");
            } else {
                this.event = event;
            }
        }
    }

    @Override
    public EventInternal getEvent() {
        return this.event;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public TransportContext getTransportContext() {
        return this.transportContext;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any PersistedEvent qualifies, not only this class, so equality holds against other
        // implementations with the same id, context and event.
        if (obj instanceof PersistedEvent) {
            PersistedEvent persistedEvent = (PersistedEvent)obj;
            if (this.id == persistedEvent.getId() && this.transportContext.equals(persistedEvent.getTransportContext()) && this.event.equals(persistedEvent.getEvent())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        long l = this.id;
        // The long id is folded to an int by XORing its high and low halves. For example, id
        // 4294967297 (1L<<32 | 1) XOR 1 gives 4294967296, which casts to int 0. That result is
        // then mixed with the two field hashes through the 1000003 multiplier.
        return (((int)(l ^ l >>> 32) ^ 1000003) * 1000003 ^ this.transportContext.hashCode()) * 1000003 ^ this.event.hashCode();
    }

    @Override
    public String toString() {
        long l = this.id;
        String transportContext = String.valueOf(this.transportContext);
        String event = String.valueOf(this.event);
        // Capacity 70 covers the 46 fixed label characters plus up to 20 for the id, which is the
        // width of Long.MIN_VALUE.
        StringBuilder stringBuilder = new StringBuilder(transportContext.length() + 70 + event.length());
        stringBuilder.append("PersistedEvent{id=");
        stringBuilder.append(l);
        stringBuilder.append(", transportContext=");
        stringBuilder.append(transportContext);
        stringBuilder.append(", event=");
        stringBuilder.append(event);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
