package com.zalnerix.healthtest.ui.fragments.parq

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
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fitnessone.R
import databinding.FragmentParQBinding
import dispatch.CallbackDispatcher
import app.data.model.HeaderListener
import parqargs.ParQFragmentArgs
import u3.h_2
import u3.o_2
import app.healthtest.viewmodel.ParQViewModel
import app.healthtest.viewmodel.RequestParQTestCoroutine

class ParQFragment : Fragment(), HeaderListener {

    companion object {
        private const val INITIAL_STATE = 0
    }

    private lateinit var binding: FragmentParQBinding
    private val viewModel: ParQViewModel by run {
        val ownerProducer: () -> n0_2 = { this }
        val koinScope = l2.d_2.E(this)
        k_2.Z(
            this,
            ParQViewModel::class,
            { ownerProducer().X() },
            { l2.d_2.F(ownerProducer(), ParQViewModel::class, null, null, null, koinScope) }
        )
    }
    private lateinit var navController: o_2
    private val navArgs by h_2(ParQFragmentArgs::class) {
        A ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun s1(savedInstanceState: Bundle?) {
        super.s1(savedInstanceState)
        // Logs the screen view event
        val analytics = FirebaseAnalytics.getInstance(Q1()).a
        a2.b_2.c(analytics, analytics, null, "View_Health_Parq", null, false)
    }

    private val observer = CallbackDispatcher(this, 16)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view is inflated without a parent, so its layout params come from the layout file
        // alone; the fragment attaches the returned root itself.
        val view = inflater.inflate(R.layout.fragment_par_q, null, false)
        // missingId tracks the view being looked up, so the exception below names the first
        // required child that was not found.
        var missingId = R.id.frame_loading
        val frameLoading = k_2.f0(view, R.id.frame_loading) as FrameLayout?
        if (frameLoading != null) {
            missingId = R.id.progressBar_loading
            if ((k_2.f0(view, R.id.progressBar_loading) as ProgressBar?) != null) {
                missingId = R.id.rv_par_q
                val rvParQ = k_2.f0(view, R.id.rv_par_q) as RecyclerView?
                if (rvParQ != null) {
                    // The root is cast to CoordinatorLayout, so the layout's top-level element
                    // must be one or this throws ClassCastException.
                    binding = FragmentParQBinding(view as CoordinatorLayout, frameLoading, rvParQ, 0)
                    return binding.root
                }
            }
        }
        // Reached only when a required child is absent; inflation never returns a partly bound
        // layout.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun G1(view: View) {
        navController = nc.a_2.A(view)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(Y0())
        }
        // The observer is tied to the view lifecycle owner, so updates stop when the view is
        // destroyed even if the fragment lives on.
        viewModel.parQLiveData.e(j1(), observer)
        // Loads the PAR-Q test in the view model's scope
        val parQViewModel = viewModel
        // The request runs in the view model's scope, so it is not cancelled when the view is
        // recreated and may run again on each view creation.
        sq.g_2.d(a2.e_2.E(parQViewModel), null, 0, RequestParQTestCoroutine(parQViewModel, null), 3)
    }

    override fun onBack() {
        navController.f()?.let { currentDestination ->
            if (R.id.parq_fragment == currentDestination.C) {
                navController.j(
                    R.id.nav_to_settings, null, null
                )
            }
        }
    }

    override fun v1() {
        // The observer is removed before the superclass teardown so no callback reaches a
        // destroyed binding.
        viewModel.parQLiveData.i(observer)
        super.v1()
    }

    override fun onRetry() {
        // Retrying closes the whole hosting activity; the activity may be absent, in which case
        // nothing happens.
        W0()?.finish()
    }

}
