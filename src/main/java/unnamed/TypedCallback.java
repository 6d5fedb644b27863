package unnamed;

/**
 * Subinterface of BaseCallback that adds no members and keeps the type parameter.
 */
public interface TypedCallback<T> extends BaseCallback<T> {
}
