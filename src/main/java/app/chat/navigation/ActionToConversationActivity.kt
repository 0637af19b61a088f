/*
 * Builds the navigation action that opens a conversation. It packs the conversation and an
 * optional staff category into a Bundle, and ConversationFragmentArgs.fromBundle later reads them
 * back under the same keys.
 */
package app.chat.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import java.io.Serializable

data class ActionToConversationActivity(
    val conversation: ConversationActive,
    val staffcategory: String? = null
) : NavDirections {
    override val actionId: Int = R.id.action_to_conversation_activity

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tested first, so a type that implements both is stored as Parcelable;
            // a type that implements neither fails only when arguments is read.
            if (Parcelable::class.java.isAssignableFrom(ConversationActive::class.java)) {
                result.putParcelable("conversation",
                        this.conversation as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ConversationActive::class.java)) {
                result.putSerializable("conversation", this.conversation as Serializable)
            } else {
                throw UnsupportedOperationException(ConversationActive::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The key is written even when staffcategory is null, which fromBundle needs because
            // it requires the key to be present.
            result.putString("staffcategory", this.staffcategory)
            return result
        }
}
