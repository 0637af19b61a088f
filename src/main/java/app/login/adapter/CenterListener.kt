/*
 * Callback the centers adapter invokes with the center whose row was tapped.
 */
package app.login.adapter

import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem

interface CenterListener {
    fun onCenterSelected(center: CentersToRegisterItem)
}
