/*
 * Parcelable workout summary holding an id, title, session text, two optional image URLs and a
 * mutable list of exercises.
 */
package com.zalnerix.common.entities.uimodel.training

import android.os.Parcelable
import com.zalnerix.common.entities.api.training.Exercise
import java.util.ArrayList
import kotlinx.parcelize.Parcelize

/**
 * Both image URLs default to null, so callers may omit them.
 */
@Parcelize
data class ObsaLinWorkoutInfo(
    var id: Int,
    var title: String,
    var session: String,
    var urlImage: String? = null,
    var urlImageBackground: String? = null,
    var listExercise: ArrayList<Exercise>
): Parcelable
