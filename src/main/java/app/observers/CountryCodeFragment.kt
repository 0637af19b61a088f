/*
 * Full-screen dialog for choosing a phone country code from a searchable list. The view model
 * reads codes from the prefix.json asset and publishes them as LiveData, and the observer rebuilds
 * the list for each emission. Text typed in the search field goes back to the view model as a
 * filter query. Tapping a row records the country and enables the confirm button, which passes the
 * chosen code to onPrefixSelected and closes the dialog.
 */
package app.observers

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.FragmentCountryCodeBinding
import app.login.adapter.CountryCodeAdapter
import app.login.adapter.CountryCodeListener
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCodeList
import login.viewmodel.SelectorCountryPhoneCodeViewModel as CountryPhoneCodeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CountryCodeFragment : DialogFragment(), CountryCodeListener {

    lateinit var binding: FragmentCountryCodeBinding
    private val viewModel: CountryPhoneCodeViewModel by viewModel()

    var selectedCountry: CountryPhoneCode? = null
    /**
     * The caller sets this before showing the dialog; with the default empty lambda, confirming
     * only closes the dialog.
     */
    var onPrefixSelected: (String) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate rather
        // than a later callback.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCountryCodeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onCountryCodeSelected(item: CountryPhoneCode) {
        selectedCountry = item
        // Nothing here disables the button again, so it stays enabled even after a later filter
        // hides the chosen row.
        binding.btnLoginConfirmSelectorCountryCode.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbarComponent.toolbarBinding.ivBack.setOnClickListener {
            dismiss()
        }
        binding.btnLoginConfirmSelectorCountryCode.setOnClickListener {
            // The dialog closes even when no country was chosen.
            this.selectedCountry?.let { onPrefixSelected(it.code) }
            dismiss()
        }
        binding.etLoginSearchCountryCode.addTextChangedListener(searchWatcher)
        viewModel.countryPhoneCodesView.observe(viewLifecycleOwner, countriesObserver)
        // The stream is handed to the view model to read; AssetManager.open throws IOException if
        // prefix.json is not in the assets.
        viewModel.loadCountryCodes(resources.assets.open("prefix.json"))
    }

    override fun onDestroyView() {
        // countriesObserver is one field reused across view recreations, so removing it here
        // detaches it from the old view's lifecycle before a new view observes it again.
        viewModel.countryPhoneCodesView.removeObserver(countriesObserver)
        super.onDestroyView()
    }

    /**
     * Each emission, whether the full list or a filter result, gets a new CountryCodeAdapter, so
     * the list is rebuilt from scratch every time.
     */
    private val countriesObserver: Observer<CountryPhoneCodeList> = Observer<CountryPhoneCodeList> { countries ->
        with(binding.recyclerSignUpCountryCode) {
            val listener = this@CountryCodeFragment as CountryCodeListener
            // The layout manager and divider are set up only on the first emission; adding them
            // again on later ones, such as filter results, would stack dividers.
            if (adapter == null) {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(
                    DividerItemDecoration(
                        context,
                        DividerItemDecoration.VERTICAL
                    )
                )
            }
            adapter = CountryCodeAdapter(countries.countries, listener)
        }
    }

    private val searchWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
        // Filtering runs after every edit with the whole field text, e.g. typing "es" sends "e"
        // and then "es"; clearing the field sends "".
        override fun afterTextChanged(text: Editable?) {
            text?.let {
                viewModel.filterCountries(it.toString())
            }
        }
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
    }
}
