package app.adapters

import android.view.View
import app.induction.nav.ActionShowBookingDetail
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.uimodel.braveVan.BraveVanActionType
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType

/**
 * Row click listener merged by the release build: the kind picks the list. Kind 0 is an
 * onboarding task row of [OnBoardingTaskAdapter]: a task not yet done opens its booking detail,
 * to book it while pending or to see and cancel the appointment once assigned.
 */
class ExerciseRowClickListener(
    private val target: Any,
    private val position: Int,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val adapter = target as OnBoardingTaskAdapter
                val task = adapter.tasks[position]
                val type = if (task.state == BraveVanActionType.ACTION_ASSIGNED.id) {
                    BookingActionType.CANCEL_APPOINTMENT
                } else {
                    BookingActionType.BOOK_APPOINTMENT
                }
                val action = ActionShowBookingDetail(
                    BookingAction(
                        idTask = task.idTask,
                        idMemberGroupTask = task.idMemberGroupTask,
                        name = task.name,
                        description = task.description,
                        type = type,
                        room = task.rooms.firstOrNull()?.room,
                        duration = task.duration,
                        color = task.color,
                        date = task.dateTimeScheduled,
                        idType = DiaryActivityActions.INDUCTION_TASK.id,
                    )
                )
                val navController = adapter.listener
                // Only from the task list, whose destination defines the action.
                if (navController.currentDestination?.getAction(R.id.action_show_booking_detail) != null) {
                    navController.navigate(action)
                }
            }
        }
    }
}
