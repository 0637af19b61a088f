/*
 * Arithmetic in the prime field of integers modulo 929, built on exp and log tables with 3 as the
 * base. Multiplication and inverse work by adding or negating logs, and monomial builds
 * Polynomials over the field.
 */
package galois;

import algebra.Polynomial;

public final class GaloisField {
    public static final GaloisField INSTANCE = new GaloisField();
    /**
     * expTable[k] is 3^k mod 929. Entry 928 is 1 again, which inverse uses for an input of 1.
     */
    public final int[] expTable = new int[929];
    public final int[] logTable = new int[929];
    public final Polynomial zero;
    public final Polynomial one;

    public GaloisField() {
        int value = 1;
        for (int i = 0; i < 929; i++) {
            this.expTable[i] = value;
            value = (3 * value) % 929;
        }
        // The loop stops at 928 so that expTable[928], which is 1, cannot overwrite logTable[1] =
        // 0.
        for (int i2 = 0; i2 < 928; i2++) {
            this.logTable[this.expTable[i2]] = i2;
        }
        this.zero = new Polynomial(this, new int[]{0});
        this.one = new Polynomial(this, new int[]{1});
    }

    public final Polynomial monomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return this.zero;
        }
        // The coefficient goes at index 0 of a degree+1 array, followed by degree zeros.
        int[] coefficients = new int[(degree + 1)];
        coefficients[0] = coefficient;
        return new Polynomial(this, coefficients);
    }

    public final int inverse(int i) {
        if (i == 0) {
            throw new ArithmeticException();
        }
        // This is 3^(928 - log i). For example, inverse(3) = expTable[927], and 3 × 3^927 = 3^928
        // = 1.
        return this.expTable[(929 - this.logTable[i]) - 1];
    }

    public final int multiply(int a, int b) {
        // The logs are added modulo 928. For example, multiply(3, 9) gives exp[1 + 2] = 27.
        return (a == 0 || b == 0) ? 0 : this.expTable[(this.logTable[a] + this.logTable[b]) % 928];
    }
}
