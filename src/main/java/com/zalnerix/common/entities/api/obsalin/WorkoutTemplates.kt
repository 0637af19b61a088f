/*
 * Bundles Objective, ScaleBorg and Template lists into one immutable data value.
 */
package com.zalnerix.common.entities.api.obsalin

data class WorkoutTemplates(
	val objectives: List<Objective>,
	val scaleBorgs: List<ScaleBorg>,
	val templates: List<Template>
)
