/*
 * Bundles an id and a title with one Exercise into a Parcelable value generated by Parcelize.
 */
package com.zalnerix.common.entities.uimodel.training

import android.os.Parcelable
import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.parcelize.Parcelize

@Parcelize
data class ObsaLinExerciseDetailsInfo (
    var id: Int,
    var title: String,
    var exercise: Exercise
): Parcelable
