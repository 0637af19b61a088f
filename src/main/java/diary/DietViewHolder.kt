/*
 * Hands the DietBinding to the component via submitComponent, then calls resetComponent;
 * DiaryAdapter creates it for DIET.
 */
package diary

import app.diary.binding.DietBinding
import app.diary.model.DiaryComponentListener

internal class DietViewHolder(
    private val binding: DietBinding,
) : DiaryViewHolder(binding.root) {
    override fun bind(element: DiaryComponentListener) {
        element.submitComponent(binding)
        element.resetComponent()
    }
}
