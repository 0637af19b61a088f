package clicks

import android.content.Intent
import android.view.View
import app.diary.ui.TrainingPlanComponent
import com.zalnerix.training.obsalin.activity.ObsaLinActivity

/**
 * Click listener whose kind picks the action. Kind 10: the diary training card's "assign routine"
 * button opens the self-training templates (ObsaLinActivity), where a routine is assigned.
 */
class ClickDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            else -> {
                val component = target as TrainingPlanComponent
                val context = component.binding.root.context
                context.startActivity(Intent(context, ObsaLinActivity::class.java))
            }
        }
    }
}
