package com.zalnerix.chat.ui.fragments

import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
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

    private lateinit var binding: DetailScreenBinding

    private val args by navArgs<VideoCallFragmentArgs>()

    private val viewModel by viewModel<CallStateViewModel>()

    /**
     * Built on first use, which reads binding, so the first access must come after onCreateView
     * has assigned it. onViewCreated is the first caller, so the views passed in are the ones from
     * this inflation.
     */
    val videoCallController: CallActions by lazy {
        VideoCallManager(
            requireContext(),
            binding.primaryView,
            binding.secondaryView,
            this
        )
    }

    private val callStateObserver = CallbackDispatcher(this, 6)

    /**
     * onStart runs after onViewCreated, so the controller already exists and connect has already
     * been called when video starts here.
     */
    override fun onStart() {
        super.onStart()
        // Video starts only if every permission listed by the hosting VideoCallActivity is
        // granted. An empty list counts as granted. This cast throws if the fragment is hosted by
        // any other activity.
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
        videoCallController.startAudioRouting()

        viewModel.stateFlag.observe(viewLifecycleOwner, callStateObserver)

        binding.cancel.setOnClickListener(
            NavigationClickListener(this, 3)
        )

        binding.mute.setOnClickListener(
            DispatchingClickListener(this, 4)
        )

        binding.hold.setOnClickListener(
            ClickHandler(this, 4)
        )

        videoCallController.connect(args.roomToken, requireContext())
    }

    /**
     * true shows the active camera icon in corporate_color. false shows the alternate icon in
     * light gray.
     */
    override fun onVideoEnabledChanged(value:Boolean){

        binding.mute.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                if (value) R.drawable.ic_video_camera else R.drawable.ic_video_camera_content
            )
        )

        binding.mute.imageTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    if (value) R.color.corporate_color else R.color.text_light_gray
                )
            )



    }

    /**
     * Same icon and tint rule as video, applied to the hold button.
     */
    override fun onAudioEnabledChanged(value:Boolean){

        binding.hold.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                if (value) R.drawable.ic_audio else R.drawable.ic_audio_content
            )
        )

        binding.hold.imageTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    if (value) R.color.corporate_color else R.color.text_light_gray
                )
            )



    }

    override fun onCallConnected(){

        // Hide the loading overlay once the call is connected
        binding.logo.visibility = View.GONE


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DetailScreenBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Disconnects before removing the observer and before the superclass tears the view down, so
     * the controller still holds live views while it shuts down.
     */
    override fun onDestroyView() {

        videoCallController.disconnect()

        // The observer is also bound to viewLifecycleOwner, so this removal happens early rather
        // than being required.
        viewModel.stateFlag.removeObserver(callStateObserver)

        super.onDestroyView()
    }

    /**
     * Pairs with startVideo in onStart. Video stops on every stop, even when onStart skipped
     * starting it because a permission was missing.
     */
    override fun onStop() {
        videoCallController.stopVideo()
        super.onStop()
    }

    /**
     * The call cannot be resumed from here. Dismissing the dialog finishes the hosting activity,
     * and does nothing once the fragment is detached and activity is null.
     */
    override fun onCallEnded() {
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

        SingleButtonDialog()
            .apply { this.confirmationData = confirmData }
            .show(parentFragmentManager, "ERROR_ROOM_CONNECTION")
    }


    companion object {
        const val REQUEST_CODE_PERMISSIONS = 0
    }
}
