/*
 * Runs the first of three sign-up steps, which asks for gender. It fills the header with the step
 * count and question, then attaches click listeners. Two of these pop the back stack, and the
 * other two hand the click to listener objects along with this fragment and a number.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.proyecto.fitnessone.R
import app.binding.StepsGenderBinding
import app.login.StepsGenderFragmentArgs
import app.events.DispatchingClickListener
import app.listeners.ScreenClickListener

class StepsGenderFragment : Fragment() {

    companion object {
        private const val INITIAL_VALUE = 0
    }

    /**
     * Navigation arguments for this step, read by the listeners given this fragment.
     */
    val viewModel by navArgs<StepsGenderFragmentArgs>()
    var bindingNav: NavController? = null
    private lateinit var binding: StepsGenderBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        StepsGenderBinding.inflate(
            layoutInflater,
            container,
            false
        ).run {
            // Kept for setupViews, which runs after this in onViewCreated.
            binding = this
            root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews(view)
    }

    private fun setupViews(view: View) {
        bindingNav = Navigation.findNavController(view)
        with(binding) {
            // Numbered 1 of 3, ahead of the birthdate step's 2 of 3.
            statusFrame.headerDoubleTextBinding.subtitleView.text = getString(R.string.txt_steps_sign_up, 1, 3)
            statusFrame.headerDoubleTextBinding.titleView.text = getString(R.string.txt_are_you_gender)

            // This item sets the gender in the sign-up data and forwards it with the center to
            // the birthdate step.
            actionItem.setOnClickListener(ScreenClickListener(this@StepsGenderFragment, 18))

            // This item goes back to the step below this one.
            showDetailsItem.setOnClickListener {
                bindingNav?.popBackStack()
            }

            // The toolbar's back button does the same pop as showDetailsItem.
            colorLayout.toolbarBinding.backButton.setOnClickListener {
                bindingNav?.popBackStack()
            }

            // Opens the dialog that explains why the data is requested.
            typeTitleText.setOnClickListener(DispatchingClickListener(this@StepsGenderFragment, 20))
        }
    }
}
