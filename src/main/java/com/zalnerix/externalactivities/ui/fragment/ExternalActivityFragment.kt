/*
 * Shows the detail of one diary activity passed in through navigation arguments, and lets the user
 * open its online link or cancel it. updateUi branches on the activity's type. Web activities are
 * filled straight from the arguments. Service activities observe the view model's schedule data
 * and start a fetch whose emissions fill the view through serviceObserver. Cancelling goes through
 * a two-button warning dialog whose confirm action asks the view model to cancel, and any later
 * emission of cancelResultLiveData navigates up.
 */
package com.zalnerix.externalactivities.ui.fragment

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.dialog.ResultScreenFragment
import uh.FragmentExternalActivityBinding
import app.format.DateUtils
import app.format.TimeUtils.addMinutesToTime
import app.format.TimeUtils.nowIsoInZone
import externalactivity.ExternalActivityFragmentArgs as ExternalActivityArgs
import app.externalactivity.viewmodel.ExternalActivityViewModel
import app.ui.callback.CallbackDispatcher
import java.util.TimeZone

class ExternalActivityFragment : Fragment() {

    val viewModel: ExternalActivityViewModel by viewModel()

    val args: ExternalActivityArgs by navArgs()
    /**
     * Holds the NavController despite its name. It stays null until onViewCreated, and the safe
     * calls on it make navigation a no-op before then.
     */
    var fragmentBinding: NavController? = null

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentExternalActivityBinding


    /**
     * Runs for every schedule emission: fills the service's detail, hides the loader and fades in
     * the content (CallbackDispatcher case 13).
     */
    private val serviceObserver = CallbackDispatcher(this, 13)

    /**
     * The emitted value is ignored, so any emission of cancelResultLiveData, null included, pops
     * this screen.
     */
    private val activityObserver =
        Observer<Any?> {
            fragmentBinding?.navigateUp()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so the root takes no layout params from its parent.
        binding = FragmentExternalActivityBinding.inflate(inflater)
        return binding.root
    }


    /**
     * The NavController is captured before updateUi and setupListeners run, so the back button and
     * the cancel observer can navigate from the first frame.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fragmentBinding = view.findNavController()
        setupListeners()
        updateUi()

        binding.swipeExternalActivity.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.corporate_color
            )
        )
    }

    /**
     * Runs updateUi again on every resume, so a service activity is fetched again each time the
     * screen comes back.
     */
    override fun onResume() {
        super.onResume()
        updateUi()
        setupListeners()
    }

    /**
     * Both observers are detached by hand here, in addition to the removal that comes from being
     * bound to viewLifecycleOwner.
     */
    override fun onDestroyView() {
        viewModel.apply {
            scheduleLiveData.removeObserver(serviceObserver)
            cancelResultLiveData.removeObserver(activityObserver)
        }

        super.onDestroyView()
    }

    /**
     * Clears the refresh spinner first, then registers the cancel observer, then fills the screen
     * by activity type. Types other than web and service get only those first two steps.
     */
    private fun updateUi() {
        binding.swipeExternalActivity.isRefreshing = false
        viewModel.cancelResultLiveData.observe(viewLifecycleOwner, activityObserver)

        when (args.activity.idType) {

            DiaryActivityActions.ACTIVITY_TO_WEB.id -> {
                // The web branch needs a non-null date in this UTC pattern; a null date throws
                // here.
                val activityDate =
                    with(DateUtils) { args.activity.date!!.parseDate("yyyy-MM-dd'T'HH:mm:ss'Z'") }

                val tz = TimeZone.getTimeZone("UTC")
                // The current instant is taken in UTC and parsed with the same pattern as the
                // activity date, so the two can be subtracted directly.
                val currentDate =
                    with(DateUtils) { tz.nowIsoInZone().parseDateWithFormat("yyyy-MM-dd'T'HH:mm:ss'Z'") }

                val imageUrl = args.activity.urlPhoto
                Glide.with(binding.imageExternalActivity)
                    .load(imageUrl)
                    .thumbnail(Glide.with(binding.imageExternalActivity).load(null as String?))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.imageExternalActivity)

                binding.ivExternalActivityCredits.visibility = View.GONE
                binding.tabLayoutTabsFragment.visibility = View.GONE

                binding.tvExternalActivityTitle.text = args.activity.name
                binding.tvExternalActivityRow1.text = args.activity.date?.let {
                    DateUtils.reformatDate(it, "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy")
                }
                // Row 2 shows the start time and the start plus the duration. If building that
                // range throws, it falls back to the start time alone.
                binding.tvExternalActivityRow2.text = try {
                    args.activity.date?.let { date ->
                        val start =
                            with(DateUtils) { date.formatTime("%s:%s", viewModel.getTimeZone().zoneIana) }
                        val duration = addMinutesToTime(start, args.activity.duration)
                        String.format("%s - %s", start, duration)
                    }
                } catch (e: Exception) {
                    args.activity.date?.let {
                        with(DateUtils) { it.formatTime("%s:%s", viewModel.getTimeZone().zoneIana) }
                    }
                }
                // A null or blank room both show the online-service text.
                binding.tvExternalActivityRow3.text = (args.activity.room?.let {
                    if (it.isBlank()) {
                        getString(R.string.txt_service_online)
                    } else {
                        it
                    }
                } ?: getString(R.string.txt_service_online))
                // A null or empty staff value shows "--", but a whitespace-only value is shown as
                // is.
                binding.tvExternalActivityRow4.text =
                    args.activity.staff?.let { it.ifEmpty { "--" } } ?: "--"

                // Milliseconds until the start. Integer division truncates, so 599000 ms gives 9
                // minutes and offers online access, while exactly 600000 ms gives 10 and keeps the
                // cancel button. A start already in the past gives a negative value, which stays
                // below 10.
                val timeDiff = (activityDate!!.time - currentDate.time)
                // The online access is offered from ten minutes before the start
                if ((timeDiff / 1000 / 60) < 10 && !args.activity.url.isNullOrBlank()) {
                    // One button serves both roles, so its tint, text and click action are all
                    // reset on each pass.
                    binding.btnCancelExternalActivity.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.corporate_color))
                    binding.btnCancelExternalActivity.text =
                        getString(R.string.btn_txt_external_activities_online_access)
                    binding.btnCancelExternalActivity.setOnClickListener {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(args.activity.url)))
                    }
                } else {
                    binding.btnCancelExternalActivity.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(requireContext(), R.color.background_booking_button_cancel)
                        )
                    binding.btnCancelExternalActivity.text =
                        getString(R.string.txt_btn_cancel_reservation)
                    binding.btnCancelExternalActivity.setOnClickListener {
                        showCancelDialog()
                    }
                }

                // Only the web branch hides the loader and fades in the content here; for services
                // that happens inside serviceObserver.
                binding.frameLoading.visibility = View.GONE
                binding.layoutContent.startAnimation(
                    AnimationUtils.loadAnimation(
                        binding.layoutContent.context,
                        R.anim.anim_fade_in
                    )
                )
                binding.layoutContent.visibility = View.VISIBLE
            }

            DiaryActivityActions.SERVICE.id -> {

                // Registering the same observer again with the same owner is ignored by LiveData,
                // so repeated refreshes do not stack observers.
                viewModel.scheduleLiveData.observe(
                    viewLifecycleOwner,
                    serviceObserver
                )

                binding.btnCancelExternalActivity.setOnClickListener {
                    showCancelDialog()
                }

                // A missing staff-assignment id is sent as -1.
                viewModel.fetchServiceDetail(
                    idStaffAssignTask = args.activity.idStaffAssignTask ?: -1
                )
            }

            else -> Unit
        }
    }

    private fun setupListeners() {
        binding.toolbarComponent.toolbarBinding.backButton.setOnClickListener {
            fragmentBinding?.navigateUp()
        }

        // A pull-to-refresh re-runs updateUi, whose first step switches the spinner off again.
        binding.swipeExternalActivity.setOnRefreshListener {
            updateUi()
        }
    }

    fun showCancelDialog() {
        val data = ResultData().apply {
            title = getString(R.string.txt_question_cancel_reservation)
            subtitle = getString(R.string.txt_warning)

            // Only idType 4 gets the appointment explanation; every other type gets the
            // external-activity message.
            text1 = if (args.activity.idType == 4) {
                getString(R.string.txt_cancel_appointment_explanation)
            } else {
                getString(R.string.txt_cancel_external_activity_msg)
            }

            textButton1 = getString(R.string.btn_txt_yes)
            textButton2 = getString(R.string.btn_txt_no)
            type = TypeResultScreen.DOUBLE_BUTTON_TEXT
            level = LevelResultScreen.WARNING
            // Only the first ("yes") button gets an action. The second button has no listener set
            // here.
            listener1 = object : ResultScreenFragment.ActionCallback {
                override fun onAction() {
                    // Missing task and staff-assignment ids are both sent as -1. The outcome comes
                    // back through cancelResultLiveData to activityObserver.
                    viewModel.cancelActivity(
                        idType = args.activity.idType,
                        idTask = args.activity.idTask
                            ?: -1,
                        idStaffAssignTask = args.activity.idStaffAssignTask
                            ?: -1
                    )
                }
            }
        }

        ResultScreenFragment().apply {
            // The tag names this dialog in the parent fragment manager.
            resultData = data
        }.show(parentFragmentManager, "CANCEL_EXTERNAL_ACTIVITY_DIALOG")
    }

}
