package app.diary.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R
import kotlinx.parcelize.Parcelize

/**
 * Today's diet balance as the diet details screen shows it.
 */
@Parcelize
data class DietDetailArgs(
    val balancePercentage: Int,
    val consumeProt: Int,
    val balanceProt: Int,
    val consumeHc: Int,
    val balanceHc: Int,
    val consumeFat: Int,
    val balanceFat: Int,
    val status: String,
    val caloriesText: String,
) : Parcelable

/**
 * The scale weighing flow's arguments: the graph it returns to.
 */
@Parcelize
data class ScaleActionArgs(val navigationId: Int) : Parcelable

/**
 * The manual weighing form's arguments: the graph it returns to.
 */
@Parcelize
data class RegisterWeightManualActionArgs(val navigationId: Int) : Parcelable

/**
 * An action of the diary's graph with one Parcelable argument, put under [key].
 */
data class ParcelableDirections(
    override val actionId: Int,
    private val key: String,
    private val value: Parcelable,
) : NavDirections {
    override val arguments: Bundle
        get() = Bundle().apply { putParcelable(key, value) }
}

/**
 * The actions the diary cards open from the home screen's diary graph.
 */
object HomeNavigationDirections {
    fun actionNavToDietDetailsDialog(param: DietDetailArgs): NavDirections =
        ParcelableDirections(R.id.action_nav_to_diet_details_dialog, "param", param)

    fun actionNavToScaleAction(args: ScaleActionArgs): NavDirections =
        ParcelableDirections(R.id.action_nav_to_scale_action, "args", args)

    fun actionNavToRegisterWeightManualAction(args: RegisterWeightManualActionArgs): NavDirections =
        ParcelableDirections(R.id.action_nav_to_register_weight_manual_action, "args", args)
}

/**
 * The global forms of the weighing actions, used when the diary is not the resumed screen.
 */
object EntryNavigationDirections {
    fun actionNavToScaleActionGlobal(args: ScaleActionArgs): NavDirections =
        ParcelableDirections(R.id.action_nav_to_scale_action_global, "args", args)

    fun actionNavToRegisterWeightManualActionGlobal(args: RegisterWeightManualActionArgs): NavDirections =
        ParcelableDirections(R.id.action_nav_to_register_weight_manual_action_global, "args", args)
}
