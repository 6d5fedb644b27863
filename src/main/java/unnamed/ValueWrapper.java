/*
 * Abstract holder of one value; wrap puts any object into a SimpleValueWrapper.
 */
package unnamed;

public abstract class ValueWrapper {
    public static ValueWrapper wrap(Object v) {
        return new SimpleValueWrapper(v);
    }

    public abstract Object getValue();
}
