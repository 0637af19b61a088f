/*
 * Carries completed and total task counts with a percentage; only name is mutable and nullable.
 */
package com.zalnerix.common.entities.api.home

data class AssistantProgressData(
    val completedTasks: Int,
    val percentageProgress: Int,
    val totalTasks: Int,
    var name: String? = null
)
