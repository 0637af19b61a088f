/*
 * Shows the details of one weight reading passed in through navigation arguments: a title with the
 * weight in the user's units, muscle and fat progress bars, and a list of detail rows. The
 * arguments are read lazily, and the Koin view model receives the args' bascule weight data as its
 * parameter, so the arguments must be present before the view model is first used. Two LiveData
 * observers drive the screen. The details list installs a new adapter, and the saving flag toggles
 * the save button and leaves the screen. The binding is set in onCreateView before onViewCreated
 * reads it, and the observers are registered there and removed in onDestroyView.
 */
package com.zalnerix.health.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.proyecto.fitnessone.R
import app.health.weight.WeightDetailsAdapter
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetails
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataMapper
import com.zalnerix.common.entities.uimodel.health.weight.WeightDetailsType
import databinding.FragmentWeightDetailsBinding
import formatting.toImperial
import extensions.removeDecimal
import extensions.round
import app.weight.ui.WeightDetailsFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.bascule.WeightDetailsViewModel
import app.format.LoadingUtil
import app.listeners.ScreenClickListener
import kotlin.math.roundToInt

class WeightDetailsFragment : Fragment() {

    /**
     * Holds the NavController found from the root view in init; it is null until onViewCreated
     * runs, hence the safe call on navigateUp.
     */
    private var headerBinding: NavController? = null
    private val argsLazy = NavArgsLazy(WeightDetailsFragmentArgs::class) {
        // Throws when the fragment was opened without an arguments bundle, so every read of
        // getDetailsArgs, including creating the view model, requires navigation to have supplied
        // one.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * Loading helper bound to the child fragment manager; it is created in init and only hidden
     * here, when saving reports false.
     */
    var pagerAdapter: LoadingUtil? = null

    private val getDetailsArgs get() = argsLazy.value

    /**
     * Resolved by Koin on first access, with the nullable bascule weight data from the args as its
     * parameter.
     */
    val weightViewModel by viewModel<WeightDetailsViewModel> {
        parametersOf(getDetailsArgs.basculeWeightData)
    }

    val getViewModel get() = weightViewModel

    /**
     * Each emission replaces the adapter rather than updating it, and passes the current regional
     * settings with the list.
     */
    private val dataObserver = Observer<ArrayList<WeightDataDetails>> {
        binding.recycler.adapter = WeightDetailsAdapter(it, getViewModel.getRegionalSettings())
    }

    /**
     * A true value re-enables save and then closes the screen through back navigation, while false
     * disables save and hides the loading helper.
     */
    private val stateObserver = Observer<Boolean> {
        binding.btnSave.isEnabled = it
        if (!it) {
            pagerAdapter?.hide()
        }
        if (it) {
            activity?.onBackPressed()
        }
    }

    lateinit var binding: FragmentWeightDetailsBinding

    private fun init(view: View) {
        headerBinding = Navigation.findNavController(view)
        pagerAdapter = LoadingUtil(childFragmentManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        init(view)
        with(binding.headerAssistant) {
            setOnClickLeftListener {
                headerBinding?.navigateUp()
            }
            setOnClickRightListener { activity?.onBackPressed() }
        }
        with(binding) {
            recycler.layoutManager =
                LinearLayoutManager(requireContext())
            recycler.setHasFixedSize(true)
            btnSave.setOnClickListener(ScreenClickListener(this@WeightDetailsFragment, 11))
        }

        getViewModel.detailsLiveData.observe(viewLifecycleOwner, dataObserver)
        getViewModel.savingLiveData.observe(viewLifecycleOwner, stateObserver)

        if (getDetailsArgs.weightDetailsType == WeightDetailsType.BASCULE) {
            getDetailsArgs.basculeWeightData?.let {
                val weight = it.weight
                // When the centimeters text is exactly "cm", the stored weight is used; otherwise
                // it goes through toImperial. Either way it is rounded to two places, passed
                // through removeDecimal, and followed by the kilograms label.
                binding.tvTitle.text =
                    String.format(
                        "%s %s",
                        (
                            if (getViewModel.getRegionalSettings().centimetersText == "cm") {
                                weight
                            } else { weight.toImperial().toFloat() }
                            ).round(2).removeDecimal(),
                        getViewModel.getRegionalSettings().kilogramsText
                    )
                // Muscle share of body weight as a whole percent, e.g. 30 muscle over 75 weight
                // gives 40.
                val muscleProgress = (it.muscleMass * 100 / it.weight).roundToInt()
                binding.muscleBar.progress = muscleProgress
                binding.tvDescription.text = getString(R.string.txt_weight_good_job)
                // Fat progress is cumulative, body fat plus the muscle percent, e.g. 20 fat with
                // 40 muscle gives 60, so this bar always reads at least as high as the muscle bar.
                binding.greaseBar.progress = it.bodyFat.roundToInt() + muscleProgress
            }
        }

        if (getDetailsArgs.weightDetailsType == WeightDetailsType.BASCULE) {
            // The list comes from the view model's own weight data rather than the args, and
            // setting the LiveData value emits it to dataObserver.
            getViewModel.getWeightData()?.let {
                getViewModel.detailsLiveData.value = WeightDataMapper.getListWeightDetailsBascule(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container; binding has to be assigned here because
        // onViewCreated and both observers read it.
        binding = FragmentWeightDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Both observers are removed explicitly before the view is torn down.
        getViewModel.detailsLiveData.removeObserver(dataObserver)
        getViewModel.savingLiveData.removeObserver(stateObserver)
        super.onDestroyView()
    }
}
