/*
 * Shows a recycler list of weight measurements with a chart header, fed by a view model.
 * onCreateView builds the view binding by hand, and onViewCreated then observes three view-model
 * streams and requests the history. Each chart emission replaces the list adapter and hides the
 * loading frame. Deleting a row opens a confirmation dialog whose confirm action calls
 * removeRegistry, and a true removal result triggers a reload. The tab header reports selections
 * back through onItemSelected, which asks the view model for a different chart.
 */
package com.zalnerix.healthtest.ui.fragments.weiginghistory

import adapters.DeleteListener
import adapters.ScaleInfo
import healthtest.adapters.WeightHistoryAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import databinding.FragmentWeigingHistoryBinding
import app.dialog.ResultScreenFragment
import app.data.model.TabHeaderTestData
import app.data.model.TabListener
import app.linechart.LineChartData
import app.healthtest.navigation.HealthTestTitleArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.healthtest.viewmodel.WeightHistoryViewModel

class WeigingHistoryFragment : Fragment(), TabListener<Int> {
    // region Variables
    lateinit var binding: FragmentWeigingHistoryBinding

    private lateinit var navController: NavController

    /**
     * Its id is passed to requestWeightHistory; while it is null the request receives a null id.
     */
    var selectedScale: ScaleInfo? = null

    private val infoViewModel: HealthTestTitleArgs by navArgs()
    private val viewModel: WeightHistoryViewModel by viewModel()

    /**
     * Only a true value shows the loading frame; false leaves visibility as it is, because
     * historyObserver hides the frame once data arrives.
     */
    private val loadingObserver = Observer<Boolean> {
        when (it) {
            true -> {
                binding.frameLoading.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * Only the first button gets a callback here, so the second button performs no removal.
     */
    private val deleteListener = object : DeleteListener {
        override fun onDelete(position: Int) {
            val resultScreenFragmentModel = ResultData()
            resultScreenFragmentModel.title = getString(R.string.txt_warning)
            resultScreenFragmentModel.subtitle = getString(R.string.txt_delete_measure)
            resultScreenFragmentModel.type = TypeResultScreen.DOUBLE_BUTTON_TEXT
            resultScreenFragmentModel.text1 = getString(R.string.txt_info_delete_measure)
            resultScreenFragmentModel.level = LevelResultScreen.WARNING
            resultScreenFragmentModel.textButton1 = getString(R.string.btn_txt_yes)
            resultScreenFragmentModel.textButton2 = getString(R.string.btn_txt_no)
            resultScreenFragmentModel.listener1 = object : ResultScreenFragment.ActionCallback {
                override fun onAction() {
                    // The list is hidden and the loading frame shown until the next chart emission
                    // or removal result arrives.
                    binding.rvWeightInfo.visibility = View.GONE
                    binding.frameLoading.visibility = View.VISIBLE
                    viewModel.removeRegistry(position)
                }
            }

            val resultScreenFragment =
                ResultScreenFragment.newInstance(resultScreenFragmentModel)
            resultScreenFragment.show(childFragmentManager, "DELETE_SCALE_DIALOG")
        }
    }

    /**
     * Each emission builds a fresh adapter instead of updating the existing one. A null pair falls
     * back to the WEIGHT type with no chart data, and a null title becomes an empty string. Inside
     * this lambda `this` is the fragment, so the tab header sends selections to onItemSelected.
     */
    private val historyObserver = Observer<Pair<WeightDataDetailsType, LineChartData?>?> {
        binding.rvWeightInfo.visibility = View.VISIBLE
        binding.frameLoading.visibility = View.GONE
        val adapter = WeightHistoryAdapter(
            viewModel.weightHistory, it?.first ?: WeightDataDetailsType.WEIGHT,
            TabHeaderTestData(infoViewModel.title ?: "", this, viewModel.weightHistory.isEmpty(), it?.second),
            it?.second, deleteListener, viewModel.settingsRepository.loadRegionalConfiguration()
        )
        binding.rvWeightInfo.adapter = adapter
    }

    /**
     * A true removal result reloads the whole history with the currently selected scale.
     */
    private val selectionObserver = Observer<Boolean> {
        when (it) {
            true -> {
                loadHistory()
            }
            else -> {}
        }
    }


    companion object {

        private const val INITIAL_STATE = 0
    }

    // endregion


    override fun onItemSelected(item: Int) {
        // The tab index is used as an enum ordinal: item 0 selects the first WeightDataDetailsType
        // value. An index past the last value throws an ArrayIndexOutOfBoundsException.
        viewModel.loadChart(WeightDataDetailsType.values()[(item as Number).toInt()], requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stored for onBack, which navigates from this controller later.
        navController = Navigation.findNavController(view)
        binding.rvWeightInfo.layoutManager = LinearLayoutManager(requireContext())
        binding.rvWeightInfo.setHasFixedSize(true)
        // The observers are bound to the view lifecycle because their callbacks write to binding
        // views, which exist only between onCreateView and onDestroyView.
        viewModel.chartData.observe(viewLifecycleOwner, historyObserver)
        viewModel.removeResult.observe(viewLifecycleOwner, selectionObserver)
        viewModel.hasNoData.observe(viewLifecycleOwner, loadingObserver)
        loadHistory()
    }

    fun loadHistory() {
        binding.frameLoading.visibility = View.VISIBLE
        viewModel.requestWeightHistory(selectedScale?.id, requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext())
            .logEvent("View_Health_AnalisisCorporal", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A null parent is passed, so the layout is inflated without a container and not attached.
        val root = inflater.inflate(R.layout.fragment_weiging_history, null, false)
        // id of the first required child that could not be found
        var missingId = R.id.frame_loading
        val frameLoading = ViewBindings.findChildViewById<FrameLayout>(root, R.id.frame_loading)
        if (frameLoading != null) {
            missingId = R.id.progressBar_loading
            // The progress bar is only checked for presence; it is not passed to the binding.
            if (ViewBindings.findChildViewById<ProgressBar>(root, R.id.progressBar_loading) != null) {
                missingId = R.id.rv_weight_info
                val rvWeightInfo =
                    ViewBindings.findChildViewById<RecyclerView>(root, R.id.rv_weight_info)
                if (rvWeightInfo != null) {
                    binding = FragmentWeigingHistoryBinding(
                        root as CoordinatorLayout,
                        frameLoading,
                        rvWeightInfo
                    )
                    return binding.root
                }
            }
        }
        // The resource name of the first missing child is put into the exception message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // These removals stop late emissions from touching binding views once the view is gone.
        viewModel.chartData.removeObserver(historyObserver)
        viewModel.removeResult.removeObserver(selectionObserver)
        viewModel.hasNoData.removeObserver(loadingObserver)
        super.onDestroyView()
    }


    override fun onBack() {
        navController.apply {
            // Navigation runs only while this fragment is the current destination, so a repeated
            // back press after leaving does not fire the action from another destination.
            if (currentDestination?.id == R.id.weiging_history_fragment) {
                navigate(
                    R.id.nav_to_settings,
                    null,
                    null
                )
            }
        }
    }

    override fun onRetry() {
        // Retry closes the hosting activity; when the fragment is detached, activity is null and
        // nothing happens.
        activity?.finish()
    }
}
