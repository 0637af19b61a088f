/*
 * Shows fit quest readings with a line chart. Once the view exists, the fragment registers
 * observers and then asks the view model to load data. Two observers share fitQuestData: one
 * toggles the list's visibility and the other is the dispatch callback. Chart data only triggers a
 * redraw. All three observers are removed when the view is destroyed.
 */
package com.zalnerix.healthtest.ui.fragments.fitquest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.callback.DispatchCallback
import com.zalnerix.common.entities.uimodel.healthtest.FitQuestData
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.healthtest.viewmodel.FitQuestViewModel
import healthtestbinding.FragmentFitQuestBinding

internal class FitQuestFragment : Fragment() {
    companion object {
        private const val INDEX_DEFAULT = 0
    }

    lateinit var binding: FragmentFitQuestBinding
    private val viewModel: FitQuestViewModel by viewModel()

    /**
     * The emitted value is ignored, so any emission, null included, only forces the chart to
     * redraw from its own state.
     */
    private val chartDataObserver = Observer<Any?> {
        binding.lineChartFitQuest.invalidate()
    }

    /**
     * Null hides the list; any non-null data shows it, even when it holds no readings.
     */
    private val fitQuestDataObserver = Observer<FitQuestData?> { data ->
        binding.recyclerFitQuest.visibility = if (data != null) View.VISIBLE else View.GONE
    }

    /**
     * Fills the summary with the latest reading and the list with every reading.
     */
    private val fitQuestReadingsObserver = DispatchCallback(this, 15)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentFitQuestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.fitQuestData.observe(viewLifecycleOwner, fitQuestDataObserver)
        viewModel.fitQuestData.observe(viewLifecycleOwner, fitQuestReadingsObserver)
        viewModel.chartData.observe(viewLifecycleOwner, chartDataObserver)

        // Requested after all observers are registered, so the first result reaches each of them.
        viewModel.fitQuestDataRequest()
    }

    override fun onDestroyView() {
        viewModel.chartData.removeObserver(chartDataObserver)
        viewModel.fitQuestData.removeObserver(fitQuestDataObserver)
        viewModel.fitQuestData.removeObserver(fitQuestReadingsObserver)
        super.onDestroyView()
    }

}
