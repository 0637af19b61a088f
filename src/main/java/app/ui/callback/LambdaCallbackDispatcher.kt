/*
 * Routes each observed value to the fragment given as target, with kind deciding the fragment
 * class and the expected value type; both are cast without checks, so a mismatched pair throws
 * ClassCastException, and any other kind is ignored. Each case reads the fragment's binding and
 * navArgs, and for strength its view model's settings repository, and hands the result to a new
 * adapter.
 */
package app.ui.callback

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.lifecycle.Observer
import app.data.model.HeaderTestData
import app.data.model.TabHeaderTestData
import app.healthtest.viewmodel.BloodPressureTestCompleteData
import app.healthtest.viewmodel.StrengthTestCompleteData
import com.proyecto.fitnessone.R
import com.zalnerix.healthtest.ui.fragments.bloodpressure.BloodPressureTestFragment
import com.zalnerix.healthtest.ui.fragments.strength.StrengthTestFragment
import healthtest.adapters.BloodPressureTestAdapter
import healthtest.adapters.StrengthTestAdapter

/**
 * Result observer of the health test screens; [kind] picks the screen: 20 blood pressure,
 * 22 strength. As the other tests' cases in CallbackDispatcher: the loader is hidden, a result
 * fills the list under its chart header, and no result shows the generic error.
 */
class LambdaCallbackDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            20 -> {
                val fragment = target as BloodPressureTestFragment
                // The nullable cast lets a null value through to the error branch instead of
                // failing.
                val data = value as BloodPressureTestCompleteData?
                fragment.binding.frameView.visibility = View.GONE
                if (data != null) {
                    // The third argument is true when data.info has no values, and a null title
                    // from the arguments becomes an empty string.
                    val headerData = HeaderTestData(
                        fragment.navArgs.title.orEmpty(), fragment, data.info.values.isEmpty(), data.lineChartData
                    )
                    val resultsList = fragment.binding.recyclerView
                    resultsList.adapter = BloodPressureTestAdapter(headerData, data.info)
                    resultsList.startAnimation(AnimationUtils.loadAnimation(resultsList.context, R.anim.anim_fade_in))
                    resultsList.visibility = View.VISIBLE
                } else {
                    Toast.makeText(fragment.context, R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
                }
            }
            22 -> {
                val fragment = target as StrengthTestFragment
                val data = value as StrengthTestCompleteData?
                fragment.binding.frameView.visibility = View.GONE
                if (data != null) {
                    // Read again on each non-null result, so a changed regional setting applies to
                    // the next load.
                    val regional = fragment.viewModel.settingsRepository.loadRegionalConfiguration()
                    val headerData = TabHeaderTestData(
                        fragment.navArgs.title.orEmpty(), fragment, data.data.isEmpty(), data.lineData
                    )
                    // The first argument is true whenever the centimetres text is not exactly
                    // "cm": "cm" gives false, "in" gives true; the kilograms text is passed as
                    // given.
                    val adapter = StrengthTestAdapter(
                        regional.centimetersText != "cm", regional.kilogramsText, headerData, data
                    )
                    // The same adapter instance is kept on the fragment and set on the list, so
                    // later calls through the fragment field act on the list shown.
                    fragment.adapter = adapter
                    val resultsList = fragment.binding.recyclerView
                    resultsList.adapter = adapter
                    resultsList.startAnimation(AnimationUtils.loadAnimation(resultsList.context, R.anim.anim_fade_in))
                    resultsList.visibility = View.VISIBLE
                } else {
                    Toast.makeText(fragment.context, R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
