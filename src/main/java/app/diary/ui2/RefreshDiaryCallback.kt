/*
 * Result screen action that re-runs the diary fragment's setupControllers.
 */
package app.diary.ui2

import app.dialog.ResultScreenFragment
import com.zalnerix.diary.ui.MainDiaryFragment

class RefreshDiaryCallback(private val fragment: MainDiaryFragment) : ResultScreenFragment.ActionCallback {

    override fun onAction() {
        fragment.setupControllers()
    }
}
