/*
 * Injection provider that returns the event store's schema version, read from the EventStoreModule
 * factory on each call. Its single instance lives in a nested holder class, so it is created on
 * first access to that holder.
 */
package unnamed;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;
import javax.inject.Provider;

public final class IntegerSupplier implements Provider<Integer> {

    public static IntegerSupplier getInstance() {
        return Holder.getInstance();
    }

    public static int getValue() {
        return EventStoreModule_SchemaVersionFactory.schemaVersion();
    }
    @Override
    public Integer get() {
        return getValue();
    }

    public static final class Holder {
        public static final IntegerSupplier INSTANCE;

        static {
            IntegerSupplier supplier = new IntegerSupplier();
            INSTANCE = supplier;
        }

        public static IntegerSupplier getInstance() {
            return INSTANCE;
        }
    }
}
