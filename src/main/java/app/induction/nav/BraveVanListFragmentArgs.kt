/*
 * Rebuilds the brave van list screen's arguments from a Bundle. The key must be present, but its
 * value may be null, in which case onBoardingTaskList is null too.
 */
package app.induction.nav

import android.os.Bundle
import com.zalnerix.common.entities.api.onboarding.OnBoardingTask
import androidx.navigation.NavArgs

data class BraveVanListFragmentArgs(
    val onBoardingTaskList: Array<OnBoardingTask>?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BraveVanListFragmentArgs {
            bundle.classLoader = BraveVanListFragmentArgs::class.java.classLoader
            require(bundle.containsKey("onBoardingTaskList")) { "Required argument \"onBoardingTaskList\" is missing and does not have an android:defaultValue" }
            val onBoardingTaskList =
                bundle.getParcelableArray("onBoardingTaskList")?.map { it as OnBoardingTask }?.toTypedArray()
            return BraveVanListFragmentArgs(onBoardingTaskList)
        }
    }

}
