/*
 * Result screen callback that calls setupControllers on the diary fragment again.
 */
package app.diary.ui2

import app.dialog.ResultScreenFragment
import com.zalnerix.diary.ui.MainDiaryFragment

class ReloadDiaryCallback(private val fragment: MainDiaryFragment) : ResultScreenFragment.ActionCallback {

    override fun onAction() {
        fragment.setupControllers()
    }
}
