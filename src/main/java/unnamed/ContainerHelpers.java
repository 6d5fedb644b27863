/*
 * Static shortcuts over a Firebase ComponentContainer. Most of them wrap a Class in an unqualified
 * Qualified key and forward to the matching container lookup. They return an instance, a Deferred,
 * a Provider or a Set, depending on the method.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Set;

public final class ContainerHelpers {
    public static Object getNullableInstance(ComponentContainer container, Qualified typeKey) {
        Provider nullableProvider = container.getProvider(typeKey);
        // When the container has no provider for the key, null is returned instead of an exception
        // being thrown.
        if (nullableProvider == null) {
            return null;
        }
        return nullableProvider.get();
    }

    public static Object getInstance(ComponentContainer container, Class cls) {
        return container.get(Qualified.unqualified(cls));
    }

    public static Deferred getProvider(ComponentContainer container, Class type) {
        return container.getDeferred(Qualified.unqualified(type));
    }

    public static Provider getNullableProvider(ComponentContainer container, Class type) {
        return container.getProvider(Qualified.unqualified(type));
    }

    public static Set getSetInstance(ComponentContainer container, Qualified key) {
        // Goes through the set provider and calls get on it at once, so the caller receives the
        // current set.
        return (Set) container.setOfProvider(key).get();
    }

    public static Set getSet(ComponentContainer container, Class clazz) {
        return container.setOf(Qualified.unqualified(clazz));
    }
}
