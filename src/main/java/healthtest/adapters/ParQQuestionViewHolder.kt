/*
 * Wraps the binding of one ParQ question row for ParQAdapter.
 */
package healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding2.AddElementBinding

class ParQQuestionViewHolder(val binding: AddElementBinding) :
    RecyclerView.ViewHolder(binding.root)
