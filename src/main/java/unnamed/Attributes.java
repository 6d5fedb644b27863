/*
 * Base for typed attribute containers keyed by AttributeKey, where subclasses define lookup.
 * EmptyAttributes answers null for every key, and the backing map keeps insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Attributes {
    public final Map<AttributeKey<?>, Object> attributes = new LinkedHashMap<>();

    public abstract <T> T get(AttributeKey<T> attributeKey);

    /**
     * Returns the live map, so changes made by callers affect this instance.
     */
    public final Map<AttributeKey<?>, Object> getAttributes() {
        return this.attributes;
    }

    public static final class EmptyAttributes extends Attributes {
        public static final EmptyAttributes EMPTY = new EmptyAttributes();

        @Override
        public <T> T get(AttributeKey<T> attributeKey) {
            return null;
        }
    }

    public interface AttributeKey<T> {
    }
}
