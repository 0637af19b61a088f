// Stands in for com.parse.fcm.ParseFCM of Parse's FCM module (com.github.parse-community.Parse-SDK-Android:fcm),
// which no registry serves here: the one member the app calls, register(token), which hands the device's
// FCM token to the current Parse installation.
package com.parse.fcm

import com.parse.ParseInstallation

object ParseFCM {
    @JvmStatic
    fun register(token: String?) {
        val installation = ParseInstallation.getCurrentInstallation() ?: return
        installation.deviceToken = token ?: return
        installation.pushType = "gcm"
        installation.saveInBackground()
    }
}
