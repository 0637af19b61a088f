/*
 * Hands the AssistantBinding to the diary component through submitComponent, then calls
 * resetComponent on that same component.
 */
package diary

import app.diary.binding.AssistantBinding
import app.diary.model.DiaryComponentListener

class AssistantViewHolder(
    private val binding: AssistantBinding,
) : DiaryViewHolder(binding.root) {
    override fun bind(element: DiaryComponentListener) {
        element.submitComponent(binding)
        element.resetComponent()
    }
}
