/*
 * Holds one calendar log entry: an integer type and a title, plus an optional session, exercise
 * and two session URLs that default to null.
 */
package ui.exercise

import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.Session

data class CalendarLogs(val type: Int,
                        val title:String,
                        val session: Session? = null,
                        val exercise: Exercise? = null,
                        val urlSession: String? = null,
                        val urlSessionBackground: String? = null)
