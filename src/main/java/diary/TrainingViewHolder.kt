/*
 * Hands the HomeBinding to the component via submitComponent, then calls resetComponent;
 * DiaryAdapter creates it for TRAINING.
 */
package diary

import app.diary.binding.HomeBinding
import app.diary.model.DiaryComponentListener

class TrainingViewHolder(
    private val binding: HomeBinding,
) : DiaryViewHolder(binding.root) {
    override fun bind(element: DiaryComponentListener) {
        element.submitComponent(binding)
        element.resetComponent()
    }
}
