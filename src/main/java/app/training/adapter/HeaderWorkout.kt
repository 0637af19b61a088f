/*
 * Holds the workout header's title, subtitle, goal and image URLs, which ExerciseHeaderHolder
 * binds.
 */
package app.training.adapter

data class HeaderWorkout(
    val title: String,
    val subtitle: String,
    val goal: String?,
    val urlImageGoal: String?,
    val urlImageGoalBackground: String?
)
