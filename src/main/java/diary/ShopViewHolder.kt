/*
 * Hands the ShopBinding to the component via submitComponent, then calls resetComponent;
 * DiaryAdapter creates it for SHOP.
 */
package diary

import app.diary.binding.ShopBinding
import app.diary.model.DiaryComponentListener

class ShopViewHolder(
    private val binding: ShopBinding,
) : DiaryViewHolder(binding.root) {
    override fun bind(element: DiaryComponentListener) {
        element.submitComponent(binding)
        element.resetComponent()
    }
}
