/*
 * Shows exercise details in a RecyclerView inside a ConfirmationDialogBinding layout.
 * onViewCreated sets up the list, observes two LiveData values from the view model, connects the
 * primary button, hides the secondary one and starts BraroViaDataLoader on the main dispatcher.
 * The SerieListener callbacks show a not-editable dialog when a serie is removed, go back when one
 * is cancelled, and do nothing when one is edited. Lifecycle callbacks pause the header's player
 * in onPause and release it in onDestroyView.
 */
package com.zalnerix.training.obsalin.fragment

import app.obsalin.ui.BraroViaAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animations.LayoutAnimations
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.series.BraroVia
import app.binding2.ConfirmationDialogBinding
import app.dialog.ConfirmationDialogData
import app.dialog.ConfirmationDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import training.listeners.SerieListener
import app.observers.CallbackDispatcher
import org.koin.androidx.viewmodel.ext.android.viewModel
import obsalin.BraroViaDataLoader
import obsalin.ObsaLinExerciseDetailsFragmentArgs
import app.settings.ClickListener
import app.settings.FragmentObserver
import app.obsalin.viewmodel.ObsaLinAssignRoutineViewModel

class ObsaLinExerciseDetailsFragment : Fragment(), SerieListener {

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ConfirmationDialogBinding
    /**
     * While this is null, the safe calls in onPause and onDestroyView skip the header player.
     */
    var presenter: BraroViaAdapter? = null
    var navigationHelper: NavController? = null
    val args: ObsaLinExerciseDetailsFragmentArgs by navArgs()
    val obsaLinViewModel: ObsaLinAssignRoutineViewModel by viewModel()
    /**
     * Stored as fields so the same instances passed to observe can be removed in onDestroyView.
     */
    private val dataObserver = CallbackDispatcher(this, 18)
    private val messageObserver = FragmentObserver(this, 6)

    override fun onSerieRemoved() {
        val bundle = ConfirmationDialogData(
            getString(R.string.txt_cannot_edit_unassigned),
            getString(R.string.txt_ok),
        )
        val dialog = ConfirmationDialogFragment()

        dialog.args = bundle

        // The tag lets this dialog be found again through childFragmentManager.
        dialog.show(childFragmentManager, "NOT_EDITABLE_PRESSED_DIALOG")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.navigationHelper = Navigation.findNavController(view)

        (binding.contentView as RecyclerView).setHasFixedSize(true)
        (binding.contentView as RecyclerView).layoutManager = LinearLayoutManager(requireContext())

        // Both observers are tied to viewLifecycleOwner, so they also stop when the view is
        // destroyed.
        obsaLinViewModel.planChangeLiveData.observe(viewLifecycleOwner, messageObserver)
        obsaLinViewModel.routineAssignedLiveData.observe(viewLifecycleOwner, dataObserver)
        (binding.primaryButton as Button).setOnClickListener(ClickListener(this, 13))
        (binding.secondaryButton as FrameLayout).visibility = View.GONE

        CoroutineScope(Dispatchers.Main).launch {
            with(BraroViaDataLoader(this@ObsaLinExerciseDetailsFragment)) { loadBraroViaData() }
        }

        LayoutAnimations.startLayoutAnimation(
            binding.contentView as RecyclerView,
            "binding.recyclerObsaLinContent",
            R.anim.anim_fade_in,
            0,
        )
    }

    override fun onSerieCancelled() {
        // Does nothing if the fragment is not attached to an activity.
        activity?.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // Uses the fragment's own layoutInflater and ignores the inflater and container
        // parameters.
        binding = ConfirmationDialogBinding.inflate2(layoutInflater)

        return binding.rootView as CoordinatorLayout
    }

    override fun onDestroyView() {
        obsaLinViewModel.routineAssignedLiveData.removeObserver(dataObserver)
        obsaLinViewModel.planChangeLiveData.removeObserver(messageObserver)

        // The header's player is released here while the view still exists, before
        // super.onDestroyView.
        presenter?.headerHolder?.let { holder ->
            holder.binding.playerComponent.release()
        }

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // Only pauses playback; the player stays allocated until onDestroyView releases it.
        presenter?.headerHolder?.let { holder ->
            holder.binding.playerComponent.player.playWhenReady = false
        }
    }

    /**
     * Left empty, so an edited serie has no effect on this screen.
     */
    override fun onSerieEdited(braroVia: BraroVia) {
    }
}
