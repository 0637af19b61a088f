package com.zalnerix.healthtest.ui.fragments.rockport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.k_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.n0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.CallbackDispatcher
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fitnessone.R
import databinding.FragmentRockportTestBinding
import app.data.model.HeaderListener
import rockportargs.RockportTestFragmentArgs
import u3.h_2
import u3.o_2
import app.healthtest.viewmodel.HealthTestViewModel
import viewmodel.RequestRockportTestCoroutine

class RockportTestFragment : Fragment(), HeaderListener {

    companion object {
        private const val INITIAL_STATE = 0
    }

    lateinit var binding: FragmentRockportTestBinding
    private val viewModel: HealthTestViewModel by run {
        val ownerProducer: () -> n0_2 = { this }
        val koinScope = l2.d_2.E(this)
        k_2.Z(
            this,
            HealthTestViewModel::class,
            { ownerProducer().X() },
            { l2.d_2.F(ownerProducer(), HealthTestViewModel::class, null, null, null, koinScope) }
        )
    }
    private lateinit var navController: o_2
    val navArgs by h_2(RockportTestFragmentArgs::class) {
        A ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun s1(savedInstanceState: Bundle?) {
        super.s1(savedInstanceState)
        // Logs the screen view event
        val analytics = FirebaseAnalytics.getInstance(Q1()).a
        a2.b_2.c(analytics, analytics, null, "View_Health_RockPort", null, false)
    }

    private val observer = CallbackDispatcher(this, 18)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and attachToRoot false; the fragment manager adds the returned
        // root to the container.
        val view = inflater.inflate(R.layout.fragment_rockport_test, null, false)
        // Each lookup first records its ID here, so the error below reports exactly which required
        // view was missing.
        var missingId = R.id.frame_loading
        val frameLoading = k_2.f0(view, R.id.frame_loading) as FrameLayout?
        if (frameLoading != null) {
            missingId = R.id.progressBar_loading
            if ((k_2.f0(view, R.id.progressBar_loading) as ProgressBar?) != null) {
                missingId = R.id.rv_rockport_test
                val rvRockportTest = k_2.f0(view, R.id.rv_rockport_test) as RecyclerView?
                if (rvRockportTest != null) {
                    // The layout root must be a CoordinatorLayout or the cast throws; the binding
                    // holds the loading frame and the list.
                    binding = FragmentRockportTestBinding(view as CoordinatorLayout, frameLoading, rvRockportTest, 1)
                    return binding.root
                }
            }
        }
        // Only reached when one of the three required views is absent, turning a silent null into
        // a named failure.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun G1(view: View) {
        navController = nc.a_2.A(view)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(Y0())
        }
        // Results are observed with the view lifecycle owner, so the observer detaches with the
        // view rather than the fragment.
        viewModel.results.e(j1(), observer)
        // Loads the Rockport test in the view model's scope
        val healthTestViewModel = viewModel
        // The context is read here because Q1 must run while the fragment is attached; the
        // coroutine gets it passed in.
        val context = Q1()
        // Launched in the view model's scope so the request outlives view recreation, but it
        // starts again each time the view is created.
        sq.g_2.d(
            a2.e_2.E(healthTestViewModel), null, 0,
            RequestRockportTestCoroutine(healthTestViewModel, context, null), 3
        )
    }

    override fun onBack() {
        navController.f()?.let { currentDestination ->
            if (R.id.rockport_fragment == currentDestination.C) {
                navController.j(
                    R.id.nav_to_settings, null, null
                )
            }
        }
    }

    override fun v1() {
        // The observer is removed explicitly before the superclass teardown so results arriving
        // afterwards never reach the old views.
        viewModel.results.i(observer)
        super.v1()
    }

    override fun onRetry() {
        // Retry ends the hosting activity; with no activity attached the call is skipped.
        W0()?.finish()
    }

}
