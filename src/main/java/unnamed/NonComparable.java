package unnamed;

public final class NonComparable {
    // Instances are never compared or hashed; both methods always throw.
    @Override
    public final boolean equals(Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
