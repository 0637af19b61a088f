/*
 * Callback through which the center list reports its selection; null means no center is selected.
 */
package app.centers.ui

import com.zalnerix.common.entities.api.CentersData

interface CenterSelectionListener {
    fun onCenterSelected(center: CentersData?)
}
