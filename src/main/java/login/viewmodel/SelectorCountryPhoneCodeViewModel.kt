/*
 * Loads countries and their dialing codes from a JSON stream and lets the screen filter them by
 * text. The full parsed list is kept as the source for filtering, while the view observes the
 * filtered copy.
 */
package login.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectorCountryPhoneCodeViewModel : androidx.lifecycle.ViewModel() {
    var countryPhoneCodesView = app.format.LiveEvent<com.zalnerix.common.entities.uimodel.login.CountryPhoneCodeList>()
    lateinit var selectedCountryPhoneCode: com.zalnerix.common.entities.uimodel.login.CountryPhoneCodeList
    fun loadCountryCodes(inputStream: java.io.InputStream) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Reads the whole stream into memory with a buffer of at least 8 KiB, closes the
                // stream after the copy, and parses the UTF-8 text with Gson.
                val byteStream = java.io.ByteArrayOutputStream(
                    java.lang.Math.max(
                        8 * 1024,
                        inputStream.available()
                    )
                )
                inputStream.copyTo(byteStream)
                val json = byteStream.toByteArray()
                inputStream.close()
                val gson = com.google.gson.Gson()
                val jsonString = kotlin.text.String(json, kotlin.text.Charsets.UTF_8)
                gson.fromJson(jsonString, com.zalnerix.common.entities.uimodel.login.CountryPhoneCodeList::class.java)
            }
            // Set on the main thread after parsing. filterCountries reads this lateinit list, so
            // calling it before the load finishes throws.
            selectedCountryPhoneCode = result
            countryPhoneCodesView.value = result
        }
    }

    /**
     * Shows the loaded countries whose name or dialing code contains the text; empty text shows
     * them all.
     */
    fun filterCountries(text: String) {
        countryPhoneCodesView.value = com.zalnerix.common.entities.uimodel.login.CountryPhoneCodeList(
            selectedCountryPhoneCode.countries.filter {
                // The name match ignores case; the code match is case-sensitive.
                it.name.contains(text, ignoreCase = true) || it.code.contains(text)
            }
        )
    }
}
