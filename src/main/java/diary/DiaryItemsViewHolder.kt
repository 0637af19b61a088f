/*
 * Hands the DiaryBinding to the component via submitComponent, then calls resetComponent, in that
 * order, each bind.
 */
package diary

import app.diary.binding.DiaryBinding
import app.diary.model.DiaryComponentListener

class DiaryItemsViewHolder(
    private val binding: DiaryBinding,
) : DiaryViewHolder(binding.root) {
    override fun bind(element: DiaryComponentListener) {
        element.submitComponent(binding)
        element.resetComponent()
    }
}
