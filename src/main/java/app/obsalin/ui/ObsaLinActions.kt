/*
 * Callbacks through which header and rows report template picks and filter changes.
 */
package app.obsalin.ui

import com.zalnerix.common.entities.api.obsalin.Template

interface ObsaLinActions {
    fun onTemplateSelected(template: Template)
    fun onClearFilter()
    fun onRoutineFilterChanged(idObjective: Int, filter: String)
}
