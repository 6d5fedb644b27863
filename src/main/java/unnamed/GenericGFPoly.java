/*
 * Polynomial over a GaloisField, with coefficients stored highest degree first and leading zeros
 * stripped, so the first element is nonzero except in the single-element zero polynomial. add,
 * multiply and divide require both operands to share one field, and they build results through the
 * constructor, which restores that form. Division repeats multiplyByMonomial and add until the
 * remainder's degree drops below the divisor's. Coefficient arithmetic is left to the field's
 * multiply, inverse, log and addOrSubtract.
 */
package unnamed;

public final class GenericGFPoly {

    private final GaloisField field;
    /**
     * Ordered from highest to lowest degree; for example {3, 5} is 3x + 5 with the field's
     * coefficient values.
     */
    private final int[] coefficients;

    public GenericGFPoly(GaloisField field, int[] coefficients) {
        super();
        // An empty array is rejected because every method reads at least coefficients[0].
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        } else {
            this.field = field;
            int coefficientsLength = coefficients.length;
            int i;
            int firstNonZero;
            // Leading zero coefficients are stripped.
            if (coefficientsLength > 1 && coefficients[0] == 0) {
                // Example: {0, 0, 3, 5} stops the scan at firstNonZero 2 and stores {3, 5}; {0, 0}
                // has no nonzero entry and becomes {0}.
                firstNonZero = 1;

                for (i = coefficientsLength; firstNonZero < i && coefficients[firstNonZero] == 0; ++firstNonZero) {
                }

                if (firstNonZero == coefficientsLength) {
                    this.coefficients = new int[]{0};
                } else {
                    int[] ret = new int[coefficientsLength - firstNonZero];
                    this.coefficients = ret;
                    System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, ret.length);
                }
            } else {
                // Arrays that already start nonzero, and a single {0}, are stored as given without
                // a copy.
                this.coefficients = coefficients;
            }

        }
    }

    public int[] getCoefficients() {
        // Returns the stored array itself, so writing to it changes this polynomial.
        return this.coefficients;
    }

    public int getDegree() {
        return this.coefficients.length - 1;
    }

    public boolean isZero() {
        // Correct only because leading zeros are stripped: only the zero polynomial can start with
        // 0.
        return this.coefficients[0] == 0;
    }

    public int getCoefficient(int degree) {
        // Indexes from the end because storage is highest degree first; for {3, 5}, degree 0 reads
        // index 1 and gives 5. Degrees above getDegree() or below 0 fall outside the array.
        return this.coefficients[this.coefficients.length - 1 - degree];
    }

    public GenericGFPoly add(GenericGFPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (this.isZero()) {
            return other;
        } else if (other.isZero()) {
            return this;
        } else {
            int[] largerCoefficients = this.coefficients;
            int[] smallerCoefficients = other.coefficients;
            // Equal lengths also swap, which leaves the result unchanged.
            if (largerCoefficients.length <= smallerCoefficients.length) {
                int[] temp = largerCoefficients;
                largerCoefficients = smallerCoefficients;
                smallerCoefficients = temp;
            }

            int[] sum = new int[largerCoefficients.length];
            int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
            // The longer polynomial's high-order terms have no partner and are copied. For lengths
            // 4 and 2, lengthDiff is 2: sum[0] and sum[1] come from the longer one, and sum[2]
            // combines smaller[0] with larger[2]. The constructor then strips any leading zeros
            // the combination produced.
            System.arraycopy(largerCoefficients, 0, sum, 0, lengthDiff);

            for (int i = lengthDiff; i < largerCoefficients.length; ++i) {
                sum[i] = GaloisField.addOrSubtract(smallerCoefficients[i - lengthDiff], largerCoefficients[i]);
            }

            return new GenericGFPoly(this.field, sum);
        }
    }

    public GenericGFPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree >= 0) {
            if (coefficient == 0) {
                // A zero coefficient returns the field's zero polynomial instead of an array of
                // zeros.
                return this.field.getZero();
            } else {
                int size = this.coefficients.length;
                // The extra slots stay 0 at the low end, which multiplies by x^degree; for {3, 5}
                // and degree 2 the result is {3c, 5c, 0, 0}.
                int[] product = new int[degree + size];

                for (int i = 0; i < size; ++i) {
                    product[i] = this.field.multiply(this.coefficients[i], coefficient);
                }

                return new GenericGFPoly(this.field, product);
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    public GenericGFPoly multiply(GenericGFPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (!this.isZero() && !other.isZero()) {
            int[] aCoefficients = this.coefficients;
            int aLength = this.coefficients.length;
            int[] bCoefficients = other.coefficients;
            int bLength = other.coefficients.length;
            // Each pair of terms is added into product[i + j], so degrees add; lengths 2 and 3
            // give a product of length 4.
            int[] product = new int[aLength + bLength - 1];

            for (int i = 0; i < aLength; ++i) {
                int aCoeff = aCoefficients[i];

                for (int j = 0; j < bLength; ++j) {
                    product[i + j] = GaloisField.addOrSubtract(product[i + j], this.field.multiply(aCoeff, bCoefficients[j]));
                }
            }

            return new GenericGFPoly(this.field, product);
        } else {
            return this.field.getZero();
        }
    }

    public GenericGFPoly[] divide(GenericGFPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (other.isZero()) {
            throw new IllegalArgumentException("Divide by 0");
        } else {
            GenericGFPoly quotient = this.field.getZero();
            GenericGFPoly remainder = this;
            int denominatorLeadingTerm = other.getCoefficient(other.getDegree());
            // The divisor's leading coefficient is inverted once and reused on every pass.
            int inverseDenominatorLeadingTerm = this.field.inverse(denominatorLeadingTerm);

            // Each pass builds a divisor multiple whose leading term is made to match the
            // remainder's, adds it to the remainder, and records scale·x^degreeDifference in the
            // quotient. The loop stops when the remainder's degree falls below the divisor's or
            // the remainder is zero.
            while (remainder.getDegree() >= other.getDegree() && !remainder.isZero()) {
                int degreeDifference = remainder.getDegree() - other.getDegree();
                int scale = this.field.multiply(remainder.getCoefficient(remainder.getDegree()), inverseDenominatorLeadingTerm);
                GenericGFPoly term = other.multiplyByMonomial(degreeDifference, scale);
                GenericGFPoly iterationQuotient = this.field.buildMonomial(degreeDifference, scale);
                quotient = quotient.add(iterationQuotient);
                remainder = remainder.add(term);
            }

            // Index 0 is the quotient, index 1 the remainder.
            return new GenericGFPoly[]{quotient, remainder};
        }
    }

    @Override
    public String toString() {
        if (this.isZero()) {
            return "0";
        } else {
            // Terms are written from the highest degree down and zero coefficients are skipped.
            // Each coefficient is shown as a power of a from field.log, with powers 0 and 1
            // written as 1 and a.
            StringBuilder result = new StringBuilder(8 * this.getDegree());

            for (int degree = this.getDegree(); degree >= 0; --degree) {
                int coefficient = this.getCoefficient(degree);
                if (coefficient != 0) {
                    if (coefficient < 0) {
                        if (degree == this.getDegree()) {
                            result.append("-");
                        } else {
                            result.append(" - ");
                        }

                        coefficient = -coefficient;
                    } else if (result.length() > 0) {
                        result.append(" + ");
                    }

                    // A coefficient of 1 is left implicit except on the constant term.
                    if (degree == 0 || coefficient != 1) {
                        int alphaPower = this.field.log(coefficient);
                        if (alphaPower == 0) {
                            result.append('1');
                        } else if (alphaPower == 1) {
                            result.append('a');
                        } else {
                            result.append("a^");
                            result.append(alphaPower);
                        }
                    }

                    if (degree != 0) {
                        if (degree == 1) {
                            result.append('x');
                        } else {
                            result.append("x^");
                            result.append(degree);
                        }
                    }
                }
            }

            return result.toString();
        }
    }
}
