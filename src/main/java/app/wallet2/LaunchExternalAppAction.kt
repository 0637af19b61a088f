/*
 * Opens a partner app for an ExternalApp, putting its token and API key in the launch intent's
 * data URI. If the app cannot be started, it opens the app's store page instead.
 */
package app.wallet2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.zalnerix.common.entities.api.ExternalApp

class LaunchExternalAppAction(private val context: Context): Function1<ExternalApp, Unit> {
    override fun invoke(app: ExternalApp) {
        try {
            // Both values are URI-encoded, so an & or = inside them cannot split the query or add
            // parameters.
            val externalAppUrl =
                "partnerapp://parameters?authentication_token=${Uri.encode(app.token)}&api_key=${Uri.encode(app.apiKey)}"
            val packageManager: PackageManager? = context.packageManager
            val intent = packageManager?.getLaunchIntentForPackage(app.packageAndroid)
            if (intent != null) {
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.data = Uri.parse(externalAppUrl)
                // CLEAR_TASK takes effect only together with NEW_TASK. NEW_TASK is also required
                // when the context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } else {
                // Throwing sends a missing launch intent down the same store fallback as a failed
                // startActivity.
                throw Exception()
            }
        } catch (e: Exception) {
            // App not installed or not launchable: open its store page instead
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${app.packageAndroid}")))
            } catch (anf: ActivityNotFoundException) {
                // This runs when no app handles market: URIs. If this call also finds no activity,
                // the exception reaches the caller.
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=${app.packageAndroid}")
                    )
                )
            }
        }
    }
}
