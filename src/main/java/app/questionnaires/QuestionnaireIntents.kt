/*
 * Holds a shared filter for the finish-button activation broadcast.
 */
package app.questionnaires

import android.content.IntentFilter

/**
 * Intent filters used by the questionnaires
 */
object QuestionnaireIntents {
    /**
     * Always null.
     */
    @JvmField
    val NONE: QuestionnaireIntents? = null

    @JvmField
    val ACTIVATE_BUTTON_FINISH_FILTER = IntentFilter("com.zalnerix.questionnaires.viewmodel.ACTIVATE_BUTTON_FINISH")
}
