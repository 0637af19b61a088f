package googlefit

import android.Manifest
import android.content.Context
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType

/**
 * The Google Fit access the profile asks for: the Android permissions requested through the given
 * fragment and the Fit data types read with the Google account.
 */
class FitPermissionHelper(val fragment: Fragment) {

    val permissions: List<String> = listOf(Manifest.permission.ACTIVITY_RECOGNITION)

    fun getAccount(): GoogleSignInAccount =
        GoogleSignIn.getAccountForExtension(fragment.requireContext(), fitnessOptions)

    companion object {
        val fitnessOptions: FitnessOptions = FitnessOptions.builder()
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_MOVE_MINUTES, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_DISTANCE_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_HEART_RATE_BPM, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_SLEEP_SEGMENT, FitnessOptions.ACCESS_READ)
            .build()

        /**
         * The Google account with the Fit data types, for callers that hold a context only.
         */
        fun getAccount(context: Context): GoogleSignInAccount =
            GoogleSignIn.getAccountForExtension(context, fitnessOptions)

        /**
         * Unlinks Google Fit: signs the Google account out of the app.
         */
        fun signOut(context: Context) {
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .addExtension(fitnessOptions)
                .build()
            GoogleSignIn.getClient(context, options).signOut()
        }
    }
}
