/*
 * Rebuilds the questionnaire fragment's single required argument from a navigation Bundle,
 * reversing ActionToQuestionnaireFragment.arguments. fromBundle sets the bundle's class loader,
 * checks that the key is present and that the type can be stored, then reads and casts the value.
 * It throws IllegalArgumentException for a missing key or a null value.
 */
package app.questionnaire2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaireItem
import java.io.Serializable

data class QuestionnaireFragmentArgs(
    val questionnaireSelected: StateQuestionnaireItem,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuestionnaireFragmentArgs {
            bundle.run {
                // The class loader is set before any read so that the stored item can be
                // unparcelled with this app's classes.
                classLoader = QuestionnaireFragmentArgs::class.java.classLoader
                if (!bundle.containsKey("questionnaireSelected")) {
                    throw IllegalArgumentException("Required argument \"questionnaireSelected\" is missing and does not have an android:defaultValue")
                } else if (!Parcelable::class.java.isAssignableFrom(StateQuestionnaireItem::class.java) &&
                    !Serializable::class.java.isAssignableFrom(StateQuestionnaireItem::class.java)
                ) {
                    throw UnsupportedOperationException(
                        StateQuestionnaireItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // A key that is present but mapped to null passes the containsKey check and is
                // rejected here instead.
                @Suppress("UNCHECKED_CAST")
                val questionnaireSelectedValue: StateQuestionnaireItem =
                    bundle.get("questionnaireSelected") as StateQuestionnaireItem?
                        ?: throw IllegalArgumentException("Argument \"questionnaireSelected\" is marked as non-null but was passed a null value.")
                return QuestionnaireFragmentArgs(questionnaireSelectedValue)
            }
        }
    }
}
