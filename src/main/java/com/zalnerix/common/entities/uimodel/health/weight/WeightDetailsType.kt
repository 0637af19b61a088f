package com.zalnerix.common.entities.uimodel.health.weight

/**
 * Where the weighing details come from: the scale.
 */
enum class WeightDetailsType {
    BASCULE
}
