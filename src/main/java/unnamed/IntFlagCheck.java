/*
 * A shared int predicate that is true when BitFlags.get(x) is nonzero.
 */
package unnamed;

public final class IntFlagCheck implements IntPredicate {
    public static final IntPredicate instance = new IntFlagCheck();

    @Override
    public final boolean test(int x) {
        return BitFlags.get(x) != 0;
    }
}
