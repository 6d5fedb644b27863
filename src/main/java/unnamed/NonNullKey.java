package unnamed;

/**
 * Instances cannot serve as keys in hashed collections, because hashing throws.
 */
public final class NonNullKey {

    // Both methods always throw a NullPointerException.
    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
