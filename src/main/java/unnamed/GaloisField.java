/*
 * Models a binary Galois field whose arithmetic runs on precomputed exponent and log tables. The
 * constructor fills expTable by repeated doubling reduced by the primitive, then inverts it into
 * logTable. multiply, inverse, log and exp are table lookups, and addition is XOR. Polynomials
 * over the field come from zeroPolynomial, onePolynomial and buildMonomial, and generatorBase is
 * stored for callers.
 */
package unnamed;

 public final class GaloisField {
    /**
     * Each constant is named by its primitive and size arguments; generatorBase is 0 only for the
     * 285/256 field.
     */
    public static final GaloisField FIELD_4201_4096 = new GaloisField(4201, 4096, 1);
    public static final GaloisField FIELD_1033_1024 = new GaloisField(1033, 1024, 1);
    public static final GaloisField FIELD_67_64 = new GaloisField(67, 64, 1);
    public static final GaloisField FIELD_19_16 = new GaloisField(19, 16, 1);
    public static final GaloisField FIELD_285_256 = new GaloisField(285, 256, 0);
    public static final GaloisField FIELD_301_256 = new GaloisField(301, 256, 1);
    public static final GaloisField DEFAULT_FIELD = FIELD_301_256;
    public static final GaloisField SMALL_FIELD = FIELD_67_64;
    public final int[] expTable;
    public final int[] logTable;
    public final GenericGFPoly zeroPolynomial;
    public final GenericGFPoly onePolynomial;
    public final int primitive;
    public final int size;
    public final int generatorBase;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            // When doubling reaches size, XOR with primitive reduces it and the mask keeps it
            // below size; in the 19/16 field, x runs 1, 2, 4, 8, then 16 becomes (16^19)&15 = 3.
            x *= 2;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        // Only size-1 entries are filled since powers repeat with period size-1; logTable[0] stays
        // 0 and is not read, because log, multiply and inverse handle 0 first.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zeroPolynomial = new GenericGFPoly(this, new int[]{0});
        onePolynomial = new GenericGFPoly(this, new int[]{1});
    }

    public GenericGFPoly getZero() {
        return zeroPolynomial;
    }

    public GenericGFPoly buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        // A zero coefficient gives the shared zero polynomial whatever the degree.
        if (coefficient == 0) {
            return zeroPolynomial;
        }
        int[] coefficients = new int[degree + 1];
        // The coefficient sits at index 0 and the rest stay zero, so index 0 holds the
        // highest-degree term.
        coefficients[0] = coefficient;
        return new GenericGFPoly(this, coefficients);
    }

    public static int addOrSubtract(int a, int b) {
        return a ^ b;
    }

    public int exp(int a) {
        // No range check: a must lie in 0 to size-1.
        return expTable[a];
    }

    public int log(int a) {
        if (a == 0) {
            throw new IllegalArgumentException();
        }
        return logTable[a];
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // Uses a^-1 = exp(size-1-log a); in the 19/16 field, a = 2 has log 1, giving expTable[14].
        return expTable[size - logTable[a] - 1];
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Logs add modulo size-1; in the 19/16 field, 8*8 has logs 3+3 = 6, giving expTable[6] =
        // 12.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    public int getGeneratorBase() {
        return generatorBase;
    }

    @Override
    public String toString() {
        return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
    }
}
