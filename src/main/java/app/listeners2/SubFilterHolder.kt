/*
 * ViewHolder that holds an AddElementBinding and a fixed selected flag, with the binding's
 * constraintLayout as its root view.
 */
package app.listeners2

import androidx.recyclerview.widget.RecyclerView
import app.binding2.AddElementBinding

class SubFilterHolder(
    val binding: AddElementBinding,
    val selected: Boolean
) :
    RecyclerView.ViewHolder(binding.constraintLayout) {
}
