/*
 * Holds a highlight row's binding and the currency whose symbol follows that row's formatted
 * prices.
 */
package shop.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.AssistantConfigBinding
import com.zalnerix.common.entities.api.Currency

internal class ShopHighlightViewHolder(
        val binding: AssistantConfigBinding,
        val currency: Currency
) : RecyclerView.ViewHolder(binding.root)
