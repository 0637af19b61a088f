package app.format

import com.zalnerix.common.entities.uimodel.healthtest.MuscleGroup

/**
 * The label of each body part a measurement can be taken on, by the code the measurements
 * endpoint sends: 1 chest, 2 waist, 3 neck, 4 back, 5 legs, 6 shoulder, 7 arm (MuscleGroup's order).
 */
object BodyPartIds {
    val ids: Map<Int, Int> =
        MuscleGroup.values().mapIndexed { index, group -> index + 1 to group.resourceName }.toMap()
}
