/*
 * Lists the past sessions of one exercise within a workout. onCreateView inflates the layout by
 * hand and builds a DetailScreenBinding from its required child views. onViewCreated then uses
 * that binding for the toolbar's back arrow and title, subscribes historyObserver to the view
 * model's historicalSessions, and starts the fetch with the workout header id and exercise id
 * taken from the navigation arguments. Results come back through that LiveData to the observer,
 * which onDestroyView removes.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList
import com.zalnerix.common.ui.ToolbarComponent
import kotlinx.coroutines.launch
import app.questionnaire2.HeaderData
import app.training.navargs.HistoricalSessionsFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.binding.DetailScreenBinding
import workout.viewmodel.HistoricalSessionsViewModel
import workout.viewmodel.historicalSessionsFetchStep

class HistoricalSessionsFragment : Fragment() {
    lateinit var binding: DetailScreenBinding
    /**
     * Resolved from the view in onViewCreated and used only for going back.
     */
    private lateinit var sessionsBinder: NavController

    val viewModel: HistoricalSessionsViewModel by viewModel()
    val navArgs: HistoricalSessionsFragmentArgs by navArgs()
    /**
     * The loading frame hides on the first result; the list gets its adapter, or the empty panel
     * is shown when there are no sessions.
     */
    private val historyObserver = HeaderData(this, 15)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        sessionsBinder = Navigation.findNavController(view)
        (binding.headerContainer as ToolbarComponent).toolbarBinding.ivBack.setOnClickListener {
            sessionsBinder.popBackStack()
        }
        (binding.headerContainer as ToolbarComponent).setTitle(
            getString(
                R.string.txt_historical
            )
        )
        // The observer is registered before the fetch starts; LiveData also hands the latest value
        // to a newly added observer.
        viewModel.historicalSessions.observe(viewLifecycleOwner, historyObserver)
        val idWorkoutHeader = navArgs.exercise.idWorkoutHeader
        val idExercise = navArgs.exercise.idExercise
        // Runs in viewModelScope rather than a view-bound scope, so the fetch keeps going after
        // the view is destroyed, until the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.historicalSessionsFetchStep(
                idWorkoutHeader,
                idExercise
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With a null root, the layout params declared on the layout's root element are not
        // resolved against any parent.
        val baseInflatedView = layoutInflater.inflate(
            /* resource = */ R.layout.fragment_historical_sessions,
            /* root = */ null,
            /* attachToRoot = */ false
        )

        // Every child view of the layout is required
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(baseInflatedView, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(baseInflatedView.resources.getResourceName(id))
                )

        // Arguments are positional, so their order must match the parameter list named in the
        // inline comments.
        binding = DetailScreenBinding.historicalSessions(
            /* rootView = */ baseInflatedView as CoordinatorLayout,
            /* coordinatorHeader = */ findRequiredView(R.id.container_header),
            /* frameLoading = */ findRequiredView(R.id.frame_loading),
            /* shouldBeEmpty = */ findRequiredView(R.id.panel_without_data),
            /* progressBar = */ findRequiredView(R.id.progressBar_loading),
            /* detailedDataTemplate = */ findRequiredView(R.id.recycler_session_history),
            /* headerContainer = */ findRequiredView(R.id.toolbar_component),
            /* headerTitle = */ findRequiredView(R.id.tv_exercise_name),
            /* emptyBoxText = */ findRequiredView(R.id.tv_msg_without_data),
            /* detailNameExtraDetail = */ findRequiredView(R.id.tv_series_name)
        )
        // The root is the CoordinatorLayout passed in as rootView.
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.historicalSessions.removeObserver(historyObserver)
        super.onDestroyView()
    }
}
