/*
 * Receives the prefix picked in the country-code sheet, writes it into the code field and
 * re-checks the form.
 */
package app.login

class CountryCodeHandler(private val registerFragment: RegisterFragment): Function1<@ParameterName(name = "codeSelected") String, Unit> {

    override fun invoke(codeSelected: String) {
        registerFragment.binding.countryCodeInput.setText(codeSelected)
        registerFragment.updateNextButtonState()
    }
}
