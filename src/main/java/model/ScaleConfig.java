package model;

/**
 * The user the scale weighs (0x9D/0x9E packets): gender (1 man, 0 woman), height in cm, age and
 * activity level, set before weighing.
 */
public final class ScaleConfig {
    private static final ScaleConfig INSTANCE = new ScaleConfig();

    public String userId;
    public int gender;
    public int height;
    public int age;
    public int activityLevel;

    public static ScaleConfig getInstance() {
        return INSTANCE;
    }
}
