/*
 * Binding hands the chat item binding to the listener, then tells the listener to reset.
 */
package diary

import app.diary.model.DiaryComponentListener
import app.diary.binding.ChatItemBinding

class PollSeparatorHolder(val binding: ChatItemBinding) : DiaryViewHolder(binding.root) {

    override fun bind(listener: DiaryComponentListener) {
        listener.submitComponent(binding)
        listener.resetComponent()
    }
}
