package com.zalnerix.chat.ui.activities

import android.Manifest
import android.os.Bundle
import androidx.viewbinding.ViewBindings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import app.chat.navigation.VideoCallFragmentArgs as VideoCallArgs
import com.proyecto.fitnessone.R
import fontscale.FontScaleAppCompatActivity
import java.util.concurrent.atomic.AtomicBoolean

class VideoCallActivity: FontScaleAppCompatActivity() {

    private val args by navArgs<VideoCallArgs>()

    private lateinit var navController: NavHostController

    val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    /**
     * Set when a permission request ends without every grant; onRestart reads it to ask again.
     */
    private val permissionRequested = AtomicBoolean(false)

    /**
     * Registered as a field initializer because registration must happen before the activity
     * reaches STARTED.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        if (results.isNotEmpty() && results.all { it.value }) {
            // Until this runs the nav host has no graph, so no call screen is shown. The graph
            // starts at the screen of the call's kind: one-to-one or group.
            val graph = navController.navInflater.inflate(R.xml.video_call_graph)
            graph.setStartDestination(if (intent.getBooleanExtra("isOneToOne", true)) R.id.video_call_fragment else R.id.video_call_group_fragment)
            navController.setGraph(graph, intent.extras)
        } else {
            permissionRequested.set(true)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_video_call, null, false)
        if ((ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragment_navHost)) == null) {
            val resourceName = view.resources.getResourceName(R.id.fragment_navHost)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        setContentView(view as ConstraintLayout)

        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment
        navController = fragment.navController as NavHostController

        // Requested on every onCreate, including after recreation.
        permissionLauncher.launch(permissions)
    }

    override fun onRestart() {
        super.onRestart()

        // After a denial, each return to the foreground clears the flag and asks again, so the
        // user is asked until both permissions are granted. The resume that follows the answer
        // itself asks nothing, so a denial is not asked again at once, over and over.
        if (permissionRequested.get()) {
            permissionRequested.set(false)
            permissionLauncher.launch(permissions)
        }
    }

    /**
     * Empty override: the back button does nothing while this activity is shown.
     */
    override fun onBackPressed() {}


    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
