/*
 * Thread-local whose value starts as Boolean.TRUE on each thread until it is set.
 */
package unnamed;

public final class BooleanThreadLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return Boolean.TRUE;
    }
}
