/*
 * Rebuilds the group video call's arguments from a Bundle, requiring the room token and room id
 * strings to be present and non-null.
 */
package app.chat.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class VideoCallGroupFragmentArgs(
    val roomToken: String,
    val roomId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoCallGroupFragmentArgs {
            bundle.setClassLoader(VideoCallGroupFragmentArgs::class.java.classLoader)
            // Each argument has two failure cases: a missing key and a key holding null both throw
            // IllegalArgumentException, with different messages.
            val __roomToken : String?
            if (bundle.containsKey("roomToken")) {
                __roomToken = bundle.getString("roomToken")
                if (__roomToken == null) {
                    throw IllegalArgumentException("Argument \"roomToken\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"roomToken\" is missing and does not have an android:defaultValue")
            }
            // The token is checked first, so a bundle missing both keys reports the token.
            val __roomId : String?
            if (bundle.containsKey("roomId")) {
                __roomId = bundle.getString("roomId")
                if (__roomId == null) {
                    throw IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
            }
            return VideoCallGroupFragmentArgs(__roomToken, __roomId)
        }
    }
}
