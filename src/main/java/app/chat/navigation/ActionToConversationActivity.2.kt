package app.chat.navigation

import android.os.Bundle
import android.os.Parcelable
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import java.io.Serializable
import u3.b_2

/**
 * Navigation action that opens the conversation screen, packing the conversation and an optional
 * staff category into the argument bundle.
 */
data class ActionToConversationActivity(
    val conversation: ConversationActive,
    val staffcategory: String? = null
) : b_2 {
    val actionId: Int = R.id.action_to_conversation_activity

    override fun b(): Int = actionId

    override fun a(): Bundle = Bundle().apply {
        when {
            // The Parcelable check comes first, so a type that is both Parcelable and Serializable
            // is always stored as a Parcelable.
            Parcelable::class.java.isAssignableFrom(ConversationActive::class.java) -> {
                putParcelable("conversation", conversation as Parcelable)
            }
            Serializable::class.java.isAssignableFrom(ConversationActive::class.java) -> {
                putSerializable("conversation", conversation as Serializable)
            }
            else -> {
                throw UnsupportedOperationException(
                    ConversationActive::class.java.name +
                            " must implement Parcelable or Serializable or must be " +
                            "an Enum."
                )
            }
        }
        // A null category is still written, so the key is always present in the bundle.
        putString("staffcategory", this@ActionToConversationActivity.staffcategory)
    }
}
