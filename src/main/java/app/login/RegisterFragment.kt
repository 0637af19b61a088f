/*
 * Sign-up form screen. When the view is created, it starts a center load through the view model;
 * once a non-empty list arrives, the center field opens a picker. Every watched field edit, center
 * pick and prefix pick re-runs updateNextButtonState. That check enables Next only when every
 * field is filled, a center is chosen and the code plus phone is at most 20 characters. binding
 * and navController are lateinit and are set in onCreateView and onViewCreated, so no listener may
 * run before those.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.observers.CountryCodeFragment as CountryCodeBottomSheetFragment
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import com.zalnerix.common.entities.api.register.centers.CentersToRegister
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import app.binding.RegisterBinding as RegisterFragmentBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import login.viewmodel.LoginErrorType
import login.viewmodel.RegisterViewModel
import app.center.ui.ClickDispatcher
import app.ui.callback.CallbackDispatcher
import app.events.DispatchingClickListener

class RegisterFragment : Fragment() {
    /**
     * Set in onCreateView; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RegisterFragmentBinding
    /**
     * Written by CenterSelectedListener when the user picks a center; it stays null until then.
     */
    @JvmField
    var selectedCenter: CentersToRegisterItem? = null
    fun getSelectedCenter(): CentersToRegisterItem? = selectedCenter
    /**
     * Koin resolves the view model lazily on first access, scoped to this fragment.
     */
    val viewModel by viewModel<RegisterViewModel>()
    lateinit var navController: NavController
    /**
     * Opens the country-code sheet and gives it CountryCodeHandler so the chosen prefix lands in
     * the code field; requireFragmentManager throws if the fragment is detached.
     */
    private val countryCodeClickListener = View.OnClickListener {
        val modal = CountryCodeBottomSheetFragment()
        modal.onPrefixSelected = CountryCodeHandler(this)
        modal.isCancelable = true
        modal.show(requireFragmentManager(), "CountryCodeBottomSheetFragment")
    }

    /**
     * An empty list (or a failed load) opens nothing; otherwise the center field opens the sign-up
     * center picker (ClickDispatcher kind 8) with these centers.
     */
    private val centersObserver = Observer<CentersToRegister?> { centers ->
        if (!centers.isNullOrEmpty()) {
            // Each new non-empty list replaces the previous listener, so the picker always shows
            // the latest centers.
            binding.spinnerInput.setOnClickListener(ClickDispatcher(centers, this, 8))
        }
    }

    /** The e-mail check's outcome (CallbackDispatcher kind 24). */
    @Suppress("UNCHECKED_CAST")
    private val uiStateObserver = CallbackDispatcher(this, 24) as Observer<LoginErrorType?>

    /**
     * One watcher is shared by seven fields; any edit in any of them re-runs the whole form check.
     */
    private val fieldTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            updateNextButtonState()
        }
    }
    /**
     * The phone is the country code followed by the number with no separator.
     */
    private val nextClickListener = View.OnClickListener {
        navController.navigate(
            ActionToStepsSignUp(
                registerData = RegisterData(
                    name = binding.nameInput.text.toString(),
                    lastName = binding.lastNameInput.text.toString(),
                    address = binding.directionInput.text.toString(),
                    nif = binding.nifInput.text.toString(),
                    mobile = "${binding.countryCodeInput.text}${binding.phoneInput.text.toString()}",
                    email = binding.emailInput.text.toString(),
                    password = binding.passwordInput.text.toString()
                ),
                centerRegisterInfo = CenterRegisterInfo(
                    id = selectedCenter?.id ?: 0,
                    name = selectedCenter?.name ?: "",
                    publicToken = selectedCenter?.publicToken ?: "",
                    publicLOPDUrl = selectedCenter?.publicLOPDUrl ?: "",
                    isImperialMetric = selectedCenter?.regionalConfiguration?.centimetersText != "cm"
                )
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        /* Inflate the layout for this fragment */
        val root = layoutInflater.inflate(R.layout.fragment_register, container, false)
        binding = RegisterFragmentBinding.bind(root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before any navigation, because navController is lateinit.
        navController = view.findNavController()
        // Both observers are bound to the view lifecycle and are also removed explicitly in
        // onDestroyView.
        viewModel.centersList.observe(viewLifecycleOwner, centersObserver)
        viewModel.emailValidationState.observe(viewLifecycleOwner, uiStateObserver)
        binding.passwordInput.transformationMethod = PasswordTransformationMethod()
        binding.nameInput.addTextChangedListener(fieldTextWatcher)
        binding.lastNameInput.addTextChangedListener(fieldTextWatcher)
        binding.directionInput.addTextChangedListener(fieldTextWatcher)
        binding.nifInput.addTextChangedListener(fieldTextWatcher)
        binding.phoneInput.addTextChangedListener(fieldTextWatcher)
        binding.emailInput.addTextChangedListener(fieldTextWatcher)
        binding.passwordInput.addTextChangedListener(fieldTextWatcher)
        // The Next click goes through DispatchingClickListener with kind 16.
        binding.nextButton.setOnClickListener(DispatchingClickListener(this, 16))
        binding.countryCodeInput.setOnClickListener(countryCodeClickListener)
        // The code field has no fieldTextWatcher, so this default "+34" does not re-run the form
        // check by itself.
        binding.countryCodeInput.setText("+${34}")
        viewModel.also { viewModel ->
            viewModel.viewModelScope.launch {
                viewModel.getListCenters()
            }
        }
    }

    override fun onDestroyView() {
        // The same observer instances are removed that were added, so a re-created view does not
        // keep observers from an earlier view.
        viewModel.centersList.removeObserver(centersObserver)
        viewModel.emailValidationState.removeObserver(uiStateObserver)
        super.onDestroyView()
    }

    fun updateNextButtonState() {
        // DEFAULT_INDEX is 0, so each "> DEFAULT_INDEX" means non-empty. For the phone, "+34" (3)
        // plus 17 digits is 20 and passes, while 18 digits makes 21 and disables Next.
        val isFormValid = binding.nameInput.length() > DEFAULT_INDEX &&
                binding.lastNameInput.length() > DEFAULT_INDEX &&
                binding.directionInput.length() > DEFAULT_INDEX &&
                binding.nifInput.length() > DEFAULT_INDEX &&
                binding.phoneInput.length() > DEFAULT_INDEX &&
                binding.countryCodeInput.length() > DEFAULT_INDEX &&
                (binding.countryCodeInput.length() + binding.phoneInput.text.toString().length) <= 20 &&
                binding.emailInput.length() > DEFAULT_INDEX &&
                binding.passwordInput.length() > DEFAULT_INDEX &&
                selectedCenter != null
        binding.nextButton?.isEnabled = isFormValid
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
