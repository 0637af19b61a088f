/*
 * Shows the health progress tab. It offers a link-to-health-app card when Google Fit access is
 * missing, and five fit data blocks when access is granted; the last registered weight is shown in
 * both cases. The view model's three LiveData streams feed observers that are attached in
 * onViewCreated and detached in onDestroyView. Each onResume checks the Fit permission again,
 * switches which blocks are visible and, when access is allowed, starts today's step and
 * active-time reads, whose callbacks report to the view model.
 */
package app.callbacks

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.binding.center.CenterContentBinding
import app.format.DateUtils
import app.format.FitDataReader
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.callback.DispatchCallback
import app.profile.photo2.FitAggregateCallback
import app.profile.photo2.FitDataCallback
import app.profile.photo2.ProfileProgressViewModel
import com.zalnerix.common.entities.api.home.CurrentWeightData
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fitnessone.R
import googlefit.FitPermissionHelper
import numbers.PriceFormatter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

class ProfileProgressTabFragment : Fragment() {

    /* Private variables */
    val viewModel: ProfileProgressViewModel by viewModel()
    /**
     * The second-row card and, when Fit is not linked, the toolbar card share this handler.
     */
    private val onCardClickListener = ProfileClickListener(this, 0)
    private val primaryStateObserver = DispatchCallback(this, 26)
    /**
     * Shows the weight formatted by PriceFormatter together with its short date; a null value
     * clears the text rather than leaving the previous weight on screen.
     */
    private val secondaryStateObserver = Observer<CurrentWeightData?> {
        binding.footerBinding.nameText.text =
            if (it == null) "" else getString(R.string.txt_last_weight, PriceFormatter.format(it.weight), with(DateUtils) { it.dateScale.formatShortDate(requireContext()) })
    }
    private val tertiaryStateObserver = FragmentCallbackHandler(this, 1)

    companion object {
        const val INITIAL_STATE = 0
    }

    /* ViewBinding */
    lateinit var binding: CenterContentBinding

    /* Variables */
    lateinit var navController: NavController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View {
        // The layout is not attached to container here. Because binding is lateinit, any use of it
        // before this point throws.
        binding = CenterContentBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // findNavController throws IllegalStateException when no controller is found yet; the
        // retry after 500 ms is skipped if the view is gone by then.
        try { navController = Navigation.findNavController(view)
        } catch (exception: IllegalStateException) {
            /* The navigation graph may not be attached yet, so retry later */
            Handler(Looper.getMainLooper()).postDelayed({ this.view?.let { navController = Navigation.findNavController(it) } }, 500) }

        /* UI components */
        (binding.secondRowBinding.textView as TextView).text = getString(R.string.txt_register_new_weight)
        (binding.firstRowBinding.textView as TextView).text = getString(R.string.txt_record_my_weight)
        // The toolbar card is the link-to-health-app prompt; onResume decides whether it is shown.
        binding.toolbarBinding.nameText.text = getString(R.string.btn_txt_link_to_health_app)
        (binding.toolbarBinding.iconView as ImageView).setImageResource(R.drawable.ic_heart)

        /* Listeners */
        /* Listener To get the result from observers and apply changes */
        this.viewModel.progressProfileData.observe(viewLifecycleOwner, primaryStateObserver)
        // These observers are tied to viewLifecycleOwner, so they stop receiving updates once the
        // view is destroyed.
        this.viewModel.currentWeightData.observe(viewLifecycleOwner, secondaryStateObserver)
        this.viewModel.appFitData.observe(viewLifecycleOwner, tertiaryStateObserver)

        /* Listeners to interactuate with card views */
        (binding.secondRowBinding.cardView as View).setOnClickListener(onCardClickListener)
        // The footer icon and the second-row card use ProfileClickListener with different numbers,
        // while the first-row card goes through ClickDispatcher.
        binding.footerBinding.iconView.setOnClickListener(ProfileClickListener(this, 1))
        (binding.firstRowBinding.cardView as View).setOnClickListener(ClickDispatcher(this, 1))

        /* Request the health progress options */
        this.viewModel.viewModelScope.launch { viewModel.requestOptionsHealthProgress() }
    }

    /**
     * The View_Health event is logged once each time the fragment is created, not on every return
     * to the tab.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /* Log Firebase Event */
        FirebaseAnalytics.getInstance(requireContext()).apply {
            logEvent("View_Health", null)
        }
    }

    override fun onDestroyView() {
        // Detaches the same observer instances attached in onViewCreated; each observer field is
        // created once per fragment and is re-attached when the view is recreated.
        this.viewModel.progressProfileData.removeObserver(primaryStateObserver)
        this.viewModel.currentWeightData.removeObserver(secondaryStateObserver)
        this.viewModel.appFitData.removeObserver(tertiaryStateObserver)
        super.onDestroyView()
    }

    /**
     *  Called again when the user comes back from another screen.
     *
     *  Checks whether the user already linked the Google
     *  account; if so the fit data items are shown and read,
     *  otherwise they are hidden and the link option is shown
     */
    override fun onResume() {
        super.onResume()

        /* Check the permission to read Fit data */
        val googleSignInAccount = FitPermissionHelper(this).getAccount()
        // The account returned by FitPermissionHelper is checked against the shared
        // fitnessOptions, and the result chooses between the data view and the link prompt.
        if (GoogleSignIn.hasPermissions(googleSignInAccount, FitPermissionHelper.fitnessOptions)) {
            /* The user already linked the Google account */
            binding.toolbarBinding.root.visibility = View.GONE
            binding.apply {
                contactsBlock.root.visibility = View.VISIBLE
                pricesBlock.root.visibility = View.VISIBLE
                infoBlock.root.visibility = View.VISIBLE
                scheduleBlock.root.visibility = View.VISIBLE
                reviewsBlock.root.visibility = View.VISIBLE
            }
            // Labels the blocks, then reads steps and active time for the current date (new
            // Date()), each reported to the view model through its own callback type.
            bindProgressItems()
            this.viewModel.checkKeyFlow()
            FitDataReader.readSteps(
                context = this.viewModel.context,
                date = Date(),
                callback = FitDataCallback(this.viewModel)
            )
            FitDataReader.readActiveTime(
                context = this.viewModel.context,
                date = Date(),
                callback = FitAggregateCallback(this.viewModel)
            )
        } else {

            // When Fit is not linked, the data blocks are hidden and the toolbar card becomes the
            // tap target, using onCardClickListener.
            binding.apply {
                contactsBlock.root.visibility = View.GONE
                pricesBlock.root.visibility = View.GONE
                infoBlock.root.visibility = View.GONE
                scheduleBlock.root.visibility = View.GONE
                reviewsBlock.root.visibility = View.GONE

                (toolbarBinding.cardView as View).setOnClickListener(onCardClickListener)
                toolbarBinding.root.visibility = View.VISIBLE
            }
        }

        /* Request the last registered weight */
        this.viewModel.viewModelScope.launch { viewModel.requestLastWeightData() }
    }

    /**
     *  Sets the icon and the title of each fit data item
     */
    fun bindProgressItems() {
        // Pairs each block with one metric: contactsBlock shows active time, scheduleBlock
        // calories, pricesBlock distance, infoBlock heart rate and reviewsBlock steps. It is
        // called from onResume and through ProgressRefreshCallback.
        binding.apply {
            contactsBlock.apply {
                ivInfoAppFitIcon.setImageResource(R.drawable.ic_clock)
                tvInfoAppFitTitle.text = getString(R.string.txt_time_active)
            }
            scheduleBlock.apply {
                ivInfoAppFitIcon.setImageResource(R.drawable.ic_calories)
                tvInfoAppFitTitle.text = getString(R.string.txt_consumed_calories)
            }
            pricesBlock.apply {
                ivInfoAppFitIcon.setImageResource(R.drawable.ic_distance)
                tvInfoAppFitTitle.text = getString(R.string.txt_distance_traveled)
            }
            infoBlock.apply {
                ivInfoAppFitIcon.setImageResource(R.drawable.ic_heart_fit)
                tvInfoAppFitTitle.text = getString(R.string.txt_heart_rate)
            }
            reviewsBlock.apply {
                ivInfoAppFitIcon.setImageResource(R.drawable.ic_steps)
                tvInfoAppFitTitle.text = getString(R.string.txt_you_take_today)
            }
        }
    }
}
