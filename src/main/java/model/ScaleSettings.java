package model;

/**
 * The user the B16 scale weighs (0xA0/0xB6 packets): gender (1 man, 0 woman), height in cm, age
 * and activity level, set before weighing.
 */
public final class ScaleSettings {
    private static final ScaleSettings INSTANCE = new ScaleSettings();

    public Object userId;
    public int gender;
    public int height;
    public int age;
    public int activityLevel;

    public static ScaleSettings getInstance() {
        return INSTANCE;
    }
}
