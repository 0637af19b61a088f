/*
 * Rebuilds the conversation screen's arguments from a Bundle. It requires both keys written by
 * ActionToConversationActivity to be present and the conversation to be non-null.
 */
package app.chat.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import java.io.Serializable

data class ConversationFragmentArgs(
    val conversation: ConversationActive,
    val staffcategory: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConversationFragmentArgs {
            // Sets the class loader so the conversation object can be restored from its parcelled
            // or serialized form.
            bundle.setClassLoader(ConversationFragmentArgs::class.java.classLoader)
            val __conversation : ConversationActive?
            if (bundle.containsKey("conversation")) {
                if (Parcelable::class.java.isAssignableFrom(ConversationActive::class.java) ||
                        Serializable::class.java.isAssignableFrom(ConversationActive::class.java)) {
                    // Parcelable and Serializable values both come back through the same generic
                    // get, so one cast covers either storage path.
                    __conversation = bundle.get("conversation") as ConversationActive?
                } else {
                    throw UnsupportedOperationException(ConversationActive::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__conversation == null) {
                    throw IllegalArgumentException("Argument \"conversation\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"conversation\" is missing and does not have an android:defaultValue")
            }
            // Unlike the conversation, a present key holding null is accepted here, so callers may
            // pass no category but must still write the key.
            val __staffcategory : String?
            if (bundle.containsKey("staffcategory")) {
                __staffcategory = bundle.getString("staffcategory")
            } else {
                throw IllegalArgumentException("Required argument \"staffcategory\" is missing and does not have an android:defaultValue")
            }
            return ConversationFragmentArgs(__conversation, __staffcategory)
        }
    }
}
