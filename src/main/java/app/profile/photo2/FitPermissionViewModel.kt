/*
 * Sends the runtime permission request for FitPermissionHelper's permission list through the
 * Fragment this view model was built with.
 */
package app.profile.photo2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import googlefit.FitPermissionHelper

class FitPermissionViewModel(val fragment: Fragment) : ViewModel() {
    val permissionHelper = FitPermissionHelper(fragment)
    val permissionResult = LiveEvent<Boolean>()

    fun requestFitPermissions() {
        // The result returns to that fragment's onRequestPermissionsResult under code 12123.
        permissionHelper.fragment.requestPermissions(permissionHelper.permissions.toTypedArray(), 12123)
    }
}
