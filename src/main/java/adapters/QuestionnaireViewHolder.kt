package adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding.center.InfoAppFitBinding

/**
 * View holder for a questionnaire row.
 *
 * @property binding binding of the questionnaire row layout
 */
class QuestionnaireViewHolder(
    val binding: InfoAppFitBinding,
): RecyclerView.ViewHolder(binding.root)
