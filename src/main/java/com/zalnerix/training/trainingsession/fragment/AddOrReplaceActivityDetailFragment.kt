/*
 * Shows a screen that either adds a new sport activity or replaces the current one, depending on
 * args.action. onCreateView inflates the binding, and onViewCreated then fills the title, photo,
 * description and tabs from the navigation args. It also binds a SerieEditModel to the embedded
 * edit view and observes the view model's saveResult, so a true result pops the back stack. The
 * lazy braroVia is built once from the args and the current UTC time. onDestroyView detaches the
 * save observer.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.tabs.TabLayout
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.series.BraroVia
import app.ui.binding2.AddOrReplaceSportActivityBinding
import app.brarovia.ExerciseParameterType
import app.brarovia.SerieEditModel
import app.obsalin.ui.ButtonClickListener
import app.training.navargs.AddOrReplaceActivityDetailFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import workout.viewmodel.AddOrReplaceSportActivityViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

// args.action: 0 adds a new activity, 1 replaces the current one
class AddOrReplaceActivityDetailFragment : Fragment() {

    lateinit var binding: AddOrReplaceSportActivityBinding
    val sportViewModel: AddOrReplaceSportActivityViewModel by viewModel()
    val args: AddOrReplaceActivityDetailFragmentArgs by navArgs()

    /**
     * Built on first access, so the timestamp is fixed at that moment. When replacing, distance
     * and duration come from the existing exercise and fall back to 0 if it is null. When adding,
     * distance is DEFAULT_POSITION and duration is newActivity.durationSeconds; for example,
     * adding with durationSeconds 1800 gives 0 and 1800.
     */
    val braroVia: BraroVia by lazy {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        // The pattern ends in a literal 'Z', so the formatter must run in UTC for that suffix to
        // be true.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val currentTime = sdf.format(Calendar.getInstance().time)
        BraroVia(
            currentTime,
            if (args.action == 1) args.basicData.exercise?.distance
                ?: DEFAULT_POSITION else DEFAULT_POSITION,
            if (args.action == 1) {
                args.basicData.exercise?.timeDuration ?: 0
            } else args.newActivity.durationSeconds,
            1,
            100L
        )
    }

    /**
     * Held in a field so the same instance can be removed in onDestroyView. A false result leaves
     * the screen open.
     */
    private val activityObserver = Observer<Boolean> { saved ->
        if (saved) findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so updates stop reaching the observer once the view is
        // destroyed.
        sportViewModel.saveResult.observe(viewLifecycleOwner, activityObserver)
        binding.toolbarComponent.toolbarBinding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.btnAddOrReplace.text = if (args.action == 0) {
            getString(R.string.txt_btn_add)
        } else getString(R.string.btn_txt_replace)
        binding.btnAddOrReplace.setOnClickListener(ButtonClickListener(this, 1))
        Glide.with(binding.ivExerciseDetail)
            .load(args.newActivity.photo)
            .thumbnail(Glide.with(binding.ivExerciseDetail).load(null as String?))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.ivExerciseDetail)
        binding.tvSportActivityTitle.text = args.newActivity.name
        // In replace mode the layouts are set once and no tab listener is attached, so tapping
        // tabs does not switch the visible layout.
        if (args.action == 1) {
            binding.lyTabDescription.visibility = View.VISIBLE
            binding.lyTabObservation.visibility = View.GONE
            binding.tabLayoutTabsFragment.selectTab(binding.tabLayoutTabsFragment.getTabAt(1))
            binding.tabLayoutTabsFragment.getTabAt(0)?.view?.visibility = View.INVISIBLE
            binding.groupTabObservationDisable.visibility = View.VISIBLE
        } else binding.tabLayoutTabsFragment.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab counts as not the description tab and shows the observation
                    // layout.
                    val isDescriptionTab = tab?.position == 0
                    binding.lyTabDescription.visibility =
                        if (isDescriptionTab) View.VISIBLE else View.GONE
                    binding.lyTabObservation.visibility =
                        if (isDescriptionTab) View.GONE else View.VISIBLE
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            })
        // The editor shares the same lazy braroVia that is passed on when the button is pressed.
        // Animation is enabled only when adding.
        SerieEditModel(
            baseSerie = braroVia,
            isEnableAnim = args.action == 0,
            settings = sportViewModel.settingsRepository.loadRegionalConfiguration(),
            timeZoneData = sportViewModel.settingsRepository.loadTimeZoneData(),
            exerciseParameterType = ExerciseParameterType.DURATION,
            host = parentFragmentManager
        ).bindView(requireContext(), binding.editViewSportActivity.root)
        binding.editViewSportActivity.lineSupersetLeft.visibility = View.GONE
        binding.editViewSportActivity.tvSerie.text =
            getString(R.string.txt_sport_center_classes)
        val description = args.newActivity.description
        // Both null and empty descriptions fall back to the placeholder text.
        binding.tvDescription.text = if (description.isNullOrEmpty())
            getString(R.string.txt_activity_not_description) else description
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and must be assigned here, before onViewCreated reads it.
        binding = AddOrReplaceSportActivityBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onDestroyView() {
        // Removed explicitly before the view is torn down, pairing with the observe call in
        // onViewCreated.
        sportViewModel.saveResult.removeObserver(activityObserver)
        super.onDestroyView()
    }

    /**
     * Slides the add/replace button layout in with the bottom-up animation and makes it visible,
     * while hiding etBraroViaObserver.
     */
    fun showAddOrReplaceButton() {
        binding.layoutButtonAddOrReplace.apply {
            startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.anim_bottom_up
                )
            )
            visibility = View.VISIBLE
        }
        binding.etBraroViaObserver.visibility = View.GONE
    }

    companion object {
        /**
         * Used as the distance whenever an activity is added or a replaced exercise has no
         * distance.
         */
        const val DEFAULT_POSITION = 0
    }
}
