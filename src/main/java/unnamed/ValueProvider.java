/*
 * Interface with one method that returns an int count.
 */
package unnamed;

public interface ValueProvider {
  int count();
}
