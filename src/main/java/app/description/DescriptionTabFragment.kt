/*
 * Fragment that shows a description string given to it by its creator in a single text view.
 */
package app.description

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding2.FragmentTabDescriptionBinding
import com.proyecto.fitnessone.R

class DescriptionTabFragment: Fragment(){

    /**
     * Set this before the view is created; it is copied to the text view once, so later changes
     * are not shown.
     */
    var description: String? = null

    private lateinit var binding: FragmentTabDescriptionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =layoutInflater.inflate(R.layout.fragment_tab_description, null)
        binding = FragmentTabDescriptionBinding.bind(view)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null description leaves the text view empty.
        binding.tvDescription.text = description
    }
}
