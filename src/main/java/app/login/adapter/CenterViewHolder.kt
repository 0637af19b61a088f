/*
 * Keeps the check-selector form item binding for one center row.
 */
package app.login.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding2.FormItemBinding

class CenterViewHolder(val binding: FormItemBinding): RecyclerView.ViewHolder(binding.root)
