/*
 * Shows the legal terms step of login, sends the user's acceptance through
 * TermsConditionsViewModel and then moves on to the main activity. onCreateView builds a
 * GuidelineRecyclerBinding around the terms content and the accept button. onViewCreated sets the
 * header texts, registers three observers on the view model's LiveData and finally asks it to load
 * the screen data. A true lopdResult makes the view model route, and its navigationEvent opens the
 * induction or home screen in the hosting LoginActivity. onDestroyView unregisters the same
 * observer instances.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBindings
import app.binding.LoginTermsBinding
import app.binding2.GuidelineRecyclerBinding
import app.format.LoadingUtil as ChildPagerAdapter
import app.login.TermsCheckedChangeListener
import app.login.TermsClickListener
import app.navigation.NavigationDestination
import app.observers.CallbackDispatcher
import app.onboarding.LoginScreen
import com.proyecto.fitnessone.R
import login.viewmodel.TermsConditionsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TermsConditionsFragment : Fragment() {

    /**
     * The JVM name is changed because the property getter would otherwise be named getViewModel
     * and clash with the explicit getViewModel function below.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel by viewModel<TermsConditionsViewModel>()
    private var viewBinding: NavController? = null
    lateinit var pagerAdapter: ChildPagerAdapter
    lateinit var binding: GuidelineRecyclerBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding = view.findNavController()
        // Assigned before the observers are registered, because uiStateObserver calls hide on it
        // for every result.
        pagerAdapter = ChildPagerAdapter(childFragmentManager)
        (binding.titleText as LoginTermsBinding).toolbar.toolbarBinding.ivBack.setOnClickListener {
            viewBinding?.navigateUp()
        }
        (binding.titleText as LoginTermsBinding).headerComponent.headerDoubleTextBinding.subtitleView.text =
            getString(R.string.txt_now)
        (binding.titleText as LoginTermsBinding).headerComponent.headerDoubleTextBinding.titleView.text =
            getString(R.string.txt_legal_roll)

        viewModel.errorMessage.observe(viewLifecycleOwner, urlObserver)
        viewModel.lopdResult.observe(viewLifecycleOwner, uiStateObserver)
        viewModel.navigationEvent.observe(viewLifecycleOwner, eventObserver)

        // The general terms must be accepted before the accept button sends the choices.
        (binding.titleText as LoginTermsBinding).switchTermsGeneral.setOnCheckedChangeListener(TermsCheckedChangeListener(this, 0))
        (binding.guideline as Button).setOnClickListener(TermsClickListener(this, 1))
        // Called last, once the observers are attached and pagerAdapter exists.
        viewModel.loadViewData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_terms_conditions, container, false)

        // Looks up a child of the inflated layout and fails with the missing view's resource name.
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val button = findRequired<Button>(R.id.btn_login_terms_conditions)
        // The terms content is an included layout, so it is bound with its own LoginTermsBinding.
        val content = LoginTermsBinding.bind(findRequired<View>(R.id.content_terms_conditions))
        val layoutButtons = findRequired<LinearLayout>(R.id.layout_buttons)
        binding = GuidelineRecyclerBinding(
            view as ConstraintLayout,
            button,
            content,
            layoutButtons,
            2
        )
        return binding.root
    }

    /**
     * The observer fields are reused if the view is recreated, and LiveData rejects one observer
     * attached to two different lifecycle owners. Detaching them here from the old
     * viewLifecycleOwner avoids that.
     */
    override fun onDestroyView() {
        viewModel.lopdResult.removeObserver(uiStateObserver)
        viewModel.errorMessage.removeObserver(urlObserver)
        viewModel.navigationEvent.removeObserver(eventObserver)
        super.onDestroyView()
    }

    /** The acceptance's outcome: accepted terms lead on (induction or home), a failure says so. */
    private val uiStateObserver = Observer<Boolean?> { accepted ->
        pagerAdapter.hide()
        // Null counts as failure just like false, so only an explicit true leads on.
        if (accepted == true) {
            viewModel.routeNavigation()
        } else {
            Toast.makeText(requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
        }
    }

    /** The center's data policy link, set in the general terms text (CallbackDispatcher kind 2). */
    @Suppress("UNCHECKED_CAST")
    private val urlObserver = CallbackDispatcher(this, 2) as Observer<String?>

    /**
     * Null and any other destination are ignored. The casts require the fragment to be hosted by
     * LoginActivity.
     */
    private val eventObserver = Observer<NavigationDestination?> {
        when (it) {
            NavigationDestination.INDUCTION -> (activity as LoginActivity).openMainActivity(LoginScreen.INDUCTION)
            NavigationDestination.HOME -> (activity as LoginActivity).openMainActivity(LoginScreen.HOME)
            else -> Unit
        }
    }

    /**
     * Exposes the injected view model to code outside the fragment.
     */
    fun getViewModel(): TermsConditionsViewModel = viewModel

    companion object {
        const val DEFAULT_CODE = 0
    }

}
