/*
 * Function from a T to a U, applied through its single apply method.
 */
package unnamed;

public interface Converter<T, U> {
  U apply(T t);
}
