/*
 * Runs one video call screen. onCreateView inflates the layout and builds the binding from its
 * child views. onViewCreated then wires the buttons and the state observer, and connects using the
 * room token from the navigation arguments. The call controller is created lazily from that
 * binding, with this fragment as its CallListener, so its callbacks update the camera and
 * microphone icons, hide the loading overlay and show an end-of-call dialog. Video runs only
 * between onStart, and only if every permission the host activity lists is granted, and onStop.
 * onDestroyView disconnects and detaches the observer.
 */
package com.zalnerix.chat.ui.fragments

import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.twilio.video.VideoView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.center.ui.ClickHandler
import app.dialog.ConfirmListener
import app.dialog.DialogConfirmationDataSingleButton
import app.dialog.SingleButtonDialog
import app.chat.navigation.VideoCallFragmentArgs
import app.events.DispatchingClickListener
import app.listeners.NavigationClickListener
import app.ui.binding.DetailScreenBinding
import app.ui.dispatch.CallbackDispatcher
import app.videocall.CallActions
import app.videocall.CallListener
import app.videocall.VideoCallManager
import chat.viewmodels.CallStateViewModel
import com.proyecto.fitnessone.R
import com.zalnerix.chat.ui.activities.VideoCallActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class VideoCallFragment : Fragment(), CallListener{

    /**
     * Assigned only in onCreateView. Any read before that, including the first use of
     * videoCallController, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DetailScreenBinding

    private val args by navArgs<VideoCallFragmentArgs>()

    private val viewModel by viewModel<CallStateViewModel>()

    /**
     * The lazy block runs once per fragment instance, on first access, which is startAudioRouting
     * in onViewCreated. It captures whatever two views the binding holds at that moment, so
     * binding must already be set.
     */
    val videoCallController: CallActions by lazy {
        VideoCallManager(
            requireContext(),
            binding.headerTitle as VideoView,
            binding.bottomSheetTitle as VideoView,
            this
        )
    }

    /**
     * Kept as one field so that onDestroyView removes the very same observer object that
     * onViewCreated registered.
     */
    private val callStateObserver = CallbackDispatcher(this, 6)

    override fun onStart() {
        super.onStart()
        // The check passes only when every entry is PERMISSION_GRANTED, so one denied permission
        // skips startVideo. An empty list passes, because all returns true.
        val accessAllowed =
            (requireActivity() as VideoCallActivity).permissions.all {
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }

        if (accessAllowed) {
            videoCallController.startVideo(requireContext())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is the first touch of videoCallController, so the manager is built here, after
        // onCreateView has set binding.
        videoCallController.startAudioRouting()

        viewModel.stateFlag.observe(viewLifecycleOwner, callStateObserver)

        binding.imageView.setOnClickListener(
            NavigationClickListener(this, 3)
        )

        (binding.contentView as ImageView).setOnClickListener(
            DispatchingClickListener(this, 4)
        )

        (binding.titleIcon as ImageView).setOnClickListener(
            ClickHandler(this, 4)
        )

        // args is read here, so missing navigation arguments make navArgs throw at this point.
        videoCallController.connect(args.roomToken, requireContext())
    }

    /**
     * If value is true, the camera button gets ic_video_camera tinted corporate_color. If false,
     * it gets ic_video_camera_content tinted text_light_gray.
     */
    override fun onVideoEnabledChanged(value:Boolean){

        (binding.contentView as ImageView).setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                if (value) R.drawable.ic_video_camera else R.drawable.ic_video_camera_content
            )
        )

        (binding.contentView as ImageView).imageTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    if (value) R.color.corporate_color else R.color.text_light_gray
                )
            )



    }

    /**
     * Mirrors onVideoEnabledChanged for the microphone button, switching between the ic_audio and
     * ic_audio_content drawables.
     */
    override fun onAudioEnabledChanged(value:Boolean){

        (binding.titleIcon as ImageView).setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                if (value) R.drawable.ic_audio else R.drawable.ic_audio_content
            )
        )

        (binding.titleIcon as ImageView).imageTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    if (value) R.color.corporate_color else R.color.text_light_gray
                )
            )



    }

    override fun onCallConnected(){

        // Hide the loading overlay once the call is connected
        binding.pagerView.visibility = View.GONE


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_video_call, container, false)
        // missingId always holds the ID being looked up, so the exception below names the first
        // view that was absent. For example, if hold is null, missingId is already
        // btn_videocall_hold when the lookup block returns.
        var missingId = R.id.btn_videocall_cancel
        run lookup@{
            val cancel = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@lookup
            missingId = R.id.btn_videocall_hold
            val hold = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@lookup
            missingId = R.id.btn_videocall_mute
            val mute = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@lookup
            missingId = R.id.frame_videocall_logo
            val logo = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@lookup
            missingId = R.id.frame_videocall_secondary
            val secondaryFrame = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@lookup
            missingId = R.id.ll_videocall_actions
            val actions = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@lookup
            missingId = R.id.video_view_primary
            val primaryView = ViewBindings.findChildViewById<VideoView>(view, missingId) ?: return@lookup
            missingId = R.id.pb_videocall_loading
            val progress = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@lookup
            missingId = R.id.video_view_secondary
            val secondaryView = ViewBindings.findChildViewById<VideoView>(view, missingId) ?: return@lookup
            // Variant 0: cancel, hold and mute buttons, the logo (loading) frame, the frame of the
            // local preview, the row of actions, the remote video, the progress, the local video.
            binding = DetailScreenBinding(
                view as ConstraintLayout, cancel, hold, mute, logo, secondaryFrame, actions,
                primaryView, progress, secondaryView
            )
            // The run block is inline, so this return leaves onCreateView itself, and the throw
            // below is skipped.
            return binding.root
        }
        // Reached only when one of the lookups above returned null, through return@lookup.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {

        // Disconnects before super.onDestroyView so the views the manager was given still exist.
        videoCallController.disconnect()

        viewModel.stateFlag.removeObserver(callStateObserver)

        super.onDestroyView()
    }

    override fun onStop() {
        // Stops video before super.onStop, balancing the startVideo call in onStart.
        videoCallController.stopVideo()
        super.onStop()
    }

    override fun onCallEnded() {
        // Dismissing the dialog finishes the host activity. If the fragment is already detached,
        // activity is null and nothing happens.
        val confirmData =
            DialogConfirmationDataSingleButton(
                getString(R.string.txt_ops),
                getString(R.string.txt_call_finalized),
                getString(R.string.btn_txt_accept),
                object : ConfirmListener {
                    override fun onDismiss() {
                        activity?.finish()
                    }
                }
            )

        // The dialog is shown through parentFragmentManager with the tag ERROR_ROOM_CONNECTION.
        SingleButtonDialog()
            .apply { this.confirmationData = confirmData }
            .show(parentFragmentManager, "ERROR_ROOM_CONNECTION")
    }


    companion object {
        /**
         * This is a compile-time constant, readable as VideoCallFragment.REQUEST_CODE_PERMISSIONS
         * without an instance.
         */
        const val REQUEST_CODE_PERMISSIONS = 0
    }
}
