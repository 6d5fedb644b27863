/*
 * Base for typed holders of one immutable int. The marker constructor only delegates to the plain
 * one.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ValueHolder2<T> {

    public final int value;

    public ValueHolder2(int i) {
        this.value = i;
    }

    public ValueHolder2(int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(i);
    }

    public final int getValue() {
        return this.value;
    }
}
