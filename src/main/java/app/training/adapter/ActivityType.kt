package app.training.adapter

import com.proyecto.fitnessone.R

/**
 * What the activity filter lists: the centre's classes (sub-filter 0) or sports (sub-filter 13).
 */
enum class ActivityType(val id: Int, val labelRes: Int) {
    ACTIVITY(0, R.string.txt_sport_center_classes),
    SPORT(13, R.string.txt_filter_sport)
}
