/*
 * Collects the user's acceptance of the general terms and the push/email preference, writes them
 * into the registration data from the navigation arguments, and starts sign-up in the view model's
 * scope. The binding is inflated in onCreateView and used from onViewCreated onward. onViewCreated
 * wires the back button and terms switch to dispatcher objects and observes signUpResult through
 * termsObserver, which onDestroyView removes again.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import app.ui.callback.CallbackDispatcher
import com.zalnerix.common.entities.api.register.Preference
import com.zalnerix.common.entities.api.register.Terms
import com.proyecto.fitnessone.R
import databinding.FragmentSignInTermsConditionsBinding
import app.events.DispatchingClickListener
import app.format.LoadingUtil as TermsPagerAdapter
import app.format.UiUtils
import app.login.FragmentCheckedChangeListener
import app.login.SignUpTermsConditionsFragmentArgs as SignUpTermsConditionsArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import login.viewmodel.SignUpData
import login.viewmodel.SignUpTermsConditionsViewModel as SignUpTermsViewModel

class SignUpTermsConditionsFragment : Fragment() {
    lateinit var binding: FragmentSignInTermsConditionsBinding
    private lateinit var navController: NavController
    @JvmField
    var termsPagerAdapter: TermsPagerAdapter? = null

    private val registerState: SignUpTermsConditionsArgs by navArgs()

    private val viewModel: SignUpTermsViewModel by viewModel()
    /**
     * Kept in one field so the same instance can be passed to observe and later to removeObserver.
     */
    private val termsObserver = CallbackDispatcher(this, 27)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        binding.contentTermsConditions.toolbar.toolbarBinding.ivBack.setOnClickListener(
            DispatchingClickListener(
                this, 18
            )
        )
        binding.contentTermsConditions.headerComponent.headerDoubleTextBinding.run {
            subtitleView.text = getString(R.string.txt_now)
            titleView.text = getString(R.string.txt_legal_roll)
        }


        binding.contentTermsConditions.run {
            val clickableTextView = generalMessageView
            // Makes the general message text clickable, linking it to the publicLOPDUrl carried by
            // the centerToken in the navigation arguments.
            UiUtils.setClickableTermsText(
                clickableTextView,
                R.string.txt_terms_conditions_message_general,
                registerState.centerToken.publicLOPDUrl
            )
        }

        binding.contentTermsConditions.switchTermsGeneral.setOnCheckedChangeListener(
            FragmentCheckedChangeListener(this, 0)
        )

        binding.createAccountButton.setOnClickListener { submitRegistration() }

        // Created anew each time the view is created. submitRegistration calls show on it only
        // when it is non-null.
        termsPagerAdapter = TermsPagerAdapter(childFragmentManager)

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. onDestroyView
        // also removes the observer explicitly.
        viewModel.signUpResult.observe(viewLifecycleOwner, termsObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignInTermsConditionsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.signUpResult.removeObserver(termsObserver)
        super.onDestroyView()
    }

    private fun getTermsViewModel(): SignUpTermsViewModel = viewModel

    /**
     * Bound to the create-account button. The switch states are read at the moment of the call, so
     * the last toggle before tapping wins. Any terms or preference already set on registerData are
     * overwritten.
     */
    fun submitRegistration() {
        termsPagerAdapter?.show()
        val termsGeneral = binding.contentTermsConditions.switchTermsGeneral.isChecked
        val pushEmail = binding.contentTermsConditions.switchTermsPushEmail.isChecked
        with(getTermsViewModel()) {
            val centerToken = registerState.centerToken
            val registerData = registerState.registerData
            registerData.terms = Terms(termsGeneral)
            registerData.preference = Preference(pushEmail)

            // Launched in viewModelScope rather than the fragment's scope. The sign-up call is
            // therefore not cancelled when the view goes away, only when the view model is
            // cleared.
            viewModelScope.launch { SignUpData(this@with, centerToken, registerData)() }
        }
    }

    companion object {
        const val DEFAULT_TAB = 0
        const val CLASS_INIT = 0
    }
}
