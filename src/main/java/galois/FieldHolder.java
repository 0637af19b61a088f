/*
 * Holds a reference to the shared modulo-929 GaloisField instance.
 */
package galois;

public final class FieldHolder {
    public final GaloisField gf = GaloisField.INSTANCE;
}
