package app.healthtest.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Typed arguments of a health test screen: the title HealthTestActivity passes under "title".
 */
data class HealthTestTitleArgs(val title: String? = null) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("title", title) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HealthTestTitleArgs {
            bundle.setClassLoader(HealthTestTitleArgs::class.java.classLoader)
            return HealthTestTitleArgs(if (bundle.containsKey("title")) bundle.getString("title") else null)
        }
    }
}
