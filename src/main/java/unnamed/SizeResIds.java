/*
 * Named aliases for four text-size dimension resource IDs, from small to extra large.
 */
package unnamed;

public final class SizeResIds {
    public static final int SIZE_LARGE = R.dimen.textsize_large;
    public static final int SIZE_MEDIUM = R.dimen.textsize_medium;
    public static final int SIZE_SMALL = R.dimen.textsize_small;
    public static final int SIZE_XLARGE = R.dimen.textsize_xlarge;
}
