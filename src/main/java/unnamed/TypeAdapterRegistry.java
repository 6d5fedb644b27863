/*
 * Declares lookup of TypeAdapter instances by class, plus a check for whether one exists.
 */
package unnamed;

public interface TypeAdapterRegistry {
    TypeAdapter getAdapter(Class<?> cls);

    boolean hasAdapter(Class<?> cls);
}
