/*
 * Holds one VO2 test row; Vo2TestAdapter fills its date, unit and value.
 */
package healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BasicDataTestBinding

class Vo2ItemViewHolder(val binding: BasicDataTestBinding) :
    RecyclerView.ViewHolder(binding.rootLayout)
