package app.training.navargs

/**
 * Look of the exercise screens; ExerciseDialogs keeps DEFAULT as its theme.
 */
enum class ExerciseTheme {
    DEFAULT
}
