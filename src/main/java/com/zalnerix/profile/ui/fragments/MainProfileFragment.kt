/*
 * Runs the profile screen: header buttons, two tabs hosted in frame_main_profile, and the member's
 * name fed through the view model's nameText. The calendar tab calls back into this fragment,
 * which navigates only when the current destination offers the action. Changing the picture starts
 * from a dialog. Its camera path writes to a FileProvider URI in filesDir/Pictures and keeps that
 * URI in pendingPhotoUri. Its gallery path opens a content picker. The photo editor is then opened
 * through PhotoProfileContract, and when it returns, the settings are reloaded and the header
 * image is redrawn.
 */
package com.zalnerix.profile.ui.fragments

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.sportactivity.args.CalendarListener
import app.sportactivity.args.CalendarTabFragment
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.Exercise
import app.profile.photo.PhotoProfileContract
import app.callback.DispatchCallback
import androidx.activity.result.ActivityResultCallback
import profile.ProfileHeaderBinding
import java.io.File
import java.io.IOException
import ui.exercise.CalendarLogs
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.callbacks.NavToCalendarDetails
import app.callbacks.NavToRegisterLogActivity
import app.callbacks.ProfileProgressTabFragment
import app.callbacks.ProfileTabSelectedListener
import app.fit.ChangeProfilePictureDialog
import app.fit.SyncListener
import branodor.SyncFinishedListener
import app.observers.CallbackDispatcher
import app.callbacks.FragmentCallbackHandler
import app.callbacks.ClickDispatcher
import app.center.ui.ClickHandler
import app.listeners.ScreenClickListener
import app.profile.photo2.ProfileSettingsViewModel
import androidx.lifecycle.lifecycleScope
import app.ui.getUserPhoto
import kotlinx.coroutines.launch

class MainProfileFragment : Fragment(), SyncListener, SyncFinishedListener,
    CalendarListener {

    lateinit var navController: NavController

    lateinit var binding: ProfileHeaderBinding

    private val viewModel: ProfileSettingsViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()

        with(binding) {
            header.run {
                setOnClickRightListener(ClickHandler(this@MainProfileFragment, 28))
                setOnClickLeftListener(ClickDispatcher(this@MainProfileFragment, 0))
                setOnClickWalletListener(ScreenClickListener(this@MainProfileFragment, 24))
                setOnClickEditProfileImageListener { showDialogChangeProfilePicture() }
            }
            tabs.addOnTabSelectedListener(ProfileTabSelectedListener(this@MainProfileFragment))
        }

        // Each time the view is created, the container is reset to the first tab. tabsProfile is
        // already filled at construction even though it is declared last.
        childFragmentManager.beginTransaction()
            .replace(R.id.frame_main_profile, tabsProfile[0])
            .commit()

        viewModel.nameText.observe(viewLifecycleOwner, nameObserver)
        // First and last name joined by one space; an empty lastName leaves a trailing space.
        viewModel.nameText.value = viewModel.settingsRepository.loadPersonalData().let { "${it.name} ${it.lastName}" }
    }

    override fun onDestroyView() {
        viewModel.nameText.removeObserver(nameObserver)
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileHeaderBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    //
    //Calendario
    //

    override fun onExerciseClicked(exercise: Exercise) {
        // The workout type passes through for 13 and for 5 to 7, so 6 stays 6, while any other
        // type, for example 2, becomes 0.
        val directions = NavToCalendarDetails(
            when (exercise.idTypeWorkout) {
                13 -> 13
                in 5..7 -> exercise.idTypeWorkout
                else -> 0
            }, null, exercise, null, null)
        // navigate throws IllegalArgumentException when the current destination lacks the action,
        // as after a fast double tap that already left this screen.
        if (navController.currentDestination?.getAction(directions.actionId) != null) {
            navController.navigate(directions)
        }
    }

    override fun onWorkoutClicked(log: CalendarLogs) {
        // Logs without a session are ignored. Sessions always go with type 1 and the log's two
        // URLs.
        log.session?.let {
            val directions = NavToCalendarDetails(
                1,
                it,
                null,
                log.urlSession,
                log.urlSessionBackground
            )
            if (navController.currentDestination?.getAction(directions.actionId) != null) {
                navController.navigate(directions)
            }
        }
    }

    override fun onDateChanged(logDate:Long){
        val directions = NavToRegisterLogActivity(logDate)
        if (navController.currentDestination?.getAction(directions.actionId) != null) {
            navController.navigate(directions)
        }
    }


    //
    //Cambiar foto
    //

    private val nameObserver = CallbackDispatcher(this, 5)

    /**
     * Kept so that either dialog choice can dismiss the dialog before launching the camera or the
     * gallery.
     */
    var dialog: ChangeProfilePictureDialog? = null

    val permissions =
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

    /**
     * Set in sync before the camera starts and read when the camera returns. It is saved and
     * restored because the fragment may be recreated while the camera app is in front.
     */
    private lateinit var pendingPhotoUri: Uri

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getParcelable<Uri>("pendingPhotoUri")?.let { pendingPhotoUri = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reading an unset lateinit throws UninitializedPropertyAccessException, so nothing is
        // saved before a first photo attempt.
        if (::pendingPhotoUri.isInitialized) outState.putParcelable("pendingPhotoUri", pendingPhotoUri)
    }

    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), DispatchCallback(this, 25) as ActivityResultCallback<Map<String, Boolean>>)

    /**
     * filePickerLauncher is declared later, but the lambda reads it only when the camera returns,
     * after every property has been initialised.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
            // The picture taken goes to the editor, as a gallery one does
            if (taken) filePickerLauncher.launch(pendingPhotoUri)
        }

    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent(), FragmentCallbackHandler(this, 0) as ActivityResultCallback<Uri?>)

    /**
     * The lambda ignores the contract's result, so the reload runs on whatever the editor returns.
     */
    val filePickerLauncher =
        registerForActivityResult(PhotoProfileContract()) {
            // The editor has uploaded the photo: the member's settings are reloaded and the header shows it
            lifecycleScope.launch {
                // The header is redrawn only after updateSettings returns in this coroutine, so
                // getUserPhoto reads the refreshed settings.
                viewModel.settingsRepository.updateSettings()
                binding.header.loadImage(requireContext().getUserPhoto(), null)
            }
        }

    private fun showDialogChangeProfilePicture() {
        // The fragment becomes the dialog's listener, so the dialog's choices arrive in sync,
        // onSyncFinished and onFinish.
        dialog = ChangeProfilePictureDialog().also { it.listener = this }
        // The `!!` requires the fragment to be attached to an activity when the header is tapped.
        dialog?.show(activity?.supportFragmentManager!!, ChangeProfilePictureDialog.TAG)
    }

    /** Cancel: the dialog closes itself, and nothing is started. */
    override fun onFinish() = Unit

    override fun onSyncFinished() {
        dialog?.dismiss()
        galleryLauncher.launch("image/*")
    }

    @Throws(IOException::class)
    override fun sync() {
        dialog?.dismiss()
        // mkdir creates only this one level, which is enough because filesDir already exists.
        val directory = File(requireContext().filesDir, "Pictures")
        if (!directory.exists()) directory.mkdir()
        // createTempFile adds a unique part to the name, so each shot gets a new IMG_…jpg file
        // instead of overwriting the last one.
        val photoFile = File.createTempFile(
            "IMG_", ".jpg", directory
        )
        // getUriForFile throws IllegalArgumentException unless a FileProvider with this authority
        // is declared and its paths cover filesDir/Pictures.
        val uri = FileProvider.getUriForFile(
            requireContext(), "${requireContext().packageName}.provider", photoFile
        )
        pendingPhotoUri = uri
        cameraLauncher.launch(uri)
    }


    /**
     * Created once per fragment instance. The calendar tab reports clicks and date changes to this
     * fragment.
     */
    val tabsProfile = arrayListOf(
        ProfileProgressTabFragment(),
        CalendarTabFragment().apply { listener = this@MainProfileFragment }
    )
}
