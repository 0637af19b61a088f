/*
 * Keeps the form item binding for one country code row.
 */
package app.login.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding2.FormItemBinding

class CountryCodeViewHolder(val binding: FormItemBinding): RecyclerView.ViewHolder(binding.root)
