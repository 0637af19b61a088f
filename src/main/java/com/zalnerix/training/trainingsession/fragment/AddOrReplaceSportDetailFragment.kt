/*
 * Shows the detail screen for a sport that is being added to, or swapped into, a training session,
 * with the mode chosen by the navigation argument action. onCreateView inflates the binding that
 * the other methods read, so they only work once it has run. onViewCreated wires the back arrow
 * and button, loads the sport image and name, sets up the tabs for the mode, and binds a duration
 * editor and a distance editor to one shared default series. When the view model's saveResult
 * emits, the observer slides the add/replace button into view and hides the loading frame;
 * onDestroyView removes that observer.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.series.BraroVia
import app.ui.binding2.AddOrReplaceSportActivityBinding
import app.brarovia.ExerciseParameterType
import app.brarovia.SerieEditModel
import app.listeners2.ClickHandler
import app.training.navargs.AddOrReplaceSportDetailFragmentArgs
import app.training.navargs.SportDetailTabSelectedListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import workout.viewmodel.AddOrReplaceSportActivityViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AddOrReplaceSportDetailFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AddOrReplaceSportActivityBinding

    val navArgs: AddOrReplaceSportDetailFragmentArgs by navArgs()

    val sportViewModel: AddOrReplaceSportActivityViewModel by viewModel()

    /**
     * Lazy, so it is built once on first access and both SerieEditModel instances below receive
     * the same object.
     */
    val defaultSerie: BraroVia by lazy {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        val currentDate = Calendar.getInstance().time
        val date = simpleDateFormat.format(currentDate)
        // Action 1 replaces an existing exercise, so its distance and duration are taken over
        val exercise = if (navArgs.action == 1)
            navArgs.basicData.exercise
        else null
        // For any action other than 1, exercise is null, so distance and duration fall back to 0;
        // the last two fields always start at 0 and 0L.
        BraroVia(
            date,
            exercise?.distance ?: 0,
            exercise?.timeDuration ?: 0,
            0,
            0L
        )
    }

    /**
     * The emitted value is ignored, so every emission, including null, shows the button again.
     */
    private val sportObserver = Observer<Any?> {
        showAddButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, and also removed by hand in onDestroyView.
        sportViewModel.saveResult.observe(viewLifecycleOwner, sportObserver)
        binding.toolbarComponent.toolbarBinding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
        // Action 0 adds a new exercise, action 1 replaces one
        binding.btnAddOrReplace.text =
            if (navArgs.action == 0) {
                getString(R.string.txt_btn_add)
            } else {
                getString(R.string.btn_txt_replace)
            }

        binding.btnAddOrReplace.setOnClickListener(ClickHandler(this, 5))
        val url = navArgs.newSport.image.url
        val imageView = binding.ivExerciseDetail
        // DiskCacheStrategy.ALL caches both the source image and the transformed result on disk.
        Glide.with(imageView).load(url)
            .thumbnail(Glide.with(imageView).load(null as String?))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
        binding.tvSportActivityTitle.text = navArgs.newSport.name

        // In replace mode the second tab is forced and the first one is hidden but keeps its space
        // (isInvisible, not GONE); no tab listener is added, so the tabs stay fixed.
        if (navArgs.action == 1) {
            binding.lyTabDescription.isVisible = true
            binding.lyTabObservation.isVisible = false
            binding.tabLayoutTabsFragment.selectTab(binding.tabLayoutTabsFragment.getTabAt(1), true)
            binding.tabLayoutTabsFragment.getTabAt(0)?.view?.isInvisible = true
            binding.groupTabObservationDisable.isVisible = true
        } else {
            // Only add mode reacts to the user switching tabs.
            binding.tabLayoutTabsFragment.addOnTabSelectedListener(SportDetailTabSelectedListener(this))
        }
        // Loaded once and passed to both editors, so they share the same regional and unit
        // configuration.
        val settings = sportViewModel.settingsRepository.loadRegionalConfiguration()
        val activityUnits = sportViewModel.settingsRepository.loadTimeZoneData()

        // Both editors bind to the same root view, one for DURATION and one for DISTANCE; isAdd is
        // true only when action is 0.
        SerieEditModel(
            serie = defaultSerie,
            isAdd = navArgs.action == 0,
            settings = settings,
            activityUnits = activityUnits,
            parameterType = ExerciseParameterType.DURATION,
            activity = activity
        ).bindView(requireContext(), binding.editViewSportActivity.root)

        SerieEditModel(
            serie = defaultSerie,
            isAdd = navArgs.action == 0,
            settings = settings,
            activityUnits = activityUnits,
            parameterType = ExerciseParameterType.DISTANCE,
            activity = activity
        ).bindView(requireContext(), binding.editViewSportActivity.root)

        // The header is hidden, although its text is still set on the next line.
        binding.editViewSportActivity.headerContainerEditView.isVisible = false
        binding.editViewSportActivity.tvHeaderText.text = getString(R.string.txt_sport)
        binding.tvDescription.text = getString(R.string.txt_sport_not_description)
    }

    /**
     * Runs on each saveResult emission, so the slide-up animation restarts every time.
     */
    fun showAddButton() {
        binding.layoutButtonAddOrReplace.run {
            startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_bottom_up))
            visibility = View.VISIBLE
        }
        binding.frameLoading.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater rather than the inflater parameter, and never
        // attaches to container.
        binding = AddOrReplaceSportActivityBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the observer before the view goes away, so showAddButton is not called against
        // a stale binding.
        sportViewModel.saveResult.removeObserver(sportObserver)
        super.onDestroyView()
    }
}
