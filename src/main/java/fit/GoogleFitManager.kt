package fit

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/**
 * Google Fit link of the signed-in Google account.
 */
object GoogleFitManager {

    /**
     * Revokes the access the app was granted, so the Fit data permissions are asked for again on
     * the next link.
     */
    fun unlink(context: Context) {
        GoogleSignIn.getClient(context, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build())
            .revokeAccess()
    }
}
