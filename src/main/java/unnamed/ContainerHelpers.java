package unnamed;

import java.util.Set;

public final class ContainerHelpers {
    /**
     * Returns null when the container has no provider for the key, instead of calling get.
     */
    public static Object getNullableInstance(Container container, TypeKey typeKey) {
        NullableProvider nullableProvider = container.getNullableProvider(typeKey);
        if (nullableProvider == null) {
            return null;
        }
        return nullableProvider.get();
    }

    public static Object getInstance(Container container, Class cls) {
        return container.getInstance(TypeKey.forType(cls));
    }

    public static DeferredProvider getProvider(Container container, Class type) {
        return container.getDeferredProvider(TypeKey.forType(type));
    }

    public static NullableProvider getNullableProvider(Container container, Class type) {
        return container.getNullableProvider(TypeKey.forType(type));
    }

    /**
     * Resolves the set provider for the key and casts its value to Set.
     */
    public static Set getSetInstance(Container container, TypeKey key) {
        return (Set) container.getSetProvider(key).get();
    }

    /**
     * Like the other Class overloads, this wraps the class in a TypeKey and delegates to the
     * container.
     */
    public static Set getSet(Container container, Class clazz) {
        return container.getSet(TypeKey.forType(clazz));
    }
}
