/*
 * Shows the login screen: an email and password form whose sign-in button is enabled only while
 * both fields hold text. onCreateView inflates the binding, and onViewCreated then wires
 * observers, listeners, the analytics event and the loading dialog. The binding must exist before
 * onViewCreated runs.
 */
package app.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.analytics.FirebaseAnalytics
import app.format.LoadingUtil
import app.ui.callback.CallbackDispatcher as EventObserver
import dispatch.CallbackDispatcher
import app.center.ui.ClickHandler
import app.events.DispatchingClickListener
import viewbinding.LoginFragmentBinding as FragmentLoginBinding
import login.viewmodel.LoginViewModelImpl
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : Fragment() {
    companion object{
        @JvmField
        val DEFAULT_FLAG = 0
    }
    /**
     * The view model is resolved from Koin within this fragment's scope.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel: LoginViewModelImpl by viewModel()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentLoginBinding
    var navController: NavController? = null
    var progressDialog: LoadingUtil? = null

    /**
     * Observers are attached to the fragment's view lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = NavHostFragment.findNavController(this)

        //observers
        getViewModel().navigation.observe(viewLifecycleOwner, CallbackDispatcher(this, 21))
        // Both LiveData observers are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed while the fragment stays alive.
        getViewModel().errorMessage.observe(viewLifecycleOwner, EventObserver(this, 23))

        //listener
        binding.signInButton.setOnClickListener(DispatchingClickListener(this, 15))
        // One shared watcher serves both fields, so editing either one re-evaluates the button
        // against both lengths.
        binding.emailInput.addTextChangedListener(fieldsWatcher)
        binding.passwordInput.addTextChangedListener(fieldsWatcher)
        binding.forgotPasswordView.setOnClickListener(ClickHandler(this, 22))
        // Masks the characters typed into the password field.
        binding.passwordInput.transformationMethod = PasswordTransformationMethod()

        // Logs the event each time the view is created, including after returning from the back
        // stack.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("login", null)

        with(childFragmentManager) {
            // A new LoadingUtil is created on each view creation, using the child fragment
            // manager.
            progressDialog = LoadingUtil(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // Inflates with the fragment's layoutInflater rather than the inflater parameter.
        binding = FragmentLoginBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    /**
     * Property initializers run during construction, so this watcher exists before onViewCreated
     * registers it.
     */
    private val fieldsWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Example: email "a" with an empty password gives 1 > 0 && 0 > 0, so the button is
            // disabled. The button's state changes only after a text edit.
            binding?.signInButton?.isEnabled =
                (binding?.emailInput?.length() ?: 0) > 0 &&
                        (binding?.passwordInput?.length() ?: 0) > 0
        }
    }

    /**
     * Public accessor for the lazily resolved view model, used by the observer and listener
     * helpers.
     */
    fun getViewModel(): LoginViewModelImpl = viewModel
}
