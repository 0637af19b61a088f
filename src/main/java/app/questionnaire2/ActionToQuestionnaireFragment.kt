/*
 * Carries a StateQuestionnaireItem as navigation directions for the to-questionnaire action, and
 * builds a new Bundle on each read of arguments under the key questionnaireSelected, which
 * QuestionnaireFragmentArgs.fromBundle reads back.
 */
package app.questionnaire2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaireItem
import java.io.Serializable

data class ActionToQuestionnaireFragment(
    val questionnaireSelected: StateQuestionnaireItem,
) : NavDirections {
    override val actionId: Int = R.id.action_to_questionnaire_fragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(StateQuestionnaireItem::class.java)) {
                result.putParcelable("questionnaireSelected", questionnaireSelected as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(StateQuestionnaireItem::class.java)) {
                result.putSerializable("questionnaireSelected", questionnaireSelected as Serializable)
            } else {
                // This is reached only when the item type is neither Parcelable nor Serializable;
                // the check is on the declared class, so it fails the same way for every instance.
                throw UnsupportedOperationException(
                    StateQuestionnaireItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            return result
        }
}
