/*
 * Base for a ZXing one-dimensional row reader that matches four-element count patterns. Scratch
 * arrays hold counts, scores and start and end positions for the reader. Static helpers adjust
 * counts by one toward a better fit, screen a four-count ratio, and pick the first reference
 * pattern whose variance is small enough, throwing NotFoundException otherwise.
 */
package app.barcode2;

import com.google.zxing.NotFoundException;

import com.google.zxing.oned.OneDReader;

public abstract class RowPatternReader extends OneDReader {

    public final int[] patternCounts = new int[4];
    public final int[] bufferCounts = new int[8];
    public final float[] patternScores = new float[4];
    public final float[] bestScores = new float[4];
    /**
     * Half of the eight-entry buffer, giving four starts and four ends.
     */
    public final int[] patternStarts = new int[bufferCounts.length / 2];
    public final int[] patternEnds = new int[bufferCounts.length / 2];

    /* Decrements the count whose score is the smallest. */
    public static void decrementMin(int[] counts, float[] bestMatches) {
        int minIndex = 0;
        float minValue = bestMatches[0];
        // Only a strictly smaller score replaces the minimum, so ties go to the lowest index;
        // bestMatches must be at least as long as counts.
        for (int i = 1; i < counts.length; i++) {
            if (bestMatches[i] < minValue) {
                minValue = bestMatches[i];
                minIndex = i;
            }
        }
        counts[minIndex] -= 1;
    }

    /* Increments the count whose score is the largest. */
    public static void incrementMax(int[] counts, float[] bestMatches) {
        int maxIndex = 0;
        float maxValue = bestMatches[0];
        // As with the minimum, ties keep the lowest index.
        for (int i = 1; i < counts.length; i++) {
            if (bestMatches[i] > maxValue) {
                maxValue = bestMatches[i];
                maxIndex = i;
            }
        }
        counts[maxIndex] += 1;
    }

    /* Checks the share of the first two counts and that no count is ten times the smallest. */
    public static boolean isValidRatio(final int[] patterns) {
        int firstTwoSum = patterns[0] + patterns[1];
        // If all counts are zero this is 0/0, giving NaN, which fails both range checks and yields
        // false.
        float ratio = (float) firstTwoSum / (firstTwoSum + patterns[2] + patterns[3]);
        // Example: counts {5,4,1,1} give 9/11 ≈ 0.818, inside 0.792 to 0.893; the largest count,
        // 5, is below 10 times the smallest, 1, so the result is true.
        if (ratio >= (19 / 24f) && ratio <= (25 / 28f)) {
            int min = Integer.MAX_VALUE;
            int max = Integer.MIN_VALUE;
            for (int a : patterns) {
                if (a > max) {
                    max = a;
                }
                if (a < min) {
                    min = a;
                }
            }
            // A zero count makes this false, because no non-negative max is below zero.
            return max < 10 * min;
        }
        return false;
    }

    public static int bestMatchIndex(int[] counts, int[][] patterns) throws NotFoundException {
        for (int i = 0; i < patterns.length; i++) {
            // Patterns are tried in array order with a per-element limit of 0.45, so the first one
            // under 0.2 wins even when a later one fits better.
            if (OneDReader.patternMatchVariance(counts, patterns[i], 0.45f) < 0.2f) {
                return i;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
