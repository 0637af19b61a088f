/*
 * Shows the loyalty points screen for the selected center. Each resume puts up the loader and asks
 * the view model for points. LiveData observers registered in onViewCreated then swap the loader
 * for content or hide it. Points and externalApp emissions both reach centerObserver, which hides
 * the loader and shows the content with the center name for a non-null value. An errorMessage
 * emission hides the loader, and a non-null one hides the content too. The redeem button's
 * visibility tracks whether points is null.
 */
package app.wallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.callbacks.FragmentCallbackHandler
import app.questionnaire2.HeaderData
import app.settings.ClickListener
import app.settings.FragmentObserver
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fitnessone.R
import databinding.FragmentLoyaltyBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import loyalty.LoyaltyViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoyaltyFragment : Fragment() {
    /**
     * Resolved by Koin on first access; its centersRepository supplies the center name shown in
     * the header text.
     */
    val viewModel: LoyaltyViewModel by viewModel()

    /**
     * Null points hide the redeem button entirely; any non-null value, zero included, shows it.
     */
    private val pointsObserver = Observer<Int?> { value ->
        binding.btnWalletRedeemPoints.visibility = if (value == null) View.GONE else View.VISIBLE
    }

    /**
     * Typed Any? so the same instance can observe both externalApp and points. The center name is
     * re-read from the repository on every emission, so it picks up a selection made after
     * onViewCreated.
     */
    private val centerObserver = Observer<Any?> { center ->
        binding.frameLoading.visibility = View.GONE
        if (center != null) {
            binding.frameContent.visibility = View.VISIBLE
            binding.tvWalletCenterLoyalty.text = getString(
                R.string.txt_loyalty_center_name,
                viewModel.centersRepository.getSelectedCenterName()
            )
        } else {
            binding.frameContent.visibility = View.GONE
        }
    }

    /**
     * A null error leaves content visibility untouched, so content is only ever made visible by
     * centerObserver.
     */
    private val detailsObserver = Observer<String?> { error ->
        binding.frameLoading.visibility = View.GONE
        if (error != null) {
            binding.frameContent.visibility = View.GONE
        }
    }

    private val redeemClickListener = View.OnClickListener {
        lifecycleScope.launch(Dispatchers.Main) {
            findNavController().navigate(
                directions = LoyaltyFragmentDirections.actionNavigateToRedeemFragment()
            )
        }
    }

    /**
     * Assigned in onCreateView; the observers and onResume read it, so using it before the view
     * exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentLoyaltyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per fragment instance, not on each resume or view recreation.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("Evnt_Tab_LoyaltyScreen_Puntos", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoyaltyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvWalletCenterLoyalty.text = getString(
            R.string.txt_loyalty_center_name,
            viewModel.centersRepository.getSelectedCenterName()
        )
        // Observers are tied to viewLifecycleOwner, so they stop receiving values once the view is
        // destroyed and the binding is stale.
        viewModel.externalApp.observe(viewLifecycleOwner, centerObserver)
        viewModel.externalApp.observe(viewLifecycleOwner, HeaderData(this, 17))
        viewModel.points.observe(viewLifecycleOwner, pointsObserver)
        viewModel.points.observe(viewLifecycleOwner, centerObserver)
        viewModel.points.observe(viewLifecycleOwner, FragmentObserver(this, 12))
        viewModel.errorMessage.observe(viewLifecycleOwner, detailsObserver)
        viewModel.errorMessage.observe(viewLifecycleOwner, FragmentCallbackHandler(this, 19))
        binding.btnWalletRedeemPoints.setOnClickListener(ClickListener(this, 19))
    }

    /**
     * Each resume hides the content and shows the loader before refetching. Observers undo this
     * when the points or errorMessage emit.
     */
    override fun onResume() {
        super.onResume()
        binding.frameContent.visibility = View.GONE
        binding.frameLoading.visibility = View.VISIBLE
        viewModel.getPoints()
    }

    override fun onDestroyView() {
        viewModel.points.removeObserver(pointsObserver)
        viewModel.externalApp.removeObserver(centerObserver)
        viewModel.errorMessage.removeObserver(detailsObserver)
        super.onDestroyView()
    }
}
