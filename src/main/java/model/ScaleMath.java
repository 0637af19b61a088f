package model;

import java.math.BigDecimal;
import java.math.RoundingMode;

import chipsea.bis.v23x242.CSBiasAPI;

/**
 * The arithmetic of the scale's packet parser: two bytes into a value, two-digit date parts,
 * BMI, protein rate and rounding.
 */
public final class ScaleMath {
    public static final ScaleMath INSTANCE = new ScaleMath();

    /**
     * The last body-composition answer, kept for the values read after it.
     */
    public CSBiasAPI.CSBisV23x242Resp lastResponse;

    private ScaleMath() {
    }

    /**
     * The unsigned value of a high and a low byte: (0x02, 0x8F) gives 655.
     */
    public int combineBytes(byte high, byte low) {
        return ((high & 0xFF) << 8) | (low & 0xFF);
    }

    /**
     * "5" gives "05"; longer text stays as it is.
     */
    public String padTwoDigits(String value) {
        return value.length() < 2 ? "0" + value : value;
    }

    /**
     * Weight (kg) over the square of the height (cm given, in metres); 0 without a height.
     */
    public float calcBmi(float weight, int heightCm) {
        if (heightCm <= 0) {
            return 0f;
        }
        float meters = heightCm / 100f;
        return weight / (meters * meters);
    }

    /**
     * Protein mass (kg) as a percentage of the weight; 0 without a weight.
     */
    public float calcProteinRate(float proteinMass, float weight) {
        if (weight <= 0) {
            return 0f;
        }
        return proteinMass / weight * 100f;
    }

    /**
     * Rounded half up to one decimal: 65.46 gives 65.5.
     */
    public float roundValue(float value) {
        return new BigDecimal(Float.toString(value)).setScale(1, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * The weight as the named scale sent it: every scale this app pairs with sends kilograms.
     */
    public float convertWeight(float weight, String deviceName) {
        return weight;
    }
}
