package unnamed;

/**
 * Tests an int value and returns true when it passes.
 */
public interface ValueTest {
    boolean test(int value);
}
