package model;

/**
 * One weighing as the scale's packet parser reads it: the user it was taken for, the scale's
 * date, the impedance and the body measures worked out from them.
 */
public class ScaleResult {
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
    public int score;
    public float metabolicAge;
    public String unit;
    public String deviceAddress;
    public String deviceName;

    @Override
    public String toString() {
        return "ScaleResult{userId=" + userId + ", date=" + date + ", weight=" + weight + ", bodyFat=" + bodyFat
                + ", impedance=" + impedance + ", bmi=" + bmi + ", unit=" + unit + ", device=" + deviceName + "}";
    }
}
