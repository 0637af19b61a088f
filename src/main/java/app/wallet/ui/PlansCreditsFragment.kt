/*
 * Shows wallet plan and credit info. Each resume shows the loader and calls getWalletInfo.
 * plansObserver on walletData then ends loading and shows the content for non-null data, or leaves
 * it hidden for null. The manage-plans button and a second walletData observer are wired to this
 * fragment in onViewCreated.
 */
package app.wallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.questionnaire2.FragmentClickListener
import app.settings.FragmentObserver
import databinding.FragmentPlansCreditsBinding
import loyalty.PlansCreditsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlansCreditsFragment : Fragment() {
    val viewModel: PlansCreditsViewModel by viewModel()

    /**
     * Any emission, null included, ends the loading state, so an empty result leaves the area
     * blank rather than stuck loading.
     */
    private val plansObserver = Observer<Any?> { walletData ->
        fragmentBinding.frameLoading.visibility = View.GONE
        fragmentBinding.frameContent.visibility = when (walletData) {
            null -> View.GONE
            else -> View.VISIBLE
        }
    }

    lateinit var fragmentBinding: FragmentPlansCreditsBinding

    /**
     * Holds the NavController found from the fragment's view in onViewCreated; it is not the view
     * binding.
     */
    private lateinit var binding: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentBinding = FragmentPlansCreditsBinding.inflate(layoutInflater)
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = view.findNavController()
        fragmentBinding.btnWalletManagePlans.setOnClickListener(FragmentClickListener(this, 15))
        viewModel.walletData.observe(viewLifecycleOwner, plansObserver)
        viewModel.walletData.observe(viewLifecycleOwner, FragmentObserver(this, 13))
    }

    override fun onResume() {
        super.onResume()
        // Reset before fetching so content from a previous visit stays hidden until walletData
        // emits again.
        fragmentBinding.frameContent.visibility = View.GONE
        fragmentBinding.frameLoading.visibility = View.VISIBLE
        viewModel.getWalletInfo()
    }

    override fun onDestroyView() {
        viewModel.walletData.removeObserver(plansObserver)
        super.onDestroyView()
    }
}
