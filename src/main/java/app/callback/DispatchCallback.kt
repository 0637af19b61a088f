/*
 * Routes many unrelated Android, Firebase, Parse, SignalR and ExoPlayer callback interfaces
 * through one class: each instance holds a target object and an integer kind, and each interface
 * method casts target and the incoming value to the types it expects before updating a screen or
 * forwarding the value. onActivityResult and onChanged pick their branch by kind, and a kind they
 * do not list falls into their else branch. done, onCommitContent, accept, onFailure and onSuccess
 * ignore kind, and invoke has only an else branch. A kind paired with the wrong target fails with
 * ClassCastException at the first cast. Both fields are read-only, so any state that is read or
 * written lives on the target fragments, view models and clients.
 */
package app.callback

import android.app.Activity
import android.content.ClipData
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputContentInfo
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.util.Consumer
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.card.MaterialCardView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.microsoft.signalr.Action1
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionState
import com.parse.ParseException
import com.parse.ParseInstallation
import com.parse.SaveCallback
import com.parse.fcm.ParseFCM
import com.proyecto.fitnessone.R
import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment
import com.zalnerix.common.entities.api.healthtest.DownloadTestData
import com.zalnerix.common.entities.api.home.WorkoutResumeData
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.common.entities.uimodel.healthtest.FitQuestData
import com.zalnerix.common.entities.uimodel.braveVan.BraveVanConfigData
import com.zalnerix.common.entities.uimodel.profile.ProgressProfileData
import com.zalnerix.common.entities.uimodel.profile.ProgressProfileOptions
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType
import com.zalnerix.common.entities.uimodel.elbemex.BookingData
import com.zalnerix.diary.ui.MainDiaryFragment
import com.zalnerix.health.ui.fragments.WeighFragment
import com.zalnerix.healthtest.ui.fragments.fitquest.FitQuestFragment
import com.zalnerix.healthtest.ui.fragments.nutritionalanalysis.NutritionalAnalysisFragment
import com.zalnerix.healthtest.ui.fragments.weiginghistory.WeigingHistoryFragment
import com.zalnerix.bravevan.ui.fragments.BraveVanListFragment
import com.zalnerix.bravevan.ui.fragments.InductionBookingDetailFragment
import com.zalnerix.login.fragment.AccountSelectorFragment
import com.zalnerix.login.fragment.ResetPasswordFragment
import com.zalnerix.login.fragment.TermsConditionsFragment
import com.zalnerix.notifications.fragments.NotificationHistoryFragment
import com.zalnerix.profile.ui.fragments.MainProfileFragment
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment
import com.twilio.video.RemoteParticipant

import app.center.ui.DispatchingClickListener
import com.journeyapps.barcodescanner.ScanIntentResult
import app.fragment.callback.ReadQrFragment
import calls.CallFinishedListener
import clicks.ClickDispatcher
import app.listeners.ScreenClickListener
import app.diary.ui.TrainingPlanComponent
import app.dialog.DialogConfirmationFragment
import app.dialog.DialogConfirmationData
import app.dialog.DialogConfirmationDataSingleButton
import app.dialog.SingleButtonDialog
import formbinding.FormPagerBinding
import healthtest.adapters.FitQuestAdapter
import healthtest.adapters.ResourceDownloadAdapter
import healthtestbinding.FitQuestSummaryBinding
import app.home.viewmodel.HomeViewModel
import booking.realtime.BookingHubClient
import app.induction.nav.BookingActionListener
import induction.SnackbarBackgroundClickListener
import app.induction.nav.BraveVanClickListener
import app.adapters.BookingDetailAdapter
import com.zalnerix.bravevan.databinding.SnackbarBraveVanBinding
import app.questionnaire2.ActionInductionFragmentToBraveVan
import listeners.CompleteDispatcher
import app.navigation.NavigationDestination
import app.nutrition.NutritionDownloadListener
import app.data.model.HeaderTestData
import picker.ImagePicker
import app.callbacks.PermissionDeniedListener
import app.callbacks.ProfileHealthConnectCallback
import app.fit.ChangeProfilePictureDialog
import app.callbacks.ProfileProgressTabFragment
import app.diary.model.DiaryItemAction
import utils.DateFormatter
import utils.LocaleHelper
import app.format.ResultCallback
import app.adapter.click.ParticipantAdapter
import chat.viewmodels.VideoCallViewModel
import app.weight.ui.WeighRetryListener

import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 * Shared callback; [kind] selects which of the wrapped actions runs on [target].
 */
class DispatchCallback(@JvmField val target: Any?, @JvmField val kind: Int) :
    InputConnectionCompat.OnCommitContentListener,
    ActivityResultCallback<Any?>,
    Consumer<Any>,
    Observer<Any?>,
    Action1<Any?>,
    OnFailureListener,
    OnSuccessListener<Any?>,
    SaveCallback {

    /**
     * Handles activity and permission results. Kind 1 resolves an image pick, 14 continues a
     * weighing flow, and 25 reacts to a multi-permission request. Any other kind is treated as a
     * QR scan result for a ReadQrFragment.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            1 -> {
                val picker = target as ImagePicker
                val activityResult = result as ActivityResult
                // Only RESULT_OK counts as a pick. Every other result code, including a back
                // press, is reported to the picker's callback as a cancellation.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // The URI from the returned intent wins. When there is no intent, or it has no
                    // data URI, the picker's own outputUri is used instead, and that may itself be
                    // null.
                    val data: Uri? = activityResult.data?.data ?: picker.outputUri
                    picker.callback.onImagePicked(data)
                } else {
                    picker.callback.onCancelled()
                }
            }
            14 -> {
                val w = target as WeighFragment
                // When GPS is on, this branch goes straight to the fragment's permission check.
                // Otherwise it explains why location must be turned on and leaves the retry to
                // WeighRetryListener.
                if (w.isGpsEnabled()) {
                    w.checkPermissions()
                } else {
                    val title = w.getString(R.string.txt_information_label)
                    val message = w.getString(R.string.txt_bascule_location_active_message)
                    val ok = w.getString(R.string.txt_ok)
                    // cancelText is null, so the dialog is built with only an accept action.
                    val data = DialogConfirmationData(
                        title = title,
                        message = message,
                        cancelText = null,
                        acceptText = ok,
                        listener = WeighRetryListener(w)
                    )
                    val dialog = DialogConfirmationFragment()
                    dialog.data = data
                    // The dialog is shown on the child fragment manager, so it is tied to the
                    // fragment's lifecycle rather than the activity's.
                    dialog.show(w.childFragmentManager, "INFO_PERMISSION_DIALOG")
                }
            }
            25 -> {
                val w = target as MainProfileFragment
                // The result maps each requested permission to whether it was granted. Entries
                // whose value is false are collected as denied.
                val map = result as Map<*, *>
                val denied = map.filterValues { !(it as Boolean) }
                // Every permission granted, or an empty map, opens the photo dialog. The dialog is
                // also stored in w.dialog so the fragment can reach it later, and the fragment
                // itself receives the dialog's events.
                if (denied.isEmpty()) {
                    val dialog = ChangeProfilePictureDialog()
                    dialog.listener = w
                    w.dialog = dialog
                    dialog.show(w.childFragmentManager, "CHANGE_PROFILE_PHOTO_DIALOG")
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(w.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(w.requireActivity(), "android.permission.READ_EXTERNAL_STORAGE") &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(w.requireActivity(), "android.permission.CAMERA")) {
                    // Reached when something was denied and Android reports no rationale for any
                    // of the three fixed storage and camera permissions, whatever keys the map
                    // held. Here the dialog offers a settings button whose handling is left to
                    // PermissionDeniedListener.
                    val title = w.getString(R.string.txt_information_label)
                    val message = w.getString(R.string.txt_force_permission_change_profile_picture)
                    val settings = w.getString(R.string.btn_txt_settings)
                    val cancel = w.getString(R.string.btn_txt_cancel)
                    val listener = PermissionDeniedListener(w)
                    val data = DialogConfirmationData(title, message, cancel, settings, listener)
                    val dialog = DialogConfirmationFragment()
                    dialog.data = data
                    dialog.show(w.childFragmentManager, "INFO_FORCE_PERMISSION_DIALOG")
                } else {
                    // Reached when at least one of the three permissions may still show a
                    // rationale. A single-button explanation is shown, and the follow-up is
                    // handled by ProfileHealthConnectCallback.
                    val title = w.getString(R.string.txt_information_label)
                    val message = w.getString(R.string.txt_permission_change_profile_picture)
                    val ok = w.getString(R.string.txt_ok)
                    val callback = ProfileHealthConnectCallback(w)
                    val data = DialogConfirmationDataSingleButton(title, message, ok, callback)
                    val dialog = SingleButtonDialog()
                    dialog.confirmationData = data
                    dialog.show(w.childFragmentManager, "INFO_PERMISSION_DIALOG")
                }
            }
            else -> {
                // Scan results with null or blank contents are ignored. Otherwise the extra view
                // is made visible and the code is passed to the view model.
                val w = target as ReadQrFragment
                val scanResult = result as ScanIntentResult
                if (!scanResult.contents.isNullOrBlank()) {
                    (w.binding.extraView as FrameLayout).visibility = View.VISIBLE
                    // The view model sends the code in its own scope.
                    w.viewModel.sendQrLifefitness(scanResult.contents)
                }
            }
        }
    }

    /**
     * Parse save callback: it runs after the current installation has been saved. Any
     * ParseException only has its stack trace printed, and no registration is attempted.
     */
    override fun done(e: ParseException?) {
        val viewModel = target as HomeViewModel
        if (e == null) {
            // The token is read back from the saved installation's "deviceToken" field. A null or
            // empty value counts as missing.
            val deviceToken = ParseInstallation.getCurrentInstallation().getString("deviceToken")
            if (!deviceToken.isNullOrEmpty()) {
                // With a token, the order is: store it locally, register it with ParseFCM, then
                // start the repository's suspend registration in viewModelScope. That last call is
                // cancelled if the view model is cleared first.
                viewModel.registerTokenRepository.saveDeviceToken(deviceToken)
                ParseFCM.register(deviceToken)
                viewModel.viewModelScope.launch { viewModel.registerTokenRepository.registerToken(deviceToken) }
            } else {
                // Without a stored token, a fresh one is requested from Firebase Messaging. The
                // result is handled by CompleteDispatcher with kind 18.
                FirebaseMessaging.getInstance().token.addOnCompleteListener(CompleteDispatcher(viewModel, 18))
            }
        } else {
            e.printStackTrace()
        }
    }

    /**
     * Receives rich content, such as images, committed by a keyboard into target, which must be a
     * View. The result is true only when the view consumed all of the content.
     */
    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val view = target as View
        var extras = opts
        // Read permission is requested only on API 25 and above, and only when the IME set the
        // grant flag. Otherwise the content URI is passed on without a permission request.
        if (Build.VERSION.SDK_INT >= 25 && (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfo.requestPermission()
            } catch (e1: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e1)
                // If the permission request throws, the content is refused by returning false, and
                // no payload reaches the view.
                return false
            }
            val info = inputContentInfo.unwrap() as InputContentInfo
            // The incoming bundle is copied rather than changed. The platform InputContentInfo is
            // then added to the copy under the AndroidX extra key, so a receiver can keep the
            // permission alive.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }
        // The content URI and its description are wrapped as a single-item ClipData, marked as
        // coming from an input method, with the optional link URI and the extras.
        val data = ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri))
        val payload = ContentInfoCompat.Builder(data, ContentInfoCompat.SOURCE_INPUT_METHOD)
            .setLinkUri(inputContentInfo.linkUri)
            .setExtras(extras)
            .build()
        // performReceiveContent returns the part of the payload that was not consumed. A null
        // return therefore means everything was handled, which maps to true.
        return ViewCompat.performReceiveContent(view, payload) == null
    }

    /**
     * LiveData observer for many screens. Kind selects the fragment or component and how the
     * emitted value is cast, and any unlisted kind is treated as the questionnaire page check.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            9 -> {
                val w = target as VideoCallGroupFragment
                val state = value as VideoCallViewModel.RoomState
                // A finished room shows a single-button notice. Its accept action is handled by
                // CallFinishedListener.
                if (state is VideoCallViewModel.RoomState.Finished) {
                    val title = w.getString(R.string.txt_ops)
                    val message = w.getString(R.string.txt_call_finalized)
                    val accept = w.getString(R.string.btn_txt_accept)
                    val data = DialogConfirmationDataSingleButton(title, message, accept, CallFinishedListener(w))
                    val dialog = SingleButtonDialog()
                    dialog.confirmationData = data
                    dialog.show(w.childFragmentManager, "ERROR_ROOM_CONNECTION")
                } else if (state is VideoCallViewModel.RoomState.LocalVideoStarted) {
                    // Once local video starts, the loading overlay is hidden and the local preview
                    // is mirrored.
                    w.binding.frameLoading.visibility = View.GONE
                    w.binding.videoLayoutThreeRemoteOne.setMirror(true)
                } else if (state is VideoCallViewModel.RoomState.VideoToggled) {
                    // Camera enabled shows the normal icon in corporate color. Disabled shows the
                    // alternate icon tinted light gray.
                    val enabled = state.enabled
                    w.binding.btnMuteCamera.setImageDrawable(
                        ContextCompat.getDrawable(
                            w.requireContext(),
                            if (enabled) R.drawable.ic_video_camera else R.drawable.ic_video_camera_content
                        )
                    )
                    w.binding.btnMuteCamera.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            w.requireContext(),
                            if (!enabled) R.color.text_light_gray else R.color.corporate_color
                        )
                    )
                } else if (state is VideoCallViewModel.RoomState.AudioToggled) {
                    // Same icon and tint rule as the camera button, applied to the microphone
                    // button.
                    val enabled = state.enabled
                    w.binding.btnMuteAudio.setImageDrawable(
                        ContextCompat.getDrawable(
                            w.requireContext(),
                            if (enabled) R.drawable.ic_audio else R.drawable.ic_audio_content
                        )
                    )
                    w.binding.btnMuteAudio.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            w.requireContext(),
                            if (!enabled) R.color.text_light_gray else R.color.corporate_color
                        )
                    )
                } else if (state is VideoCallViewModel.RoomState.ParticipantsChanged) {
                    // Exactly two participants hide the third remote card and fill the main view
                    // and the grid.
                    if (state.participants.size == 2) {
                        w.binding.cvLayoutThreeParticipantsRemoteThree.visibility = View.GONE
                        w.showMainParticipant(state.mainParticipant)
                        w.showGridParticipants(state.participants)
                    } else if (state.participants.size == 3 && state.layout == VideoCallViewModel.ParticipantLayout.GRID_OF_FOUR_PARTICIPANT) {
                        w.binding.cvLayoutThreeParticipantsRemoteThree.visibility = View.VISIBLE
                        w.showMainParticipant(state.mainParticipant)
                        w.showGridParticipants(state.participants)
                    } else if (state.participants.size >= 3 && state.layout == VideoCallViewModel.ParticipantLayout.TWO_OR_MORE_THAN_FOUR) {
                        w.binding.layoutContentThreeParticipants.visibility = View.GONE
                        w.showMainParticipant(state.mainParticipant)
                        val adapter = w.participantsAdapter
                        // An existing adapter has its list replaced in place, and the full refresh
                        // is posted to the main looper 200 ms later. On first use, a horizontal
                        // layout manager and a new adapter are installed and kept on the fragment.
                        if (adapter != null) {
                            val participants: List<RemoteParticipant> = state.participants
                            adapter.participants.clear()
                            adapter.participants.addAll(participants)
                            Handler(Looper.getMainLooper()).postDelayed({ adapter.notifyDataSetChanged() }, 200L)
                        } else {
                            w.binding.rvVideocallOtherParticipants.layoutManager =
                                LinearLayoutManager(w.requireContext(), LinearLayoutManager.HORIZONTAL, false)
                            val newAdapter = ParticipantAdapter(state.participants)
                            w.participantsAdapter = newAdapter
                            w.binding.rvVideocallOtherParticipants.adapter = newAdapter
                        }
                        w.binding.rvVideocallOtherParticipants.visibility = View.VISIBLE
                    } else if (state.participants.isEmpty()) {
                        // An empty participant list is handed to onParticipantsLeft.
                        w.onParticipantsLeft()
                    }
                }
            }
            13 -> {
                val w = target as TrainingPlanComponent
                val pair = value as Pair<*, *>
                // w.resumeObserver is detached from workoutResumeResult before the value is
                // rendered, so that observer is not called for later emissions.
                w.trainingPlanViewModel.workoutResumeResult.removeObserver(w.resumeObserver)
                // Only an IS_VALID action renders the card. Any other action removes the training
                // component from the diary.
                if (pair.first == DiaryItemAction.IS_VALID) {
                    val workout = pair.second as WorkoutResumeData?
                    if (workout != null) {
                        w.binding.loadingView.visibility = View.GONE
                        w.binding.contentLayoutNotData.cardNotData.visibility = View.GONE
                        w.binding.contentLayoutData.tvDiaryItemInfoScorePercentageTitle.text = workout.nameWorkout
                        w.binding.contentLayoutData.tvDiaryItemInfoScorePercentageDetailsAction.text =
                            w.binding.root.context.getString(R.string.txt_objective, workout.goal)
                        w.binding.contentLayoutData.tvDescription.text =
                            w.binding.root.context.getString(
                                R.string.txt_sessions_completed,
                                workout.countValidatedSessions,
                                workout.countTotalSessions
                            )
                        w.binding.contentLayoutData.progressBar.progress =
                            (workout.countValidatedSessions.toFloat() / workout.countTotalSessions * 100).toInt()
                        // With a workout present, a tap anywhere on the card goes to
                        // ScreenClickListener with kind 6.
                        w.binding.root.setOnClickListener(ScreenClickListener(w, 6))
                        val urlImageGoal = workout.urlImageGoal
                        val image = w.binding.contentLayoutData.ivDiaryItemInfoScorePercentage
                        val urlImageGoalBackground = workout.urlImageGoalBackground
                        // The goal image loads with the background image as its thumbnail. Glide
                        // decides whether to cache on disk.
                        Glide.with(image).load(urlImageGoal)
                            .thumbnail(Glide.with(image).load(urlImageGoalBackground))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(image)
                        w.binding.contentLayoutData.cardData.visibility = View.VISIBLE
                    } else if (w.trainingPlanViewModel.settingsRepository.loadCenterSettings().centerPermission.canMemberAssignWorkout) {
                        w.binding.loadingView.visibility = View.GONE
                        w.binding.contentLayoutData.cardData.visibility = View.GONE
                        w.binding.contentLayoutNotData.tvTitle.text =
                            w.binding.root.context.getString(R.string.txt_start_today)
                        w.binding.contentLayoutNotData.tvMessage.text =
                            w.binding.root.context.getString(R.string.txt_choose_or_request_routine_from_your_coach)
                        val image = w.binding.contentLayoutNotData.ivDiaryItemBasicDiaryImage
                        Glide.with(image).load(R.drawable.basic_training).into(image)
                        w.binding.btnAutoAssignRoutine.itemButtonWithIcon.setOnClickListener(ClickDispatcher(w, 10))
                        w.binding.btnAutoAssignRoutine.root.visibility = View.VISIBLE
                        w.binding.btnAutoAssignRoutine.textView.text =
                            w.binding.root.context.getString(R.string.txt_assign_routine)
                        w.binding.contentLayoutNotData.cardNotData.visibility = View.VISIBLE
                    } else {
                        // If members may not assign a routine, the message only asks them to
                        // request one from the coach, and the assign button is hidden.
                        w.binding.loadingView.visibility = View.GONE
                        w.binding.contentLayoutData.cardData.visibility = View.GONE
                        w.binding.contentLayoutNotData.tvTitle.text =
                            w.binding.root.context.getString(R.string.txt_start_today)
                        w.binding.contentLayoutNotData.tvMessage.text =
                            w.binding.root.context.getString(R.string.txt_request_routine_from_your_coach)
                        w.binding.btnAutoAssignRoutine.root.visibility = View.GONE
                        val image = w.binding.contentLayoutNotData.ivDiaryItemBasicDiaryImage
                        Glide.with(image).load(R.drawable.basic_training).into(image)
                        w.binding.contentLayoutNotData.cardNotData.visibility = View.VISIBLE
                    }
                } else {
                    (w.lifecycle as MainDiaryFragment).removeComponent(DiaryComponentEnum.TRAINING)
                }
            }
            15 -> {
                val w = target as FitQuestFragment
                val data = value as FitQuestData
                // Only the first entry of values fills the summary, and the whole list goes to the
                // adapter. An empty list leaves the views as they were.
                if (!data.values.isEmpty()) {
                    (w.binding.summary as FitQuestSummaryBinding).tvWeight.text = data.values[0].weight.toString()
                    (w.binding.summary as FitQuestSummaryBinding).tvMuscle.text = data.values[0].muscle.toString()
                    (w.binding.summary as FitQuestSummaryBinding).tvFat.text = data.values[0].grease.toString()
                    (w.binding.summary as FitQuestSummaryBinding).tvWater.text = data.values[0].water.toString()
                    (w.binding.recyclerFitQuest as RecyclerView).setHasFixedSize(true)
                    (w.binding.recyclerFitQuest as RecyclerView).layoutManager = LinearLayoutManager(w.context)
                    (w.binding.recyclerFitQuest as RecyclerView).adapter = FitQuestAdapter(data)
                }
            }
            16 -> {
                val w = target as NutritionalAnalysisFragment
                val list = value as DownloadTestData?
                w.binding.frameView.visibility = View.GONE
                // A null title becomes an empty string. A null or empty download list marks the
                // header as empty, and the adapter still receives the list, even when it is null.
                val testType = w.nutritionalAnalysisArgs.title.orEmpty()
                val isEmpty = list == null || list.isEmpty()
                val header = HeaderTestData(testType, w, isEmpty, null)
                w.binding.recyclerView.adapter = ResourceDownloadAdapter(header, list, NutritionDownloadListener(w))
                val analysisList = w.binding.recyclerView
                // The list fades in and is made visible after its adapter is set.
                analysisList.startAnimation(AnimationUtils.loadAnimation(analysisList.context, R.anim.anim_fade_in))
                analysisList.visibility = View.VISIBLE
            }
            17 -> {
                val w = target as WeigingHistoryFragment
                // Any emission closes the host activity, whatever the value is.
                w.activity?.finish()
            }
            19 -> {
                val w = target as BraveVanListFragment
                val progress = value as Int
                // Only progress strictly between 0 and 100 shows the snackbar. For example, 45
                // sets "45%" and the bar to 45, while 0, 100 or a value outside that range leaves
                // it as it was.
                if (progress in 1..99) {
                    val snackbar = w.binding.snackbarBraveVan as SnackbarBraveVanBinding
                    // The continue button goes to BraveVanClickListener with kind 1. The
                    // background gets a shared listener instance.
                    snackbar.btnContinue.setOnClickListener(BraveVanClickListener(w, 1))
                    (snackbar.root as ConstraintLayout).setOnClickListener(SnackbarBackgroundClickListener.INSTANCE)
                    (snackbar.tvPercentage as AppCompatTextView).text = "$progress%"
                    (snackbar.progressBar as ProgressBar).progress = progress
                    val root: View = snackbar.root as ConstraintLayout
                    // The snackbar slides up from the bottom each time a progress value in range
                    // arrives.
                    root.startAnimation(AnimationUtils.loadAnimation(root.context, R.anim.anim_bottom_up))
                    root.visibility = View.VISIBLE
                }
            }
            20 -> {
                // Renders booking details for the action passed in the arguments. A null list
                // counts as an error and only shows a toast.
                val w = target as InductionBookingDetailFragment
                val list = value as ArrayList<BookingData>?
                (w.binding.progressBar as ProgressBar).visibility = View.GONE
                if (list != null) {
                    if (w.args.bookingAction.type == BookingActionType.CANCEL_APPOINTMENT && list.isNotEmpty()) {
                        val messageView: TextView = w.binding.tvBookingAssigned as AppCompatTextView
                        // For a cancel action with bookings the first booking's date is read; an
                        // empty list skips this and shows the empty view below.
                        val date = list[0].date
                        // The date is formatted with the app's locale and the view model's IANA
                        // time zone, then inserted into the assigned-booking message.
                        val format = w.getString(R.string.txt_format_date_2)
                        val formattedDate = DateFormatter.formatDate(
                            date,
                            format,
                            LocaleHelper.getLocale(w.requireContext()),
                            w.viewModel.timeZoneIana()
                        )
                        messageView.text = w.getString(R.string.txt_booking_asigned_msg, formattedDate)
                    }
                    // The adapter is set even for an empty list, so a stale list is replaced.
                    // Booking actions go to BookingActionListener.
                    val bookingAction: BookingAction = w.args.bookingAction
                    (w.binding.rvBookingDetailList as RecyclerView).adapter =
                        BookingDetailAdapter(list, bookingAction, BookingActionListener(w))
                    // An empty list shows the empty view. A non-empty list fades in.
                    if (list.isEmpty()) {
                        w.binding.emptyView.visibility = View.VISIBLE
                    } else {
                        val bookingList = w.binding.rvBookingDetailList as RecyclerView
                        bookingList.startAnimation(AnimationUtils.loadAnimation(bookingList.context, R.anim.anim_fade_in))
                        bookingList.visibility = View.VISIBLE
                    }
                } else {
                    Toast.makeText(w.context, R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
                }
            }
            21 -> {
                // Navigates from the account selector according to the emitted destination. A null
                // or unlisted destination shows a generic error toast.
                val w = target as AccountSelectorFragment
                val navigation = value as NavigationDestination?
                when (navigation) {
                    NavigationDestination.CHANGE_PASSWORD -> {
                        val navController = w.navController
                        val bundle = Bundle()
                        val destination = navController.currentDestination
                        // Each navigate call is made only when the current destination defines
                        // that action, because NavController throws for an action it cannot find.
                        // When the action is missing, nothing happens.
                        if (destination != null && destination.getAction(R.id.action_to_create_new_password_graph) != null) {
                            navController.navigate(R.id.action_to_create_new_password_graph, bundle, null)
                        }
                    }
                    NavigationDestination.TERMS_CONDITION -> {
                        val navController = w.navController
                        val bundle = Bundle()
                        val destination = navController.currentDestination
                        if (destination != null && destination.getAction(R.id.action_to_terms_conditions_graph) != null) {
                            navController.navigate(R.id.action_to_terms_conditions_graph, bundle, null)
                        }
                    }
                    NavigationDestination.INDUCTION -> {
                        val navController = w.navController
                        val bundle = Bundle()
                        val destination = navController.currentDestination
                        if (destination != null && destination.getAction(R.id.action_to_induction_graph) != null) {
                            navController.navigate(R.id.action_to_induction_graph, bundle, null)
                        }
                    }
                    NavigationDestination.VERIFY_EMAIL -> {
                        val navController = w.navController
                        val bundle = Bundle()
                        val destination = navController.currentDestination
                        if (destination != null && destination.getAction(R.id.action_to_sign_up_verify_email) != null) {
                            navController.navigate(R.id.action_to_sign_up_verify_email, bundle, null)
                        }
                    }
                    NavigationDestination.HOME -> {
                        val navController = w.navController
                        val bundle = Bundle()
                        val destination = navController.currentDestination
                        if (destination != null && destination.getAction(R.id.action_to_homeActivity) != null) {
                            navController.navigate(R.id.action_to_homeActivity, bundle, null)
                        }
                        // For HOME, the current activity is finished even when the navigation
                        // action was not available.
                        w.activity?.finish()
                    }
                    else -> Toast.makeText(w.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
                }
                // The loading dialog is hidden after every branch, including the error toast.
                w.loadingDialog.hide()
            }
            22 -> {
                val w = target as ResetPasswordFragment
                // Any emission just hides the optional loading dialog.
                w.loadingDialog?.hide()
            }
            23 -> {
                // Same guarded navigation as the account selector, using this fragment's own
                // actions. Any other destination, or null, is ignored with no toast.
                val w = target as TermsConditionsFragment
                val navigation = value as NavigationDestination?
                when (navigation) {
                    NavigationDestination.INDUCTION -> {
                        val navController = w.findNavController()
                        val bundle = Bundle()
                        val destination = navController.currentDestination
                        if (destination != null && destination.getAction(R.id.action_termsConditionsFragment_to_inductionForm) != null) {
                            navController.navigate(R.id.action_termsConditionsFragment_to_inductionForm, bundle, null)
                        }
                    }
                    NavigationDestination.HOME -> {
                        val navController = w.findNavController()
                        val bundle = Bundle()
                        val destination = navController.currentDestination
                        if (destination != null && destination.getAction(R.id.action_termsConditionsFragment_to_homeActivity) != null) {
                            navController.navigate(R.id.action_termsConditionsFragment_to_homeActivity, bundle, null)
                        }
                        // For HOME, the activity is finished whether or not the navigation ran.
                        w.activity?.finish()
                    }
                    else -> {}
                }
            }
            24 -> {
                val w = target as NotificationHistoryFragment
                // Any emission only hides the loading frame.
                w.binding.frameView.visibility = View.GONE
            }
            26 -> {
                val w = target as ProfileProgressTabFragment
                val data = value as ProgressProfileData
                val listOptionsProgress = data.listOptionsProgress
                // A null option list adds nothing. Each option gets one inflated card, appended to
                // whatever optionsContainer already holds.
                if (listOptionsProgress != null) {
                    for (options: ProgressProfileOptions in listOptionsProgress) {
                        val view = LayoutInflater.from(w.context).inflate(R.layout.item_option_card, null, false)
                        val nameView = ViewCompat.requireViewById<TextView>(view, R.id.tv_name_option)
                        val name = options.name
                        // An explicit name is used when present. Otherwise the text comes from the
                        // string resource of the option's type, and the icon always comes from
                        // that type.
                        if (name != null) {
                            nameView.text = name
                        } else {
                            nameView.text = w.getString(options.type.resourceName)
                        }
                        ViewCompat.requireViewById<ImageView>(view, R.id.iv_icon_option).setImageResource(options.type.resourceIcon)
                        // Each card's click goes to DispatchingClickListener with the option and
                        // kind 13.
                        ViewCompat.requireViewById<CardView>(view, R.id.cardview_item_option)
                            .setOnClickListener(DispatchingClickListener(w, options, 13))
                        w.binding.optionsContainer.addView(view)
                    }
                }
            }
            28 -> {
                // Routes the user after onboarding tasks load. A non-empty list opens the booking
                // flow; an empty list, a null list or a missing activity ends at home.
                val w = target as InductionFormFragment
                val list = value as OnBoardingTaskList?
                if (list != null) {
                    // handled is Unit when the branch finished its work and null when the shared
                    // fallback below must still run.
                    val handled: Unit?
                    if (list.isEmpty()) {
                        val navController = w.findNavController()
                        val destination = navController.currentDestination
                        // Navigating to home only when the form fragment is current keeps a late
                        // emission from navigating again from another screen.
                        if (destination != null && R.id.inductionFormFragment == destination.id) {
                            navController.navigate(R.id.homeActivity, null, null)
                        }
                        val activity = w.activity
                        if (activity != null) {
                            activity.finish()
                            // With an activity present, the empty-list path is complete. Without
                            // one, handled stays null and the fallback runs the same destination
                            // check again.
                            handled = Unit
                        } else {
                            handled = null
                        }
                    } else {
                        val navController = w.findNavController()
                        // Pending tasks are passed to the booking list screen in its config, with
                        // the first flag set to true. The navigation runs only when the current
                        // destination defines the action, and no fallback follows.
                        val configData = BraveVanConfigData(true, onBookingActionList = list)
                        val direction: NavDirections = ActionInductionFragmentToBraveVan(configData)
                        val destination = navController.currentDestination
                        if (destination != null && destination.getAction(direction.actionId) != null) {
                            navController.navigate(direction)
                        }
                        handled = Unit
                    }
                    if (handled != null) {
                        return
                    }
                }
                // Fallback for a null list, or for an empty list when no activity is attached: go
                // home if still on the form, then finish any attached activity.
                val navController = w.findNavController()
                val destination = navController.currentDestination
                if (destination != null && R.id.inductionFormFragment == destination.id) {
                    navController.navigate(R.id.homeActivity, null, null)
                }
                w.activity?.finish()
            }
            else -> {
                // Fires on each completion change of the current page. The next button follows it
                // only on the last page, so with 5 pages only index 4 reacts.
                val w = target as QuestionnaireFragment
                val completed = value as Boolean
                val form: FormMapper.CompleteForm? = w.viewModel.completeForm.value
                // A null completeForm, such as before the form loads, leaves the button as it was.
                if (form != null) {
                    if (((w.binding.pagerLayout as FormPagerBinding).viewPager as ViewPager2).currentItem == form.pages.size - 1) {
                        (w.binding.btnNext as Button).isEnabled = completed
                    }
                }
            }
        }
    }

    /**
     * Hub message carrying a connection id.
     */
    override fun invoke(o1: Any?) {
        // SignalR handler for a hub message carrying a connection id. Every kind takes the same
        // branch.
        when (kind) {
            else -> {
                val client = target as BookingHubClient
                val element: JsonElement = o1 as JsonObject
                try {
                    // The Gson object is turned into text and parsed again with org.json. A parse
                    // failure, or a missing "connectionId", is caught below and only printed.
                    val response = JSONObject(element.toString())
                    // The state defaults to the string form of DISCONNECTED. It takes the live
                    // state's name only when both the connection and its state are non-null.
                    var state = HubConnectionState.DISCONNECTED.toString()
                    val connection: HubConnection? = client.connection
                    if (connection != null) {
                        val connectionState = connection.connectionState
                        if (connectionState != null) {
                            state = connectionState.name
                        }
                    }
                    // The state is stored before the id is read, so it is updated even when the id
                    // lookup throws.
                    client.connectionState = state
                    val connectionId = response.getString("connectionId")
                    // The listener is optional. With no listener, the id is read and then dropped.
                    client.listener?.onConnectionId(connectionId)
                } catch (e1: JSONException) {
                    e1.printStackTrace()
                }
            }
        }
    }

    /**
     * ExoPlayer event consumer: target holds the error, and each dispatcher passed in reports it
     * as a DRM session manager error.
     */
    override fun accept(o1: Any) {
        val error = target as Exception
        (o1 as DrmSessionEventListener.EventDispatcher).drmSessionManagerError(error)
    }

    /**
     * Task failure is forwarded unchanged to the ResultCallback held in target.
     */
    override fun onFailure(e: Exception) {
        (target as ResultCallback<*>).onError(e)
    }

    /**
     * Task success forwards its result, which may be null, to target's ResultCallback without a
     * type check. A mismatched result type shows up only where the callback uses the value.
     */
    override fun onSuccess(o1: Any?) {
        @Suppress("UNCHECKED_CAST")
        (target as ResultCallback<Any?>).onSuccess(o1)
    }
}
