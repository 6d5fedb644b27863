package unnamed;

public final class FunctionObserver implements ValueObserver, FunctionHolder {
    public final Consumer function;

    public FunctionObserver(Consumer function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function<?> getFunction() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    /**
     * Observers wrapping equal functions compare equal, so the same function wrapped twice counts
     * as one observer.
     */
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof ValueObserver) && (obj instanceof FunctionHolder)) {
            return Intrinsics.areEqual(getFunction(), ((FunctionHolder) obj).getFunction());
        }
        return false;
    }

    /**
     * Consistent with equals: it hashes only the wrapped function.
     */
    @Override
    public final int hashCode() {
        return getFunction().hashCode();
    }
}
