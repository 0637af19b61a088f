/*
 * Fragment for the bascule settings form: it observes the view model's config state and save
 * result, shows either the imperial or the metric height input, and then pushes the stored config
 * from the repository into the state. The save button is enabled only when genderIndex and
 * activityLevelIndex both hold valid choices, and showHeightDialog explains the allowed height
 * range in the active unit system.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.proyecto.fitnessone.R
import numbers.PriceFormatter
import app.listeners.ScreenClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.dialog.ObligationData
import app.dialog.ObligationDialog
import app.observers.CallbackDispatcher
import app.diet2.DateSetListener
import app.settings.BasculeConfigFragmentArgs
import app.settings.FragmentObserver
import settings.viewmodel.BasculeConfigViewModel
import app.format.SizeRanges
import settingsbinding.BasculeBinding

class BasculeConfigFragment : Fragment() {

    val viewModel: BasculeConfigViewModel by viewModel()

    lateinit var binding: BasculeBinding
    val args by navArgs<BasculeConfigFragmentArgs>()

    /**
     * -1 means nothing selected; updateAcceptButtonState accepts genderIndex 0..1 and
     * activityLevelIndex 0..3, so gender 1 with activity -1 leaves the button disabled.
     */
    var genderIndex = -1
    var activityLevelIndex = -1

    val settingsObserver = DateSetListener(this, 2)
    private val configObserver = CallbackDispatcher(this, 10)
    private val loadingObserver = FragmentObserver(this, 0)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BasculeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.basculeConfigState.observe(viewLifecycleOwner,configObserver)
        viewModel.saveResult.observe(viewLifecycleOwner,loadingObserver)

        if(viewModel.usesImperialUnits) {
            binding.lyImperialHeight.visibility = View.VISIBLE
            binding.etSettingsBasculeHeightLayoutInternacional.visibility = View.GONE
        } else {
            binding.etSettingsBasculeHeightLayoutInternacional.visibility = View.VISIBLE
            binding.lyImperialHeight.visibility = View.GONE
        }

        binding.btnSettingsBasculeSaveDataAccess.setOnClickListener(ScreenClickListener(this, 28))
        binding.toolbarComponent.toolbarBinding.ivBack.setOnClickListener { activity?.onBackPressed() }
        // Runs after both observe calls, so configObserver receives the repository value once the
        // view is ready.
        viewModel.basculeConfigState.setValue(viewModel.basculeConfigRepository.getBasculeConfig())
    }

    /**
     * Removes the two field instances registered in onViewCreated.
     */
    override fun onDestroyView() {
        viewModel.basculeConfigState.removeObserver(configObserver)
        viewModel.saveResult.removeObserver(loadingObserver)
        super.onDestroyView()
    }

    fun updateAcceptButtonState() {
        binding.btnSettingsBasculeSaveDataAccess.isEnabled = genderIndex in 0..1 &&
                activityLevelIndex in 0..3
    }

    fun showHeightDialog() {
        val messageObligation = getString(R.string.txt_bascule_height_title)
        var titleObligation = ""

        // Each range bound is converted with toFeet, formatted to two decimals and any comma
        // replaced by a dot, then split at the dot: a formatted value such as 5,11 becomes 5.11,
        // giving 5 feet and 11 inches for the message.
        if(viewModel.usesImperialUnits) {
            val defaultRange = SizeRanges.intRange
            val minConvert = PriceFormatter.format(PriceFormatter.toFeet(defaultRange.first.toDouble()), 2).replace(",", ".")
            val maxConvert = PriceFormatter.format(PriceFormatter.toFeet(defaultRange.last.toDouble()), 2).replace(",", ".")

            val minFeet = Integer.parseInt(minConvert.split(".")[0])
            val minInches = Integer.parseInt(minConvert.split(".")[1])
            val maxFeet = Integer.parseInt(maxConvert.split(".")[0])
            val maxInches = Integer.parseInt(maxConvert.split(".")[1])

            titleObligation = getString(R.string.txt_bascule_height_message_imperial, minFeet, minInches, maxFeet, maxInches)
        } else {
            // In metric units the range bounds go into the message unchanged.
            val minKg = SizeRanges.intRange.first
            val maxKg = SizeRanges.intRange.last
            titleObligation = getString(R.string.txt_bascule_height_message, minKg, maxKg)
        }

        val acceptObligation = getString(R.string.btn_txt_accept)
        // ObligationData takes the height title resource first and the range text second, followed
        // by the accept label.
        val data = ObligationData(messageObligation, titleObligation, acceptObligation)
        val dialog = ObligationDialog()
        dialog.obligation = data
        // Shown on childFragmentManager under a fixed tag.
        dialog.show(childFragmentManager, "HEIGHT_DIALOG_OBLIGATION")
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
