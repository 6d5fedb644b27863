/*
 * Immutable numerator and denominator pair, printed as "n/d" by toString.
 */
package unnamed;

public final class Fraction {
  public final long numerator;
  public final long denominator;

  public Fraction(long numerator, long denominator) {
    this.numerator = numerator;
    this.denominator = denominator;
  }

  /**
   * Scales by 10000 and truncates toward zero without reducing: 0.12345 gives 1234/10000, and 0.5
   * gives 5000/10000.
   */
  public Fraction(double value) {
    this((long) (10000 * value), 10000);
  }

  public long getDenominator() {
    return denominator;
  }

  public long getNumerator() {
    return numerator;
  }

  public String toString() {
    return numerator + "/" + denominator;
  }
}
