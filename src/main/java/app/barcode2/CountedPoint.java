/*
 * Integer point that also carries a mutable count and the pattern group it belongs to.
 */
package app.barcode2;

public final class CountedPoint extends IntPoint {

    public int count;
    public final PatternGroup group;

    public CountedPoint(int x, int y, PatternGroup group) {
        super(x, y);
        this.group = group;
    }

}
