/*
 * Plain data holder with public mutable fields and no methods, so every field keeps its Java
 * default (null, 0, 0f or false) until code sets it.
 */
package model;

/**
 * A weighing the scale kept and sent again (B16 scales), with its units.
 */
public class ScaleRecord {
    public String userId;
    public int gender;
    public int height;
    public int activityLevel;
    public int age;
    public boolean confirmed;
    public String date;
    public int impedance;
    public float weight;
    public float bodyFat;
    public float water;
    public float bmr;
    public float visceralFat;
    public float muscleMass;
    public float skeletalMuscle;
    public float boneMass;
    public float protein;
    public float bmi;
    public float bodyAge;
    /**
     * A float here, unlike ScaleResult's int score.
     */
    public float score;
    public float metabolicAge;
    /**
     * Fat and weight each carry their own unit text.
     */
    public String fatUnit;
    public String weightUnit;
    public String deviceAddress;
    public String deviceName;
}
