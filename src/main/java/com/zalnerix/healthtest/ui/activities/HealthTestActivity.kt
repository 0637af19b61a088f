/*
 * Hosts one health-test flow picked by the navigation arguments; every branch keys off
 * args.healthTestArguments.typeHealthTest. onCreate makes three passes over that type. The first
 * logs an analytics event, or for FQ_SCORE navigates straight away. The second navigates to the
 * matching destination with a "title" bundle from getTestTitle. The third seeds viewModel.loading
 * from a per-type repository flag. The observer registered before that seeding shows an info
 * snackbar when loading is true, and its "not show more" button writes the matching flag back
 * through the repository. A sign-off broadcast finishes the activity, and onDestroy undoes the
 * receiver and observer registrations.
 */
package com.zalnerix.healthtest.ui.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import androidx.core.content.ContextCompat
import databinding.ActivityHealthTestBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.profile.ProgressProfileOptionsType
import fontscale.FontScaleAppCompatActivity
import app.healthtest.navigation.HealthTestActivityArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.healthtest.viewmodel.HealthTestStateViewModel

/**
 * getTestTitle's when has no else branch and is used as an expression, so a new
 * ProgressProfileOptionsType value must get a branch there before this class compiles. The other
 * whens fall through to empty or "" branches.
 */
internal class HealthTestActivity : FontScaleAppCompatActivity() {

    /**
     * Inflated in onCreate and read by the observer and hideSnackbar. Neither may run before
     * onCreate has assigned it, which holds because the observer is registered only after
     * inflation.
     */
    private lateinit var binding: ActivityHealthTestBinding
    private lateinit var navController: NavController
    /**
     * Resolved lazily by Koin on first access. loading carries the Boolean that drives the
     * snackbar, and healthTestRepository supplies the per-test show-info flags that are read and
     * saved here.
     */
    val viewModel: HealthTestStateViewModel by viewModel()
    /**
     * Finishes this activity when the sign-off action arrives; it exists only between registration
     * at the end of onCreate and onDestroy.
     */
    private val backgroundIntentSignOff = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                // A null intent or any other action is ignored. The string must match the
                // IntentFilter built in onCreate, or the receiver never fires.
                when (it.action) {
                    "com.Zaltalin.TgApp.SIGN_OFF" ->
                        finish()
                }
            }
        }
    }

    /**
     * Parsed lazily from the activity's intent extras on first access in onCreate;
     * healthTestArguments.typeHealthTest must be non-null because the expression when in
     * getTestTitle has no null branch.
     */
    val args: HealthTestActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHealthTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The as cast throws ClassCastException if the fragmentNavHost container holds anything
        // other than a NavHostFragment.
        val navFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        navController = navFragment.navController
        // Registered before the third pass sets loading.value. Because the owner is only CREATED
        // during onCreate, LiveData keeps the value and delivers it once the activity reaches
        // STARTED, so the snackbar appears on start.
        viewModel.loading.observe(this, observerInfoMessage)
        // Analytics pass: each listed type logs one event with no parameters. FQ_SCORE logs
        // nothing and instead navigates here.
        when (args.healthTestArguments.typeHealthTest) {
            ProgressProfileOptionsType.WEIGING_HISTORY -> {
                FirebaseAnalytics.getInstance(this).logEvent(
                    "Evnt_Btn_HealthScreen_AnalisisCorpora",
                    null
                )
            }
            ProgressProfileOptionsType.PARQ -> {
                FirebaseAnalytics.getInstance(this).logEvent(
                    "Evnt_Btn_HealthScreen_Parq",
                    null
                )
            }
            ProgressProfileOptionsType.TRACING -> {
                FirebaseAnalytics.getInstance(this).logEvent(
                    "Evnt_Btn_HealthSreen_Monitoring",
                    null
                )
            }
            ProgressProfileOptionsType.NUTRITIONAL_ANALYSIS -> {
                FirebaseAnalytics.getInstance(this).logEvent(
                    "Evnt_Btn_HealthScreen_NutritionAnalysis",
                    null
                )
            }
            ProgressProfileOptionsType.TORRONO_TEST -> {
                FirebaseAnalytics.getInstance(this).logEvent(
                    "Evnt_Btn_HealthScreen_Torrono",
                    null
                )
            }
            ProgressProfileOptionsType.MEASUREMENTS -> {
                FirebaseAnalytics.getInstance(this).logEvent(
                    "Evnt_Btn_HealthScreen_measurement",
                    null
                )
            }
            ProgressProfileOptionsType.ROCKPORT_TEST -> {
                FirebaseAnalytics.getInstance(this).logEvent(
                    "Evnt_Btn_HealthScreen_RockPort",
                    null
                )
            }
            ProgressProfileOptionsType.COOPER_TEST -> {
                FirebaseAnalytics.getInstance(this).logEvent(
                    "Evnt_Btn_HealthScreen_CooperTest",
                    null
                )
            }
            ProgressProfileOptionsType.FLEXIBILITY_TEST -> {
                FirebaseAnalytics.getInstance(this).logEvent(
                    "Evnt_Btn_HealthScreen_Flexibility",
                    null
                )
            }
            ProgressProfileOptionsType.VO2_TEST -> {
                FirebaseAnalytics.getInstance(this).logEvent(
                    "Evnt_Btn_HealthScreen_TestVO2",
                    null
                )
            }
            ProgressProfileOptionsType.STRENGTH_TEST -> {
                FirebaseAnalytics.getInstance(this).logEvent(
                    "Evnt_Btn_HealthScreen_Strength",
                    null
                )
            }
            ProgressProfileOptionsType.BLOOD_PRESSURE -> {
                FirebaseAnalytics.getInstance(this).logEvent(
                    "Evnt_Btn_HealthScreen_BoodPressure",
                    null
                )
            }
            // FQ_SCORE's only navigation, using goTo's default empty Bundle, so its destination
            // gets no "title" argument; the second pass has no FQ_SCORE branch.
            ProgressProfileOptionsType.FQ_SCORE -> {
                navController.goTo(R.id.nav_to_fit_quest)
            }
            else -> {

            }
        }
        // Navigation pass: every branch builds a fresh Bundle whose "title" comes from
        // getTestTitle. goTo navigates only if the current destination defines the action, so an
        // action missing from the graph leaves the host on its start destination without an error.
        when (args.healthTestArguments.typeHealthTest) {
            ProgressProfileOptionsType.WEIGING_HISTORY -> {
                navController.goTo(
                    destinationId = R.id.nav_to_weiging_history,
                    bundle = Bundle().apply { putString("title", getTestTitle()) }
                )
            }
            ProgressProfileOptionsType.PARQ -> {
                navController.goTo(
                    destinationId = R.id.nav_to_parq_test,
                    bundle = Bundle().apply { putString("title", getTestTitle()) }
                )
            }
            ProgressProfileOptionsType.TRACING -> {
                navController.goTo(
                    destinationId = R.id.nav_to_tracing_test,
                    bundle = Bundle().apply { putString("title", getTestTitle()) }
                )
            }
            ProgressProfileOptionsType.NUTRITIONAL_ANALYSIS -> {
                navController.goTo(
                    destinationId = R.id.nav_to_nutritional_analysis_test,
                    bundle = Bundle().apply { putString("title", getTestTitle()) }
                )
            }
            ProgressProfileOptionsType.TORRONO_TEST -> {
                navController.goTo(
                    destinationId = R.id.nav_to_torrono_test,
                    bundle = Bundle().apply { putString("title", getTestTitle()) }
                )
            }
            ProgressProfileOptionsType.MEASUREMENTS -> {
                navController.goTo(
                    destinationId = R.id.nav_to_measurements_test,
                    bundle = Bundle().apply { putString("title", getTestTitle()) }
                )
            }
            ProgressProfileOptionsType.ROCKPORT_TEST -> {
                navController.goTo(
                    destinationId = R.id.nav_to_rockport_test,
                    bundle = Bundle().apply { putString("title", getTestTitle()) }
                )
            }
            ProgressProfileOptionsType.COOPER_TEST -> {
                navController.goTo(
                    destinationId = R.id.nav_to_cooper_test,
                    bundle = Bundle().apply { putString("title", getTestTitle()) }
                )
            }
            ProgressProfileOptionsType.FLEXIBILITY_TEST -> {
                navController.goTo(
                    destinationId = R.id.nav_to_flexibility_test,
                    bundle = Bundle().apply { putString("title", getTestTitle()) }
                )
            }
            ProgressProfileOptionsType.VO2_TEST -> {
                navController.goTo(
                    destinationId = R.id.nav_to_vO2_test,
                    bundle = Bundle().apply { putString("title", getTestTitle()) }
                )
            }
            ProgressProfileOptionsType.STRENGTH_TEST -> {
                navController.goTo(
                    destinationId = R.id.nav_to_strength_test,
                    bundle = Bundle().apply { putString("title", getTestTitle()) }
                )
            }
            ProgressProfileOptionsType.BLOOD_PRESSURE -> {
                navController.goTo(
                    destinationId = R.id.nav_to_blood_pressure_test,
                    bundle = Bundle().apply { putString("title", getTestTitle()) }
                )
            }
            else -> {

            }
        }
        // Seeds the snackbar trigger. The first five types leave loading at whatever value the
        // view model starts with. The rest copy a repository flag, and a true flag makes
        // observerInfoMessage show the snackbar.
        when (args.healthTestArguments.typeHealthTest) {
            ProgressProfileOptionsType.WEIGING_HISTORY -> {}
            ProgressProfileOptionsType.PARQ -> {}
            ProgressProfileOptionsType.TRACING -> {}
            ProgressProfileOptionsType.NUTRITIONAL_ANALYSIS -> {}
            ProgressProfileOptionsType.TORRONO_TEST -> {}
            ProgressProfileOptionsType.MEASUREMENTS -> {
                // Each getShowInfo* read here pairs with the saveShowInfo* call in the "not show
                // more" handler for the same type.
                viewModel.loading.value =
                    viewModel.healthTestRepository.getShowInfoMeasurements()
            }
            ProgressProfileOptionsType.ROCKPORT_TEST -> {
                viewModel.loading.value =
                    viewModel.healthTestRepository.getShowInfoRockport()
            }
            ProgressProfileOptionsType.COOPER_TEST -> {
                viewModel.loading.value =
                    viewModel.healthTestRepository.getShowInfoCooper()
            }
            ProgressProfileOptionsType.FLEXIBILITY_TEST -> {
                viewModel.loading.value =
                    viewModel.healthTestRepository.getShowInfoFlexibility()
            }
            ProgressProfileOptionsType.VO2_TEST -> {
                viewModel.loading.value =
                    viewModel.healthTestRepository.getShowInfoVo2()
            }
            ProgressProfileOptionsType.STRENGTH_TEST -> {
                viewModel.loading.value =
                    viewModel.healthTestRepository.getShowInfoStrength()
            }
            ProgressProfileOptionsType.BLOOD_PRESSURE -> {
                viewModel.loading.value =
                    viewModel.healthTestRepository.getShowInfoBloodPressure()
            }
            ProgressProfileOptionsType.FQ_SCORE -> {

                // FQ_SCORE both navigates in the first pass and seeds the snackbar here, using the
                // fit-quest flag and strings.
                viewModel.loading.value =
                    viewModel.healthTestRepository.getShowInfoFitQuest()
            }
            else -> {}
        }
        // Done last in onCreate and paired with unregisterReceiver in onDestroy.
        // RECEIVER_NOT_EXPORTED keeps the receiver from being exposed to other apps.
        ContextCompat.registerReceiver(this, backgroundIntentSignOff, IntentFilter("com.Zaltalin.TgApp.SIGN_OFF"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
     * onCreate must have reached its last line. Both cleanups run before super.onDestroy.
     */
    override fun onDestroy() {
        viewModel.loading.removeObserver(observerInfoMessage)
        unregisterReceiver(backgroundIntentSignOff)
        super.onDestroy()
    }

    /**
     * Clearing after super discards everything the framework and fragments just wrote. After a
     * recreation the fragments and the navigation back stack are not restored from it, and
     * onCreate's three passes run again from the graph's start destination.
     */
    override fun onSaveInstanceState(oldInstanceState: Bundle) {
        super.onSaveInstanceState(oldInstanceState)
        oldInstanceState.clear()
    }

    /**
     * Initialised during construction, before onCreate uses it, even though it is declared below.
     * A false value does nothing, so it never hides the snackbar itself. Each true value resets
     * both texts and reattaches the three click listeners.
     */
    private val observerInfoMessage = Observer<Boolean> { showInfo ->
        if (showInfo) {
            // The root is made visible before the bottom-up animation starts so the animation is
            // drawn. The title and message come from the same type the activity was opened with.
            binding.snackbarHealthTest.apply {
                root.visibility = View.VISIBLE
                root.startAnimation(
                    AnimationUtils.loadAnimation(
                        root.context,
                        R.anim.anim_bottom_up
                    )
                )
                // The types without a message here (weighing history, PAR-Q, tracing, nutritional
                // analysis, torrono) never set loading in onCreate, so they fall into the
                // empty-string branch only if loading is set elsewhere.
                tvSnackHealthTestMessage.text =
                    when (args.healthTestArguments.typeHealthTest) {
                        ProgressProfileOptionsType.BLOOD_PRESSURE -> {
                            getString(R.string.txt_info_bloodPressure_message)
                        }
                        ProgressProfileOptionsType.COOPER_TEST -> {
                            getString(R.string.txt_info_cooper_message)
                        }
                        ProgressProfileOptionsType.FLEXIBILITY_TEST -> {
                            getString(R.string.txt_info_flexibility_message)
                        }
                        ProgressProfileOptionsType.FQ_SCORE -> {
                            getString(R.string.txt_info_fit_quest_message)
                        }
                        ProgressProfileOptionsType.MEASUREMENTS -> {
                            getString(R.string.txt_info_measurement_message)
                        }
                        ProgressProfileOptionsType.ROCKPORT_TEST -> {
                            getString(R.string.txt_info_rockport_message)
                        }
                        ProgressProfileOptionsType.STRENGTH_TEST -> {
                            getString(R.string.txt_info_strength_message)
                        }
                        ProgressProfileOptionsType.VO2_TEST -> {
                            getString(R.string.txt_info_vo2_message)
                        }
                        else -> {
                            ""
                        }
                    }
                // WEIGING_HISTORY has a title branch but no message branch, so if loading became
                // true for it the snackbar would show a title over an empty message.
                tvSnackHealthTestTitle.text =
                    when (args.healthTestArguments.typeHealthTest) {
                        ProgressProfileOptionsType.WEIGING_HISTORY -> {
                            getString(R.string.txt_weiging_history_title)
                        }
                        ProgressProfileOptionsType.MEASUREMENTS -> {
                            getString(R.string.txt_info_measurements)
                        }
                        ProgressProfileOptionsType.FLEXIBILITY_TEST -> {
                            getString(R.string.txt_info_title_flexibility)
                        }
                        ProgressProfileOptionsType.COOPER_TEST -> {
                            getString(R.string.txt_info_title_cooper)
                        }
                        ProgressProfileOptionsType.ROCKPORT_TEST -> {
                            getString(R.string.txt_info_title_rockport)
                        }
                        ProgressProfileOptionsType.VO2_TEST -> {
                            getString(R.string.txt_info_title_vo2)
                        }
                        ProgressProfileOptionsType.STRENGTH_TEST -> {
                            getString(R.string.txt_info_title_strength)
                        }
                        ProgressProfileOptionsType.BLOOD_PRESSURE -> {
                            getString(R.string.txt_info_title_blood_pressure)
                        }
                        ProgressProfileOptionsType.FQ_SCORE -> {
                            getString(R.string.txt_info_title_fit_qeust)
                        }
                        else -> {
                            ""
                        }
                    }
                // Close and Understood only hide the snackbar, so its flag is left as it was and
                // the same check can show it again when the activity is next created.
                btnSnackHealthTestClose.setOnClickListener {
                    hideSnackbar()
                }
                btnSnackHealthTestUnderstood.setOnClickListener {
                    hideSnackbar()
                }
                // Hides first, then persists the opt-out. For example, with COOPER_TEST it calls
                // saveShowInfoCooper, while types with no branch here, such as PARQ, only hide.
                btnSnackHealthTestNotShowMore.setOnClickListener {
                    hideSnackbar()
                    when (args.healthTestArguments.typeHealthTest) {
                        ProgressProfileOptionsType.MEASUREMENTS -> {
                            viewModel.healthTestRepository.saveShowInfoMeasurement()
                        }
                        ProgressProfileOptionsType.COOPER_TEST -> {
                            viewModel.healthTestRepository.saveShowInfoCooper()
                        }
                        ProgressProfileOptionsType.FLEXIBILITY_TEST -> {
                            viewModel.healthTestRepository.saveShowInfoFlexibility()
                        }
                        ProgressProfileOptionsType.ROCKPORT_TEST -> {
                            viewModel.healthTestRepository.saveShowInfoRockport()
                        }
                        ProgressProfileOptionsType.VO2_TEST -> {
                            viewModel.healthTestRepository.saveShowInfoVo2()
                        }
                        ProgressProfileOptionsType.STRENGTH_TEST -> {
                            viewModel.healthTestRepository.saveShowInfoStrength()
                        }
                        ProgressProfileOptionsType.BLOOD_PRESSURE -> {
                            viewModel.healthTestRepository.saveShowInfoBloodPressure()
                        }
                        ProgressProfileOptionsType.FQ_SCORE -> {
                            viewModel.healthTestRepository.saveShowInfoFitQuest()
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }

    /**
     * Shared by all three snackbar buttons. It leaves loading unchanged, so the snackbar reappears
     * only when loading is assigned true again. Visibility is set to GONE right after the
     * bottom-down animation is started.
     */
    fun hideSnackbar() {
        binding.snackbarHealthTest.root.apply {
            this.startAnimation(
                AnimationUtils.loadAnimation(
                    this.context,
                    R.anim.anim_bottom_down
                )
            )
            visibility = View.GONE
        }
    }

    // Navigates only when the current destination offers the given action.
    private fun NavController.goTo(destinationId: Int, bundle: Bundle = Bundle()) {
        // A null currentDestination also skips navigation. Checking getAction first avoids the
        // IllegalArgumentException that navigate throws for an action the current destination, or
        // its parent graph, does not define.
        if (currentDestination?.getAction(destinationId) != null) {
            navigate(destinationId, bundle, null)
        }
    }

    /**
     * A non-null nameTest from the arguments always wins, even when it is empty; only a null falls
     * back to the per-type resource. For example, nameTest null with COOPER_TEST gives
     * txt_cooper_title.
     */
    private fun getTestTitle(): String {
        return args.healthTestArguments.nameTest ?: when (args.healthTestArguments.typeHealthTest) {
            ProgressProfileOptionsType.WEIGING_HISTORY -> {
                getString(R.string.txt_weiging_history_title)
            }
            ProgressProfileOptionsType.PARQ -> {
                getString(R.string.txt_parq_test_title)
            }
            ProgressProfileOptionsType.TRACING -> {
                getString(R.string.txt_tracing_test_title)
            }
            ProgressProfileOptionsType.NUTRITIONAL_ANALYSIS -> {
                getString(R.string.txt_nutritional_analysis_title)
            }
            ProgressProfileOptionsType.TORRONO_TEST -> {
                getString(R.string.txt_torrono_title)
            }
            ProgressProfileOptionsType.MEASUREMENTS -> {
                getString(R.string.txt_measurements_title)
            }
            ProgressProfileOptionsType.ROCKPORT_TEST -> {
                getString(R.string.txt_rockport_title)
            }
            ProgressProfileOptionsType.COOPER_TEST -> {
                getString(R.string.txt_cooper_title)
            }
            ProgressProfileOptionsType.FLEXIBILITY_TEST -> {
                getString(R.string.txt_flexibility_title)
            }
            ProgressProfileOptionsType.VO2_TEST -> {
                getString(R.string.txt_vO2_title)
            }
            ProgressProfileOptionsType.STRENGTH_TEST -> {
                getString(R.string.txt_strength_title)
            }
            ProgressProfileOptionsType.BLOOD_PRESSURE -> {
                getString(R.string.txt_blood_pressure_title)
            }
            ProgressProfileOptionsType.FQ_SCORE -> {
                getString(R.string.txt_fit_score_title)
            }
        }
    }
}
