/*
 * Row holder for product images; boundUrl stays null until the first bind loads a URL.
 */
package shop.ui

import androidx.recyclerview.widget.RecyclerView
import app.layouts.DialogCustomPollBinding

internal class ShopImageViewHolder(
        val binding: DialogCustomPollBinding
) : RecyclerView.ViewHolder(binding.root) {

    var boundUrl : String? = null
}
