/*
 * Carries the one Video argument of the details screen and rebuilds it from a navigation Bundle
 * under the key "virtualClass". fromBundle checks three things in order: the key is present, Video
 * is Parcelable or Serializable, and the stored value is non-null. Any failed check throws, so a
 * caller gets either a complete instance or an exception.
 */
package app.dalvotix.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.Video
import java.io.Serializable

data class DalvoTixDetailsFragmentArgs(
    val virtualClass: Video
): NavArgs {
    /**
     * The class, under the name the details screen reads.
     */
    val video: Video get() = virtualClass

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DalvoTixDetailsFragmentArgs {
            // The class loader is set first so that a Parcelable Video can be unmarshalled from
            // the Bundle.
            bundle.setClassLoader(DalvoTixDetailsFragmentArgs::class.java.classLoader)
            val __video : Video?
            if (bundle.containsKey("virtualClass")) {
                if (Parcelable::class.java.isAssignableFrom(Video::class.java) ||
                    Serializable::class.java.isAssignableFrom(Video::class.java)) {
                    // A value of another type under the key makes this cast throw
                    // ClassCastException.
                    __video = bundle.get("virtualClass") as Video?
                } else {
                    throw UnsupportedOperationException(Video::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected the same way as a missing key.
                if (__video == null) {
                    throw IllegalArgumentException("Argument \"virtualClass\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"virtualClass\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return DalvoTixDetailsFragmentArgs(__video)
        }
    }
}
