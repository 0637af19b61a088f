// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), which no registry serves here:
// a kind of fitness data, by name.
package com.google.android.gms.fitness.data;

/**
 * Holds only a name, with no field list and identity equality, unlike Google Fit's DataType, which
 * lists its fields and compares by value.
 */
public final class DataType {
    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta");
    public static final DataType TYPE_MOVE_MINUTES = new DataType("com.google.active_minutes");
    public static final DataType TYPE_DISTANCE_DELTA = new DataType("com.google.distance.delta");
    public static final DataType TYPE_HEART_RATE_BPM = new DataType("com.google.heart_rate.bpm");
    public static final DataType TYPE_CALORIES_EXPENDED = new DataType("com.google.calories.expended");
    public static final DataType TYPE_SLEEP_SEGMENT = new DataType("com.google.sleep.segment");
    public static final DataType TYPE_WEIGHT = new DataType("com.google.weight");
    public static final DataType AGGREGATE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta");
    public static final DataType AGGREGATE_DISTANCE_DELTA = new DataType("com.google.distance.delta");
    public static final DataType AGGREGATE_HEART_RATE_SUMMARY = new DataType("com.google.heart_rate.summary");
    public static final DataType AGGREGATE_CALORIES_EXPENDED = new DataType("com.google.calories.expended");

    private final String name;

    private DataType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
