package app.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.activity.k_2
import com.google.firebase.analytics.FirebaseAnalytics
import app.format.LoadingUtil as FragmentPagerAdapter
import app.ui.dispatch.CallbackDispatcher
import app.ui.callback.EventObserver
import app.center.ui.ClickHandler
import app.events.DispatchingClickListener
import bj.FragmentLoginBinding
import l2.d_2
import login.viewmodel.LoginViewModelImpl
import sa.r1_2
import u3.o_2

class LoginFragment : Fragment() {
    companion object{
        @JvmField
        val DEFAULT_FLAG = 0
    }
    /**
     * The view model below is resolved within this scope.
     */
    private val scope = d_2.E(this)
    private val viewModel: LoginViewModelImpl by k_2.Z(
        this,
        LoginViewModelImpl::class,
        { X() },
        {
            d_2.F(
                this,
                LoginViewModelImpl::class,
                null,
                null,
                null,
                scope
            )
        }
    )
    lateinit var binding: FragmentLoginBinding
    var navController: o_2? = null
    var progressDialog: FragmentPagerAdapter? = null

    /**
     * Observers are attached to this fragment, not to a view lifecycle.
     */
    override fun G1(view: View) {
        navController = d_2.x(this)

        //observers
        getViewModel().navigation.e(this, CallbackDispatcher(this, 21))
        getViewModel().errorMessage.e(this, EventObserver(this, 23))

        //listener
        binding.signInButton.setOnClickListener(DispatchingClickListener(this, 15))
        // One watcher serves both fields, so an edit to either one re-checks the sign-in button.
        binding.usernameEdit.addTextChangedListener(fieldsWatcher)
        binding.passwordEdit.addTextChangedListener(fieldsWatcher)
        binding.forgotPasswordView.setOnClickListener(ClickHandler(this, 22))
        binding.passwordEdit.transformationMethod = PasswordTransformationMethod()

        // Logs an analytics event named "login" each time this method runs.
        val analytics = FirebaseAnalytics.getInstance(Q1()).a
        analytics.a(r1_2(analytics, null, "login", null, false))

        with(childFragmentManager) {
            // Built with childFragmentManager, so the dialog's fragments are owned by this
            // fragment.
            progressDialog = FragmentPagerAdapter(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // Inflates with the layout inflater returned by b1() rather than the inflater parameter.
        binding = FragmentLoginBinding.inflate(b1(), container, false)

        return binding.root
    }

    private val fieldsWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // The button is enabled only when neither field is empty; a missing length counts as 0.
        override fun afterTextChanged(s: Editable?) {
            binding?.signInButton?.isEnabled =
                (binding?.usernameEdit?.length() ?: 0) > 0 &&
                        (binding?.passwordEdit?.length() ?: 0) > 0
        }
    }

    fun getViewModel(): LoginViewModelImpl = viewModel
}
