/*
 * Base activity that keeps text at a fixed size whatever the system font setting is. Before
 * onCreate, attachBaseContext installs a locale-wrapped context. onCreate then forces the
 * configuration's font scale to 1 and rewrites the display metrics so that scaled pixels equal
 * density pixels.
 */
package fontscale

import android.content.Context
import android.os.Build
import android.os.Bundle
import app.format.LocaleContextWrapper
import androidx.appcompat.app.AppCompatActivity

open class FontScaleAppCompatActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Ignore the system font scale so text keeps a fixed size
        resources.configuration?.apply {
            fontScale = 1.0f
            val metrics = resources.displayMetrics
            // From API 30 the activity's display supplies real metrics. Older versions go through
            // the window manager's default display.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                display?.getRealMetrics(metrics)
            } else {
                windowManager.defaultDisplay.getMetrics(metrics)
            }

            // With fontScale at 1, a density of 2.75 gives a scaledDensity of 2.75, so 14sp text
            // renders exactly like 14dp.
            metrics.scaledDensity = metrics.density * fontScale

            baseContext.applicationContext.createConfigurationContext(this)
            baseContext.resources.displayMetrics.setTo(metrics)
        }
    }

    /**
     * This method is final, so subclasses cannot drop the locale wrapping. Any exception from the
     * wrapper falls back to the unwrapped context, so attaching still proceeds.
     */
    final override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(
            if (newBase != null) {
                try {
                    LocaleContextWrapper.wrap(newBase)
                } catch (npe: Exception) {
                    newBase
                }
            } else {
                newBase
            }
        )
    }
}
