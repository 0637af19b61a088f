/*
 * Callback that hands one chosen CentersToRegisterItem to its listener.
 */
package app.observers

import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem

interface CenterSelectionListener {
    fun onCenterSelected(item: CentersToRegisterItem)
}
