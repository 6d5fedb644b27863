/*
 * ModelLoader2 whose second type argument is fixed to FetchRequest.
 */
package unnamed;

public interface TypedLoader<T> extends ModelLoader2<T, FetchRequest> {}
