/*
 * Launches EditPhotoProfileActivity with the given photo Uri as intent data and returns the Uri
 * the activity sends back, or null when the result code isn't RESULT_OK or no intent comes back.
 */
package app.profile.photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.zalnerix.profile.ui.fragments.EditPhotoProfileActivity

class PhotoProfileContract : ActivityResultContract<Uri, Uri?>() {
    override fun createIntent(
        context: Context,
        input: Uri
    ): Intent {
        return Intent(context, EditPhotoProfileActivity::class.java).also { intent ->
            intent.data = input
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        return if (resultCode == Activity.RESULT_OK) {
            intent?.data
        } else null
    }
}
