/*
 * Turns WorkoutTemplates into an ObsaLinModel by pairing each objective with the templates that
 * share its idFamily. Templates within a row are sorted by description, and rows are sorted by
 * objective.
 */
package com.zalnerix.common.entities.uimodel.obsalin

import com.zalnerix.common.entities.api.obsalin.Objective
import com.zalnerix.common.entities.api.obsalin.Template
import com.zalnerix.common.entities.api.obsalin.WorkoutTemplates

object ObsaLinMapper {

    fun getWorkouts(data: WorkoutTemplates): ObsaLinModel {
        val rows = ArrayList<Pair<Objective, ArrayList<Template>>>()
        data.objectives.forEach { objective ->
            val templates = ArrayList<Template>().apply {
                // A template that matches no objective is dropped. An objective with no templates
                // still gets a row, with an empty list.
                addAll(data.templates.filter { objective.idFamily == it.idFamily })
            }
            val row = objective to templates
            if (templates.size > 1) templates.sortBy(Template::description)
            rows += row
        }
        if (rows.size > 1) rows.sortBy { it.first.objective }
        return ObsaLinModel(rows = rows)
    }
}
