/*
 * Holds a row's CardLayoutBinding plus the selection listener that its click handler calls.
 */
package shop.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding2.CardLayoutBinding
import shop.ProductSelectionListener

internal class ProductViewHolder(
        val binding: CardLayoutBinding,
        val listener: ProductSelectionListener
) : RecyclerView.ViewHolder(binding.root)
