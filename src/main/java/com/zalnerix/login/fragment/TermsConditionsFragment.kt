package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBindings
import app.binding.LoginTermsBinding
import app.binding2.GuidelineRecyclerBinding
import app.format.LoadingUtil as ChildPagerAdapter
import com.proyecto.fitnessone.R
import login.viewmodel.TermsConditionsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TermsConditionsFragment : Fragment() {

    private val viewModel by viewModel<TermsConditionsViewModel>()
    private var viewBinding: NavController? = null
    private lateinit var pagerAdapter: ChildPagerAdapter
    lateinit var binding: GuidelineRecyclerBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding = view.findNavController()
        pagerAdapter = ChildPagerAdapter(childFragmentManager)
        (binding.titleText as LoginTermsBinding).toolbar.toolbarBinding.btnBack.setOnClickListener {
            viewBinding?.navigateUp()
        }
        (binding.titleText as LoginTermsBinding).headerComponent.headerDoubleTextBinding.txtSubtitle.text =
            getString(R.string.txt_now)
        (binding.titleText as LoginTermsBinding).headerComponent.headerDoubleTextBinding.txtTitle.text =
            getString(R.string.txt_legal_roll)

        // Observers are tied to viewLifecycleOwner so they stop when the view goes away; the
        // explicit removal in onDestroyView also detaches them before the view is torn down.
        viewModel.errorMessage.observe(viewLifecycleOwner, urlObserver)
        viewModel.lopdResult.observe(viewLifecycleOwner, uiStateObserver)
        viewModel.navigationEvent.observe(viewLifecycleOwner, eventObserver)

        (binding.titleText as LoginTermsBinding).switchTermsGeneral.setOnCheckedChangeListener { _, value ->
            viewModel.dataPolicyCheckedChange(value)
        }
        (binding.guideline as Button).setOnClickListener {
            viewBinding?.navigate(TermsConditionsFragmentDirections.termsToSignUp())
        }
        // Loading starts only after all three observers are registered, so results posted by the
        // view model have a view to update.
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
        // The terms content is an included layout, bound on its own and stored as the title part
        // of the outer binding.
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

    override fun onDestroyView() {
        viewModel.lopdResult.removeObserver(uiStateObserver)
        viewModel.errorMessage.removeObserver(urlObserver)
        viewModel.navigationEvent.removeObserver(eventObserver)
        super.onDestroyView()
    }

    private val uiStateObserver = Observer<UiState<WisconsinLevel?>> { model ->
        if (model is UiState.Loaded) model.data?.run {
            when (this) {
                // In these two levels the general-terms switch and its label are hidden.
                WisconsinLevel.PRIVACY_AND_TERMS,
                WisconsinLevel.ONLY_ONE_PRIVACY -> {
                    (binding.titleText as LoginTermsBinding).switchTermsGeneral.visibility = View.GONE
                    (binding.titleText as LoginTermsBinding).txtGeneralTerms.visibility = View.GONE
                }
                else -> Unit
            }
        }
    }

    private val urlObserver = Observer<String?> { model ->
        if (model.isNullOrEmpty()) {
            (binding.titleText as LoginTermsBinding).btnPrivacyPolicy.visibility = View.GONE
        } else {
            (binding.titleText as LoginTermsBinding).btnPrivacyPolicy.setOnClickListener {
                viewBinding?.navigate(TermsConditionsFragmentDirections.termsToWebView(model))
            }
        }
    }

    private val eventObserver = Observer<TermsEvent> {
        when (it) {
            is TermsEvent.Error -> viewBinding?.error(it.message)
            TermsEvent.Success -> Unit
            is TermsEvent.ModalPolicy -> {

            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

}
