package com.zalnerix.common.entities.api.training.series

/**
 * Body that changes how the series of an exercise are executed.
 */
data class UpdateTypeExecution(
    val serieExecutionType: Int
)
