/*
 * Holds one account row's binding so the adapter can reach its views.
 */
package app.login.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemAccountSelectorBinding

class AccountViewHolder(val binding: ItemAccountSelectorBinding): RecyclerView.ViewHolder(binding.root)
