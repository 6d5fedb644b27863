/*
 * Value key pairing a class with a qualifier annotation type; equality, hashing and printing are
 * all based on both fields. forType uses the nested Qualifier marker as the default annotation.
 * toString prints only the class name for that default and "@Annotation ClassName" otherwise.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class TypeKey<T> {
    public final Class<? extends Annotation> annotationType;
    public final Class<T> type;

    public @interface Qualifier {
    }

    public TypeKey(Class<? extends Annotation> annotationType, Class<T> type) {
        this.annotationType = annotationType;
        this.type = type;
    }

    public static <T> TypeKey<T> of(Class<? extends Annotation> annotation, Class<T> cls) {
        return new TypeKey<>(annotation, cls);
    }

    public static <T> TypeKey<T> forType(Class<T> type) {
        return new TypeKey<>(Qualifier.class, type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Runtime classes must match exactly before type and then annotation type are compared;
        // both fields of this key must be non-null or equals throws.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TypeKey other = (TypeKey) o;
        if (!this.type.equals(other.type)) {
            return false;
        }
        return this.annotationType.equals(other.annotationType);
    }

    @Override
    public int hashCode() {
        // Combines both fields with the usual 31 multiplier. For example, type hash 2 and
        // annotation hash 5 give 67, so keys that are equal hash alike.
        return (this.type.hashCode() * 31) + this.annotationType.hashCode();
    }

    @Override
    public String toString() {
        if (this.annotationType == Qualifier.class) {
            return this.type.getName();
        }
        // For a String key qualified by annotation type a.B, this prints "@a.B java.lang.String".
        StringBuilder append = new StringBuilder().append("@").append(this.annotationType.getName());
        return append + " " + this.type.getName();
    }
}
