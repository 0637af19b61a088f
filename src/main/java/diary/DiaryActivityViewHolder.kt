/*
 * Holds a diary row's binding and the NavController, and turns a tapped entry into a navigation
 * call. The entry's fields are packed into a Bundle under the arg_ keys. Each open method targets
 * one navigation action. openTasks navigates only for induction tasks that have no diary id, and
 * openWeb only when there is a URL.
 */
package diary

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ConfirmationDialogBinding
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem

//ViewHolder
class DiaryActivityViewHolder(
    val binding: ConfirmationDialogBinding,
    val navController: NavController,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Abre una actividad creada por el usuario
     * Navega al detalle de la actividad.
     * @param item objeto de la actividad.
     */
    fun openActivity(item: DiaryActivityDataItem) {
        val idActivity = item.userDiaryId
        val dateActitity = item.date
        // The entry date is sent as text in the yyyy-MM-dd HH:mm:ss pattern, and the activity id
        // is sent as a string.
        val timeStampToDate = dateActitity.timeStampToDate("yyyy-MM-dd HH:mm:ss") as String
        navController.navigate(
            R.id.nav_pending_activity_to_activity_detail,
            bundleOf(arg_string to timeStampToDate, arg_string_2 to idActivity.toString())
        )
    }

    /**
     * Abre la url externa en el navegador interno
     * @param item
     * @see DiaryActivityAdapter.onBindViewHolder
     */
    fun openWeb(item: DiaryActivityDataItem) {
        val urlWeb = item.urlWeb
        // A null or empty urlWeb makes the tap do nothing.
        if (!urlWeb.isNullOrEmpty()) {
            navController.navigate(
                R.id.nav_terms_to_inner_web_browser,
                bundleOf(
                    arg_string to urlWeb,
                    arg_string_2 to "Detalle video",
                    arg_usercode to null
                )
            )
        }
    }

    fun openTasks(item: DiaryActivityDataItem) {
        // Navigates to registration only when the entry is an induction task and userDiaryId is 0.
        // Any other combination, such as an induction task with an id, leaves the screen
        // unchanged.
        val toRegistration = item.action ==
            DiaryActivityActions.INDUCTION_TASK.id &&
            item.userDiaryId == 0
        if (toRegistration) navController.navigate(R.id.register_eco)
    }

    /**
     *  Servicio
     */
    fun openHireServices(item: DiaryActivityDataItem) {
        navController.navigate(
            R.id.nav_pending_activity_to_hire_service_fragment,
            bundleOf(
                arg_string to item.serviceUserCode.toString(),
                arg_boolean to false,
                arg_string_2 to "Detalle objetivo",
                arg_usercode to null
            )
        )
    }

    fun openAssistedVideoCallDiary(item: DiaryActivityDataItem) {
        // isPlannified is passed both as its raw value and as a Boolean that is true only for 1;
        // for example, 2 gives false.
        val isPlanned = item.isPlannified == 1
        navController.navigate(
            R.id.nav_home_to_member_called,
            bundleOf(
                arg_usercode to item.userDiaryId!!,
                arg_action_label to item.actionLabel,
                arg_name to item.name,
                arg_description to item.description,
                arg_state to item.isPlannified,
                arg_namedate to item.date.timeStampToDate("yyyy-MM-dd HH:mm:ss"),
                arg_state2 to isPlanned,
                arg_urlimage to item.urlImage,
                arg_isHome_assistant to true,
                arg_from_diary_activity to true
            )
        )
    }

    companion object {
        /**
         * Equals 0, the view type RecyclerView.Adapter reports when getItemViewType is not
         * overridden, as in DiaryActivityAdapter.
         */
        const val VIEW_TYPE = 0
    }
}
