/*
 * Holds the header view type constant that position zero maps to in both adapters.
 */
package healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ExerciseFragmentBinding

class HeaderHolder(val binding: ExerciseFragmentBinding): RecyclerView.ViewHolder(binding.rootView){
    companion object{
        const val TYPE_HEADER = 0;
    }
}
