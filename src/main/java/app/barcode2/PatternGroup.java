/*
 * Pairs an integer id with pattern counts and a horizontal span on one row, stored as two
 * ResultPoints that share the y coordinate.
 */
package app.barcode2;

import com.google.zxing.ResultPoint;

public final class PatternGroup {
    public final int groupId;
    public final int[] counts;
    public final ResultPoint[] ranges;

    /**
     * The orientation argument becomes the id, and the counts array reference is kept as passed.
     */
    public PatternGroup(int orientation, int[] counts, int range1, int range2, int y) {
        this.groupId = orientation;
        this.counts = counts;
        this.ranges = new ResultPoint[]{new ResultPoint(range1, (float) y), new ResultPoint(range2, (float) y)};
    }

    @Override
    public final boolean equals(Object other) {
        // Only the id takes part in equality and hashing, so groups with equal ids but different
        // counts or spans are equal.
        return other instanceof PatternGroup && groupId == ((PatternGroup) other).groupId;
    }

    @Override
    public final int hashCode() {
        return groupId;
    }
}
