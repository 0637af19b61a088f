package com.zalnerix.diet.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R

/**
 * Safe Args directions of DietFragment (diet_navigation): the way out to the app's root screen when the member's
 * access to the diet is restricted.
 */
class DietFragmentDirections private constructor() {

    /**
     * Goes to the root screen (rootFragment in diet_navigation), passing the club id under "idClub".
     */
    data class ActionDietFragmentToRootFragment(
        var idClub: Int = 0
    ) : NavDirections {

        fun setIdClub(idClub: Int): ActionDietFragmentToRootFragment {
            this.idClub = idClub
            return this
        }

        override val actionId: Int
            get() = R.id.action_dietFragment_to_rootFragment

        override val arguments: Bundle
            get() = Bundle().apply { putInt("idClub", idClub) }
    }

    companion object {
        fun actionDietFragmentToRootFragment(): ActionDietFragmentToRootFragment = ActionDietFragmentToRootFragment()
    }
}
