package app.diary.ui

import androidx.core.graphics.ColorUtils
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import java.util.Locale

/**
 * Formats the diary's measures; a weight is converted with the region's kilogram factor when one
 * is given.
 */
object UnitsUtil {

    enum class Units { Weight, BMI, Percentage }

    fun applyRegionalConfiguration(
        value: Double,
        units: Units,
        regionalConfiguration: RegionalConfigurationDataSettings? = null,
    ): String {
        val factor = regionalConfiguration?.kilograms?.takeIf { units == Units.Weight && it > 0.0 } ?: 1.0
        return String.format(Locale.getDefault(), "%.1f", value * factor)
    }
}

/**
 * This colour with the given alpha (0-255).
 */
fun Int.withAlpha(alpha: Int): Int = ColorUtils.setAlphaComponent(this, alpha)
