/*
 * Rebuilds the video call screen's roomToken and roomId arguments from a Bundle. Each key must be
 * present and hold a non-null string; otherwise an IllegalArgumentException names the failing
 * argument.
 */
package app.chat.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class VideoCallFragmentArgs(
    val roomToken: String,
    val roomId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoCallFragmentArgs {
            bundle.setClassLoader(VideoCallFragmentArgs::class.java.classLoader)
            val __roomToken: String
            if (bundle.containsKey("roomToken")) {
                // getString returns null both for a stored null and for a value that is not a
                // String, so either case throws here.
                __roomToken = bundle.getString("roomToken")
                    ?: throw IllegalArgumentException("Argument \"roomToken\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"roomToken\" is missing and does not have an android:defaultValue")
            }
            val __roomId: String
            // roomToken is checked first, so when both keys are missing the error names roomToken.
            if (bundle.containsKey("roomId")) {
                __roomId = bundle.getString("roomId")
                    ?: throw IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
            }
            return VideoCallFragmentArgs(__roomToken, __roomId)
        }
    }
}
