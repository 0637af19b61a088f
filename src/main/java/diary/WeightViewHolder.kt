/*
 * Hands the WeightBinding to the component via submitComponent, then calls resetComponent;
 * DiaryAdapter creates it for WEIGHT.
 */
package diary

import app.diary.binding.WeightBinding
import app.diary.model.DiaryComponentListener

class WeightViewHolder(
    private val binding: WeightBinding,
) : DiaryViewHolder(binding.root) {
    override fun bind(element: DiaryComponentListener) {
        element.submitComponent(binding)
        element.resetComponent()
    }
}
