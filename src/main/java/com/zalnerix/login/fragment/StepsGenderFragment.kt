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
import app.binding.ExerciseItemBinding
import app.login.StepsGenderArgs

class StepsGenderFragment : Fragment() {

    companion object {
        private const val INITIAL_VALUE = 0
    }

    val viewModel by navArgs<StepsGenderArgs>()
    var bindingNav: NavController? = null
    private lateinit var binding: ExerciseItemBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ExerciseItemBinding.inflate(
            layoutInflater,
            container,
            false
        ).run {
            binding = this
            root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews(view)
    }

    private fun setupViews(view: View) {
        bindingNav = Navigation.findNavController(view)
        with(binding) {
            // Labels this screen as step 1 of 3, the first of the sign-up steps.
            statusFrame.headerDoubleTextBinding.stepsText.text = getString(R.string.txt_steps_sign_up, 1, 3)
            statusFrame.headerDoubleTextBinding.titleText.text = getString(R.string.txt_are_you_gender)

            // This item always passes gender "M" and forwards the other step values unchanged to
            // the birthdate step.
            actionItem.setOnClickListener {
                bindingNav?.navigate(
                    StepsGenderFragmentDirections.actionStepsGenderFragmentToStepsDateBirthdayFragment(
                        StepsDateBirthdayArgs(
                            objective = viewModel.steps.objective,
                            gender = "M",
                            template = viewModel.steps.template,
                            verifyCode = viewModel.steps.verifyCode,
                            email = viewModel.steps.email,
                            token = viewModel.steps.token
                        )
                    )
                )
            }

            // This item goes back to the objective step, carrying only template, verifyCode, email
            // and token. The objective already chosen is not passed along.
            showDetailsItem.setOnClickListener {
                bindingNav?.navigate(
                    StepsGenderFragmentDirections.actionStepsGenderFragmentToStepsObjectiveFragment(
                        template = viewModel.steps.template,
                        verifyCode = viewModel.steps.verifyCode,
                        email = viewModel.steps.email,
                        token = viewModel.steps.token
                    )
                )
            }

            // popBackStack returns to whichever destination is below this one. The nav controller
            // is null until setupViews runs.
            colorLayout.toolbarBinding.backButton.setOnClickListener {
                bindingNav?.popBackStack()
            }

            // Opens the report screen with the subject for gender-screen problems. This is unlike
            // the birthdate step, which builds a user message.
            typeTitleText.setOnClickListener {
                bindingNav?.navigate(
                    StepsGenderFragmentDirections.actionStepsGenderFragmentToReportGraphic(
                        subject = GRAPHIC_FOR_GENDER_FRAGMENT_PROBLEM.subject
                    )
                )
            }
        }
    }
}
