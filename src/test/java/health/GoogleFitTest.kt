/*
 * Links Google Fit from the profile's progress tab, then runs the sync service by hand and checks
 * the per-day record on the back end. Tapping the toolbar card opens a dialog, and its positive
 * answer starts a sign-in screen for a result. The test stores a signed-in account that carries
 * the Fit scopes and returns RESULT_OK. After the resume, the app is expected to register the
 * device under healthDevices and to schedule SyncDataFitService. The test then writes data points
 * into Fit's history and calls the service's work method directly, since the pending job is never
 * run here. Signing out after each test matters because the stored sign-in outlives a single test.
 */
package health

import androidx.navigation.fragment.NavHostFragment
import android.Manifest
import android.app.Activity
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.GooglePlayServicesUtilLight
import android.view.View
import androidx.fragment.app.DialogFragment
import app.callbacks.ProfileProgressTabFragment
import app.preferences.DeviceIdPreferences
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.zbn
import org.junit.After
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.proyecto.fitnessone.R
import com.zalnerix.health.services.SyncDataFitService
import com.zalnerix.profile.ui.fragments.MainProfileFragment
import googlefit.FitPermissionHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.BackendTest
import start.Launcher
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Google Fit linked from the profile's progress tab (the device registered, the sync job queued), then the sync job uploading the days Fit recorded. */
@RunWith(RobolectricTestRunner::class)
class GoogleFitTest : BackendTest() {

    private val email = "ana@fitnessone.test"

    /** Google's sign-in is kept once per process: signed out for the tests after. */
    @After
    fun signOutOfGoogle() = zbn.zbc(RuntimeEnvironment.getApplication()).zbd()

    @Test
    fun fitIsLinkedAndTheSyncJobUploadsYesterday() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Launcher.openHome(backend, email, R.id.action_profile)
        val home = controller.get()
        // The first entry of tabsProfile is the progress tab.
        val progress = ((Launcher.inTab(home, R.id.profile_nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment as MainProfileFragment).tabsProfile[0] as ProfileProgressTabFragment

        // Link: the dialog's positive answer, the activity permission already granted, then Google's sign-in grants Fit
        Launcher.tap(progress.binding.toolbarBinding.cardView as View, 500)
        // single fails when there are zero or several dialogs, so exactly one must be open.
        val dialog = progress.childFragmentManager.fragments.single { it is DialogFragment }
        // Granted before the positive answer, so the app finds the permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        // Play services' own check of the app's manifest (its version tag comes with the merged manifest, which this build lacks)
        GooglePlayServicesUtilLight.enableUsingApkIndependentContext()
        dialog.requireView().findViewById<View>(R.id.btn_app_fit_response_positive)!!.performClick()
        Launcher.settle(500)
        // The started sign-in intent is kept so its result can be routed back to the same request.
        val signIn = shadowOf(home).nextStartedActivityForResult
        // The account is given exactly the scopes that FitPermissionHelper's options imply, so the
        // app sees Fit as granted.
        val scopes = FitPermissionHelper.fitnessOptions.impliedScopes!!.toSet()
        val account = GoogleSignInAccount.zaa("ana-fit", null, "ana.fit@gmail.com", null, null, null, null, Long.MAX_VALUE / 2000, "ana-fit", scopes)
        zbn.zbc(app).zbe(GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build(), account) // what Google's sign-in keeps
        shadowOf(home).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())
        controller.pause().resume() // back from the sign-in screen
        // The wait lets the app finish the work that follows the link before the checks run.
        Launcher.settle(2000)

        assertNull(progress.childFragmentManager.fragments.firstOrNull { it is DialogFragment })
        // Once Fit is linked, the toolbar card is hidden.
        assertEquals(View.GONE, progress.binding.toolbarBinding.root.visibility)
        // The id stored in DeviceIdPreferences is the key under which the device is registered in
        // healthDevices.
        val device = DeviceIdPreferences(app).getDeviceId()
        assertEquals(true, backend.member(email).getAsJsonObject("healthDevices").has(device))
        val jobs = (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs
        // Exactly one job is pending, and its service is the sync service.
        assertEquals(listOf(SyncDataFitService::class.java.name), jobs.map { it.service.className })

        // What Fit recorded yesterday morning
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1); set(Calendar.HOUR_OF_DAY, 10) }.timeInMillis
        // Two heart-rate points, 70 and 80, are expected to be stored as their mean, 75. The
        // distance of 3100 is expected as 3.1, that is, divided by 1000.
        val points = DataSet().apply {
            listOf(DataType.TYPE_STEP_COUNT_DELTA to (Field.FIELD_STEPS to 4200f), DataType.TYPE_MOVE_MINUTES to (Field.FIELD_DURATION to 35f),
                DataType.TYPE_DISTANCE_DELTA to (Field.FIELD_DISTANCE to 3100f), DataType.TYPE_HEART_RATE_BPM to (Field.FIELD_BPM to 70f),
                DataType.TYPE_HEART_RATE_BPM to (Field.FIELD_BPM to 80f)).forEach { (type, value) ->
                add(DataPoint(type).setValue(value.first, value.second).setTimeInterval(yesterday, yesterday + 60_000, TimeUnit.MILLISECONDS))
            }
        }
        // Written through the same account that the app was given at sign-in.
        Fitness.getHistoryClient(app, account).insertData(points)

        // The queued job runs (the system calls the service's work)
        val service = Robolectric.buildService(SyncDataFitService::class.java).create().get()
        // onHandleWork is not public, so it is made accessible and invoked by reflection, with an
        // intent that carries the service's action.
        SyncDataFitService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
            .invoke(service, Intent(app, SyncDataFitService::class.java).setAction("sync_data_fit_action"))
        Launcher.settle(3000)

        val days = backend.member(email).getAsJsonObject("healthDevices").getAsJsonObject(device)
        // The day key is yesterday's instant formatted as yyyy-MM-dd in the default locale.
        val day = days.getAsJsonObject(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(yesterday))
        assertEquals(listOf(4200.0, 35.0, 3.1, 75.0), listOf("steps", "minutes", "distance", "lpm").map { day.get(it).asDouble })
        // A single day key shows that only yesterday produced data.
        assertEquals(1, days.size()) // today recorded nothing
    }
}
