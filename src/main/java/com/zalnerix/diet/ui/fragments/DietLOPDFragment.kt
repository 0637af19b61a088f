/*
 * Shows a consent screen for the diet feature's data-protection terms and turns acceptance into
 * navigation. The accept button shows the loading overlay and passes the tap to ClickHandler. When
 * lopdAccepted emits true, the fragment asks DietTodayViewModel for today's diet. The resulting
 * dietTodayData then either opens the next screen or shows an error dialog. Both observers share
 * the binding's loading overlay: the first keeps it visible and the second hides it, and every
 * error path, cancel tap or back tap ends the hosting activity.
 */
package com.zalnerix.diet.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.proyecto.fitnessone.R
import viewmodels.DietTodayViewModel
import com.zalnerix.common.entities.uimodel.diary.DietTodayData
import oh.OrderByBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.dialog.ConfirmListener
import app.dialog.DialogConfirmationDataSingleButton
import app.dialog.SingleButtonDialog
import app.diet2.DietLopdFragmentArgs
import diet3.DietLOPDViewModel
import app.format.UiUtils
import app.center.ui.ClickHandler

class DietLOPDFragment : Fragment() {
    val dietViewModel: DietLOPDViewModel by viewModel()
    val lopdViewModel: DietTodayViewModel by viewModel()
    private val navArgs by navArgs<DietLopdFragmentArgs>()

    /**
     * A true value means acceptance went through, so the overlay stays up while the diet request
     * runs and lopdStateObserver hides it later. A false value hides the overlay and shows the
     * error dialog, whose dismissal closes the activity.
     */
    private val dietStateObserver = Observer<Boolean> {
        when (it) {
            true -> {
                binding.frameLoading.visibility = View.VISIBLE
                binding.progressBarLoading.visibility = View.VISIBLE

                lopdViewModel.requestDietToday()

            }
            else -> {
                binding.frameLoading.visibility = View.GONE
                binding.progressBarLoading.visibility = View.GONE

                showInfoDialog(
                    getString(R.string.txt_oops_an_error_occurred),
                    getString(R.string.txt_generic_error_message)
                )
            }
        }
    }
    /**
     * Hides the overlay on every emission. A null value has no codeError, so it falls into the
     * navigation branch just like a successful result.
     */
    private val lopdStateObserver =
        Observer<DietTodayData?> {
            binding.frameLoading.visibility = View.GONE
            binding.progressBarLoading.visibility = View.GONE
            when {
                it?.codeError != null -> {
                    showInfoDialog(
                        getString(R.string.txt_oops_an_error_occurred),
                        getString(R.string.txt_generic_error_message)
                    )
                }
                else -> {
                    // The navigation argument tells whether the diet is still to be generated;
                    // otherwise the diet screen opens.
                    val action =
                        if (navArgs.generateDiet) R.id.action_to_generate_diet else R.id.action_to_dietFragment
                    loadingBinding.navigate(action)
                }
            }
        }

    lateinit var binding: OrderByBinding

    private lateinit var loadingBinding: NavController

    companion object {
        private const val INITIAL_STATE = 0
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OrderByBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before the observers are registered below, because lopdStateObserver
        // navigates with loadingBinding and would fail on an uninitialized lateinit.
        loadingBinding = findNavController()

        dietViewModel.lopdAccepted.observe(viewLifecycleOwner, dietStateObserver)
        lopdViewModel.dietTodayData.observe(viewLifecycleOwner, lopdStateObserver)

        // Reads the center settings to get the public terms URL; a missing URL is passed as an
        // empty string instead of null.
        UiUtils.setClickableTermsText(
            binding.tvDietLopdText,
            R.string.txt_terms_conditions_message_diet,
            dietViewModel.settingsRepository.loadCenterSettings().centerSetting.publicLOPDDietUrl.orEmpty()
        )

        binding.headerComponent.headerDoubleTextBinding.titleView.text =
            getString(R.string.txt_before_continue)
        binding.headerComponent.headerDoubleTextBinding.subtitleView.text =
            getString(R.string.txt_you_must_accept_lopd)
        // The overlay shown here stays visible until one of the two observers hides it.
        binding.btnDietLopdAccept.setOnClickListener {
            // Each tap sends a new request.
            binding.frameLoading.visibility = View.VISIBLE
            binding.progressBarLoading.visibility = View.VISIBLE
            ClickHandler(this, 14).onClick(it)
        }

        // Cancel and the toolbar back icon both finish the whole activity rather than popping back
        // to an earlier screen.
        binding.btnDietLopdCancel.setOnClickListener {
            activity?.finish()
        }

        binding.toolbarComponent.toolbarBinding.ivBack.setOnClickListener {
            requireActivity().finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaches both observers when the view is torn down, so a later emission does not reach a
        // binding from a destroyed view.
        dietViewModel.lopdAccepted.removeObserver(dietStateObserver)
        lopdViewModel.dietTodayData.removeObserver(lopdStateObserver)
    }

    /**
     * Shows a one-button dialog whose dismissal finishes the activity, so any error here ends the
     * diet flow. Both callers pass a resource string as the message, which the dialog data takes
     * as non-null.
     */
    private fun showInfoDialog(title: String, message: String?) {
        val info = DialogConfirmationDataSingleButton(
            title,
            message!!,
            getString(R.string.txt_ok),
            object : ConfirmListener {
                override fun onDismiss() {
                    activity?.finish()
                }
            }
        )

        val dialog = SingleButtonDialog()
        dialog.confirmationData = info
        dialog.show(parentFragmentManager, "INFO_PERMISSION_DIALOG")
    }
}
