/*
 * Holds the inflated form item binding so the adapter can reach the row's views when binding.
 */
package app.centers.ui

import androidx.recyclerview.widget.RecyclerView

import app.binding2.FormItemBinding

class CenterViewHolder(val binding: FormItemBinding) : RecyclerView.ViewHolder(binding.constraintLayout)
