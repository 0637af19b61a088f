/*
 * Holds an AddElementBinding whose root becomes the RecyclerView row.
 */
package app.obsalin.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding2.AddElementBinding

internal class TemplateViewHolder(val binding: AddElementBinding) : RecyclerView.ViewHolder(binding.root)
