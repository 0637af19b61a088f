/*
 * Finishes the given activity when it receives the sign-off broadcast.
 */
package com.zalnerix.health.ui.activities

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class SignOffReceiver(private val activity: Activity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            // A missing action becomes an empty string, which never matches, so such intents are
            // ignored.
            val action: String = intent.action ?: ""
            if (action == "com.Zaltalin.TgApp.SIGN_OFF") activity.finish()
        }
    }
}
