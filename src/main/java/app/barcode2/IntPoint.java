/*
 * Immutable integer coordinate pair with value equality on both coordinates; subclasses such as
 * CountedPoint inherit it, so their extra fields never affect equality.
 */
package app.barcode2;

public class IntPoint {

    public final int pointX;
    public final int pointY;

    public IntPoint(int pointX, int pointY) {
        this.pointX = pointX;
        this.pointY = pointY;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof IntPoint) && pointX == ((IntPoint) other).pointX && pointY == ((IntPoint) other).pointY;
    }

    @Override
    public final String toString() {
        // Formats as x(y), for example 3(5).
        return new StringBuilder().append(pointX).append("(").append(pointY).append(')').toString();
    }

    @Override
    public final int hashCode() {
        // XOR of the coordinates: (3,5) and (5,3) both hash to 6, and equals then tells them
        // apart.
        return (pointX) ^ pointY;
    }
}
