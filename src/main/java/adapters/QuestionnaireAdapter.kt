/*
 * Shows one row per questionnaire with its name and marks each as answered or not from its
 * completedOn value. Row clicks go to ActivityClickListener with the row's position.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.center.InfoAppFitBinding
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaire
import app.login.adapter.ActivityClickListener
import androidx.navigation.NavController

/**
 * Adapter listing the questionnaires with their answered state.
 *
 * @param questionnaires questionnaires to show
 * @param listener navigation target used when an item is clicked
 */
class QuestionnaireAdapter(
    val questionnaires: StateQuestionnaire,
    val listener: NavController,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        with(holder as QuestionnaireViewHolder) {

                // Set on every bind, so a recycled row reports its current position.
                itemView.setOnClickListener(ActivityClickListener(this@QuestionnaireAdapter, position, 1))

                val item = questionnaires[position]

                binding.apply {
                    tvInfoAppFitSubtitle.text = item.name

                    // A questionnaire counts as answered when completedOn is neither null nor
                    // empty; it then shows a green-tinted check icon and the show-answers label.
                    if(!item.completedOn.isNullOrEmpty()) {
                        ivInfoAppFitIcon.setImageResource(R.drawable.ic_check_circle)
                        DrawableCompat.setTint(ivInfoAppFitIcon.drawable, ContextCompat.getColor(binding.root.context, R.color.status_green))
                        tvInfoAppFitTitle.text = binding.root.context.getString(R.string.txt_show_answers)
                    } else {
                        // Both branches set the icon and label, so a recycled row does not keep
                        // the previous questionnaire's icon or text.
                        ivInfoAppFitIcon.setImageResource(R.drawable.ic_round)
                        tvInfoAppFitTitle.text = binding.root.context.getString(R.string.txt_answer)
                    }
                }
            }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_questionnaire, parent, false)
        return QuestionnaireViewHolder(InfoAppFitBinding.bind(itemView))
    }

    override fun getItemCount() = questionnaires.size
}
