package unnamed;

/**
 * Single-method interface, so a lambda can implement it.
 */
public interface Transformer {
    ExecutionContext transform(Value value);
}
