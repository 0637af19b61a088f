package app.diary.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R

/**
 * The diary cards' argument-free directions.
 */
object NavigationArgs {

    /**
     * The shop's product list.
     */
    object ActionNavToProducts : NavDirections {
        override val actionId: Int
            get() = R.id.action_nav_to_products

        override val arguments: Bundle
            get() = Bundle()
    }
}
