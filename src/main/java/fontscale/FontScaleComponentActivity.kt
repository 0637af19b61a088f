/*
 * Same font-scale pinning and locale wrapping as the AppCompat variant, for activities built on
 * ComponentActivity. The font scale is set to 1 and the density is copied into scaledDensity, so a
 * 16sp size equals 16dp.
 */
package fontscale

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import app.format.LocaleContextWrapper

open class FontScaleComponentActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ignore the system font scale so text keeps a fixed size
        resources.configuration?.apply {
            fontScale = 1.0f
            val metrics = resources.displayMetrics
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                display?.getRealMetrics(metrics)
            } else {
                windowManager.defaultDisplay.getMetrics(metrics)
            }

            metrics.scaledDensity = metrics.density * fontScale

            baseContext.applicationContext.createConfigurationContext(this)
            baseContext.resources.displayMetrics.setTo(metrics)
        }
    }

    final override fun attachBaseContext(newBase: Context?) {
        // If wrapping throws any exception, the raw context is attached instead. A null context
        // passes straight through.
        super.attachBaseContext(if (newBase != null) { try { LocaleContextWrapper.wrap(newBase) } catch (npe: Exception) { newBase } } else newBase)
    }
}
