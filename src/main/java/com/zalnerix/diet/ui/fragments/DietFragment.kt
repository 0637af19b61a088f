/*
 * Builds the diet screen by hand in onCreateView. onViewCreated then wires the week calendar, two
 * tabs and the back button, registers observers on DietViewModel's LiveData and starts the first
 * load. That load uses a diet passed in the navigation arguments if there is one, and fetches
 * today's diet otherwise. Picking a calendar date refetches that day, and meal-row clicks or check
 * toggles call view-model functions along with whether the first tab is selected. Results come
 * back only through the observers: a loading overlay, the macronutrient summary, and toasts or
 * dialogs for intake changes.
 */
package com.zalnerix.diet.ui.fragments

import com.google.firebase.analytics.FirebaseAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.proyecto.fitnessone.R
import com.zalnerix.calendaritem.CalendarWeekSelector
import com.zalnerix.common.entities.api.diet.Diet
import com.zalnerix.common.ui.ToolbarComponent
import components.ResumeDietBinding
import app.ui.binding.CalendarScreenBinding
import app.dialog.ConfirmListener
import app.dialog.DialogConfirmationDataSingleButton
import app.dialog.SingleButtonDialog
import app.diet2.DietFragmentArgs
import app.diet.IntakeMenuAdapter
import app.diet.IntakeMenuListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.events.StringListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.format.TimeUtils
import diet3.DietViewModel
import diet3.changeIntake
import diet3.processDietViewData
import diet3.validateIntakeContinuation
import app.ui.callback.CallbackDispatcher
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * Acts as the meal list's listener, so row clicks, dialog requests and check toggles from the
 * adapter arrive through the override methods below.
 */
class DietFragment : Fragment(), IntakeMenuListener {

    /**
     * Set in onCreateView; every observer and listener reads it, so none of them may run before
     * the view has been created.
     */
    lateinit var binding: CalendarScreenBinding
    /**
     * NavController taken from the root view in onViewCreated; both the back button and the
     * restricted-access redirect use it.
     */
    lateinit var commonBinding: NavController
    val viewModel: DietViewModel by viewModel()
    /**
     * Resolved lazily on its first read in onViewCreated; a fragment created without arguments
     * throws IllegalStateException at that point.
     */
    val navArgs: DietFragmentArgs by NavArgsLazy(DietFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Spinner of the row whose check was toggled last; each onValidationChanged call replaces it,
     * and while it is null, loadingObserver has no effect.
     */
    var loadingBar: ProgressBar? = null
    /**
     * Emptied whenever intakeSelection emits, whatever the emitted value is.
     */
    var selectedIndices = arrayListOf<Int>()
    var dietAdapter: IntakeMenuAdapter? = null

    /**
     * Watches restrictedAccess: true shows a toast and navigates to the root destination with club
     * id 0; false or null leave the screen as it is.
     */
    val trainingDayObserver = Observer<Boolean> {
        if (it != null) {
            if (it) {
                Toast.makeText(
                    context, getString(R.string.msg_diet_not_member), Toast.LENGTH_SHORT
                ).show()
                val action =
                    DietFragmentDirections.actionDietFragmentToRootFragment().setIdClub(0)
                commonBinding.navigate(action)
            }
        }
    }

    /**
     * Watches isLoading: true shows the loading frame, and false hides it and scrolls the meal
     * list back to position INITIAL_VALUE (0). The cast throws ClassCastException if
     * selectorContainer is not a RecyclerView.
     */
    val breakDayObserver = Observer<Boolean> {
        if (it != null) {
            if (it) {
                binding.frameView.visibility = View.VISIBLE
            } else {
                binding.frameView.visibility = View.GONE
                (binding.selectorContainer as RecyclerView).scrollToPosition(INITIAL_VALUE)
            }
        }
    }

    /**
     * Null diet details are ignored, so the summary keeps the values it showed last.
     */
    val dietDayObserver = Observer<Diet?> {
        if (it != null) {
            showDietSummary(it)
        }
    }

    /** The day's diet (menu, tabs, observation and summary) is shown by the merged observer's case 10. */
    val dietViewDataObserver = CallbackDispatcher(this, 10)

    /**
     * Receives the date string picked in the week selector. The adapter is dropped and the list
     * hidden before the request, so the previous day's menu is not shown while the new day loads.
     * The same true and null arguments are passed as in the initial load of today.
     */
    val calendarListener = object : StringListener {
        override fun onValue(value: String) {
            dietAdapter = null
            binding.selectorContainer.visibility = View.GONE
            binding.frameView.visibility = View.VISIBLE
            viewModel.getMemberDietDay(value, true, null)
        }
    }

    /**
     * Watches intakeChangeResult, where only the Boolean decides the feedback: false opens the
     * no-meal-selected dialog, true shows a success toast, and a null pair shows nothing. The Int
     * is not read. loadingObserver is declared further down, but it is only read when this lambda
     * runs, after all properties exist.
     */
    val summaryObserver = Observer<Pair<Boolean, Int>?> {
        // The validation has ended, so the row's spinner is hidden again.
        loadingObserver.onChanged(false)
        if (it?.first == false) {
            showInfoDialog(
                getString(R.string.non_selected_meal_title),
                getString(R.string.non_selected_meal_text)
            )
        } else if (it?.first == true) {
            Toast.makeText(context, R.string.ChangeOptionSuccessfulText, Toast.LENGTH_SHORT).show()
        }
    }

    val errorObserver = Observer<Any?> {
        selectedIndices.clear()
    }

    /**
     * Not registered on any LiveData here; summaryObserver calls it directly to hide the row
     * spinner.
     */
    val loadingObserver = Observer<Boolean> {
        loadingBar?.isVisible = it
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        commonBinding = view.findNavController()
        (binding.selectorContainer as RecyclerView).layoutManager = LinearLayoutManager(context)
        (binding.selectorContainer as RecyclerView).setHasFixedSize(true)
        // Becomes the selected calendar day; the load at the end of this method uses
        // TimeUtils.todayDate() instead.
        val today = TimeUtils.now()
        // Skipped when no context is attached, which leaves the week selector unconfigured.
        context?.let { context ->
            val firstDay = when (viewModel.settings.loadRegionalConfiguration().firstWeekDay) {
                7 -> 2
                else -> 1
            }
            val arrLetterDays = ArrayList<String>()
            arrLetterDays.addAll(with(TimeUtils) { context.weekdayLetters() })
            val arrLetterMonths = ArrayList<String>()
            arrLetterMonths.addAll(TimeUtils.monthNames(context))
            (binding.weekSelector as CalendarWeekSelector).let {
                it.setCalendarWeekSelectorListener(calendarListener)
                it.setArrayLetterDays(arrLetterDays)
                it.setArrayMonthsName(arrLetterMonths)
                it.setSelectedDate(today, firstDay)
            }
        }
        (binding.toolbarView as ToolbarComponent).toolbarBinding.ivBack.setOnClickListener {
            commonBinding.popBackStack()
        }

        // onItemClick and onValidationChanged treat tab position 0 as the training day, so tab1
        // has to be added first.
        val tab1 = binding.tabLayout.newTab()
        tab1.setText(getString(R.string.txt_training_day))

        val tab2 = binding.tabLayout.newTab()
        tab2.setText(getString(R.string.txt_break_day))

        binding.tabLayout.addTab(tab1)
        binding.tabLayout.addTab(tab2)

        // Each observer is bound to viewLifecycleOwner, and all of them are registered before the
        // load below starts.
        viewModel.restrictedAccess.observe(viewLifecycleOwner, trainingDayObserver)
        viewModel.isLoading.observe(viewLifecycleOwner, breakDayObserver)
        viewModel.dietData.observe(viewLifecycleOwner, dietViewDataObserver)
        viewModel.intakeChangeResult.observe(viewLifecycleOwner, summaryObserver)
        viewModel.intakeSelection.observe(viewLifecycleOwner, errorObserver)
        viewModel.dietDetails.observe(viewLifecycleOwner, dietDayObserver)

        // A diet from the navigation arguments that has a menu is processed directly, with no
        // fetch. If there is no diet, or its menuDiet is null, today's diet is requested instead.
        val mappedDietDay = navArgs.dietDay
        if (mappedDietDay?.menuDiet != null) {
            viewModel.viewModelScope.launch {
                viewModel.processDietViewData(mappedDietDay)
            }
        } else {
            viewModel.getMemberDietDay(TimeUtils.todayDate(), true, null)
        }
    }

    /**
     * Fills the summary card. Percentages are rounded to whole numbers and passed as strings,
     * while kcal values are passed as ints. The bar shows consumed kcal as a percent of the
     * target, rounded up: 1234.5 of 2000 gives 61.725, so 62.
     */
    fun showDietSummary(diet: Diet) {
        with(binding.guidedContent as ResumeDietBinding) {
            proteinPercent.text = getString(
                R.string.txt_percentage_label_android,
                diet.proteinPercentage.roundToInt().toString()
            )
            carbohydratesPercent.text = getString(
                R.string.txt_percentage_label_android,
                diet.hydratesPercentage.roundToInt().toString()
            )
            greasePercent.text = getString(
                R.string.txt_percentage_label_android,
                diet.fatPercentage.roundToInt().toString()
            )
            consumedKcal.text = getString(
                R.string.txt_count_kcal,
                diet.kcalsCompleted.roundToInt()
            )
            totalKcal.text = getString(
                R.string.txt_kcal_score,
                diet.kcalsObjetive.roundToInt()
            )
            // ProgressBar clamps the progress to its range, so going over the target shows a full
            // bar.
            progressBar.progress =
                ceil((diet.kcalsCompleted / diet.kcalsObjetive * 100).toDouble()).toInt()
        }
    }

    /**
     * Shows a single-button info dialog on parentFragmentManager under a fixed tag. A null message
     * becomes an empty string, and dismissing the dialog does nothing.
     */
    fun showInfoDialog(title: String, msn: String?) {
        val data = DialogConfirmationDataSingleButton(
            title,
            msn.orEmpty(),
            getString(R.string.txt_ok),
            object : ConfirmListener {
                override fun onDismiss() {
                    // Nothing to do
                }
            }
        )
        val fragment = SingleButtonDialog()
        fragment.confirmationData = data
        fragment.show(
            parentFragmentManager,
            "INFO_PERMISSION_DIALOG"
        )
    }

    /**
     * Called with the clicked row index. The selected tab decides the day type, and changeIntake
     * runs in GlobalScope on the main dispatcher, outside viewModelScope.
     */
    override fun onItemClick(index: Int) {
        val isTrainingDay = binding.tabLayout.selectedTabPosition == 0
        GlobalScope.launch(Dispatchers.Main) {
            viewModel.changeIntake(index, isTrainingDay)
        }
    }

    /**
     * Lets the adapter open the same info dialog used for the meal-selection result.
     */
    override fun showTextDialog(title: String, message: String?) {
        showInfoDialog(title, message)
    }

    /**
     * Keeps the row's spinner so that summaryObserver can hide it when the validation result
     * arrives. It then runs the validation in viewModelScope with the current tab's day type.
     */
    override fun onValidationChanged(index: Int, isChecked: Boolean, progressBar: ProgressBar) {
        loadingBar = progressBar
        val isTrainingDay = binding.tabLayout.selectedTabPosition == 0
        viewModel.viewModelScope.launch {
            validateIntakeContinuation(viewModel, index, isChecked, isTrainingDay)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both analytics events are logged each time the fragment is created.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Diet_HomeScreen", null)
        FirebaseAnalytics.getInstance(requireContext()).logEvent("Evnt_Btn_Nutricion_VerDiaEntrenamiento", null)
    }

    /**
     * Inflates fragment_diet with no parent, using the fragment's own layoutInflater rather than
     * the inflater argument. It then builds the bindings view by view, so a layout that lacks any
     * listed id fails here instead of later.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_diet, null, false)

        // Every view of the layout is required; the first one missing aborts the binding
        fun missingView(root: View, id: Int) =
            NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

        // Lookups whose result is discarded only check that the view exists; the summary's
        // children are looked up inside resumeView.
        val weekSelector = ViewBindings.findChildViewById<CalendarWeekSelector>(view, R.id.component_calendar_selector_diet)
            ?: throw missingView(view, R.id.component_calendar_selector_diet)
        val resumeView = ViewBindings.findChildViewById<View>(view, R.id.component_resume_diet)
            ?: throw missingView(view, R.id.component_resume_diet)

        ViewBindings.findChildViewById<LinearLayout>(resumeView, R.id.linearLayout2)
            ?: throw missingView(resumeView, R.id.linearLayout2)
        val kcalProgress = ViewBindings.findChildViewById<ProgressBar>(resumeView, R.id.pb_info_diet_kcal_progress)
            ?: throw missingView(resumeView, R.id.pb_info_diet_kcal_progress)
        ViewBindings.findChildViewById<TextView>(resumeView, R.id.tv_diet_carbohydrates_label)
            ?: throw missingView(resumeView, R.id.tv_diet_carbohydrates_label)
        ViewBindings.findChildViewById<TextView>(resumeView, R.id.tv_diet_consumed_kcal)
            ?: throw missingView(resumeView, R.id.tv_diet_consumed_kcal)
        ViewBindings.findChildViewById<TextView>(resumeView, R.id.tv_diet_grease_label)
            ?: throw missingView(resumeView, R.id.tv_diet_grease_label)
        val carbohydratesPercent = ViewBindings.findChildViewById<TextView>(resumeView, R.id.tv_diet_info_carbohydrates_percent)
            ?: throw missingView(resumeView, R.id.tv_diet_info_carbohydrates_percent)
        val greasePercent = ViewBindings.findChildViewById<TextView>(resumeView, R.id.tv_diet_info_grease_percent)
            ?: throw missingView(resumeView, R.id.tv_diet_info_grease_percent)
        val consumedKcal = ViewBindings.findChildViewById<TextView>(resumeView, R.id.tv_diet_info_kcal_consumed)
            ?: throw missingView(resumeView, R.id.tv_diet_info_kcal_consumed)
        val totalKcal = ViewBindings.findChildViewById<TextView>(resumeView, R.id.tv_diet_info_kcal_total)
            ?: throw missingView(resumeView, R.id.tv_diet_info_kcal_total)
        val proteinPercent = ViewBindings.findChildViewById<TextView>(resumeView, R.id.tv_diet_info_protein_percent)
            ?: throw missingView(resumeView, R.id.tv_diet_info_protein_percent)
        ViewBindings.findChildViewById<TextView>(resumeView, R.id.tv_diet_protein_label)
            ?: throw missingView(resumeView, R.id.tv_diet_protein_label)
        // resumeView must be a ConstraintLayout or the cast throws. The summary binding keeps only
        // the bar and the five value texts; the labels and linearLayout2 are only checked for
        // presence.
        val resumeDiet = ResumeDietBinding(
            resumeView as ConstraintLayout, kcalProgress, carbohydratesPercent, greasePercent,
            consumedKcal, totalKcal, proteinPercent
        )

        val frameLoading = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frame_loading)
            ?: throw missingView(view, R.id.frame_loading)
        ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar_loading)
            ?: throw missingView(view, R.id.progressBar_loading)
        val dietList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_diet_list)
            ?: throw missingView(view, R.id.rv_diet_list)
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_layout_main_diet)
            ?: throw missingView(view, R.id.tab_layout_main_diet)
        val toolbar = ViewBindings.findChildViewById<ToolbarComponent>(view, R.id.toolbar_component)
            ?: throw missingView(view, R.id.toolbar_component)
        val observation = ViewBindings.findChildViewById<TextView>(view, R.id.tv_diet_observation)
            ?: throw missingView(view, R.id.tv_diet_observation)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_diet_title_section)
            ?: throw missingView(view, R.id.tv_diet_title_section)

        // The root must be a CoordinatorLayout. binding is assigned before returning so that
        // onViewCreated can use it.
        val root = view as CoordinatorLayout
        binding = CalendarScreenBinding(
            root, weekSelector, resumeDiet, frameLoading, dietList, tabLayout, toolbar, observation
        )
        return root
    }

    /**
     * Removes the same six observers that onViewCreated registered, before calling super.
     */
    override fun onDestroyView() {
        viewModel.restrictedAccess.removeObserver(trainingDayObserver)
        viewModel.isLoading.removeObserver(breakDayObserver)
        viewModel.dietData.removeObserver(dietViewDataObserver)
        viewModel.intakeChangeResult.removeObserver(summaryObserver)
        viewModel.intakeSelection.removeObserver(errorObserver)
        viewModel.dietDetails.removeObserver(dietDayObserver)
        super.onDestroyView()
    }

    companion object {
        /**
         * Position the meal list scrolls back to when the loading frame is hidden.
         */
        const val INITIAL_VALUE = 0
        const val STABILITY = 0
    }
}
