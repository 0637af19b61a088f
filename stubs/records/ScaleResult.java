// Stand-in for the Bluetooth scale's SDK, which no registry serves: the device is not rebuilt here.
// The result of one weighing: the weight and the body measures the scale works out.
package records;

public class ScaleResult {
    public float weight;
    public float bodyFat;
    public float muscleMass;
    public float imc;
    public float boneMass;
    public float water;
    public float calories;
    public float adiposity;
    public float basalMetabolism;

    public float getWeight() {
        return weight;
    }

    public float getBodyFat() {
        return bodyFat;
    }

    public float getMuscleMass() {
        return muscleMass;
    }

    public float getImc() {
        return imc;
    }

    public float getBoneMass() {
        return boneMass;
    }

    public float getWater() {
        return water;
    }

    public float getCalories() {
        return calories;
    }

    public float getAdiposity() {
        return adiposity;
    }

    public float getBasalMetabolism() {
        return basalMetabolism;
    }
}
