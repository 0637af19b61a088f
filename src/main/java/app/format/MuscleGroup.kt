package app.format

import com.proyecto.fitnessone.R

/**
 * Muscle groups an exercise search can be narrowed to, with the id the exercise endpoint takes
 * (the numbers MuscleGroupFragment's pictures use) and their label. ALL is listed first and
 * narrows nothing.
 */
enum class MuscleGroup(val code: Int, val labelRes: Int) {
    ALL(-1, R.string.txt_all_exercises),
    LOWER_BACK(1, R.string.txt_training_muscle_lower_back),
    TRAPEZIUS(2, R.string.txt_training_muscle_trapezius),
    SHOULDERS(3, R.string.txt_training_muscle_shoulders),
    CHEST(4, R.string.txt_training_muscle_chest),
    ABS(5, R.string.txt_training_muscle_abs),
    OBLIQUES(6, R.string.txt_training_muscle_obliques),
    BICEPS(7, R.string.txt_training_muscle_biceps),
    TRICEPS(8, R.string.txt_training_muscle_triceps),
    FOREARM(9, R.string.txt_training_muscle_forearm),
    BACK(10, R.string.txt_training_muscle_back),
    QUADRICEPS(12, R.string.txt_training_muscle_quadriceps),
    GLUTES(13, R.string.txt_training_muscle_glutes),
    HAMSTRINGS(14, R.string.txt_training_muscle_hamstrings),
    ABDUCTORS(15, R.string.txt_training_muscle_abductors),
    CALVES(17, R.string.txt_training_muscle_calves),
    NECK(18, R.string.txt_training_muscle_neck)
}
