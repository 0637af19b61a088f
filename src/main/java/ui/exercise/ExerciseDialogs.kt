/*
 * Helpers for exercise screens that keep no state of their own. They show confirmation and result
 * dialogs through a FragmentManager, build a one-line summary of an exercise's series,
 * repetitions, duration and distance joined by " | ", and open a popup menu of exercise actions.
 * Each dialog helper hands the caller's callback to the dialog and shows it under a fixed tag. The
 * summary builder picks its fields by workout type through isNotSeriesWorkout and adds each one
 * through appendSeparated. The menu helper sends clicks to ExerciseMenuClickListener and greys out
 * or disables entries by completion and list position.
 */
package ui.exercise

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.dialog.ResultScreenFragment
import app.dialog.ConfirmationDialogData
import app.dialog.ConfirmationDialogFragment
import app.format.TimeUtils
import app.training.navargs.ExerciseTheme
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import numbers.PriceFormatter
import training.listeners.ExerciseEditListener

object ExerciseDialogs {

    val defaultTheme = ExerciseTheme.DEFAULT

    /**
     * Adds " | " before text only when the builder already holds something. Appending "A" and then
     * "B" to an empty builder gives "A | B". An empty text on a non-empty builder still adds the
     * separator.
     */
    fun appendSeparated(builder: StringBuilder, text: String) {
        if (builder.isEmpty()) {
            builder.append(text)
        } else {
            builder.append(" | $text")
        }
    }

    /**
     * Tells the member that the centre does not let them edit this session.
     */
    fun showDialogNotEditable(context: Context, fragmentManager: FragmentManager) {
        ConfirmationDialogFragment().apply {
            args = ConfirmationDialogData(
                context.getString(R.string.txt_not_edit_session_permission),
                context.getString(R.string.txt_ok)
            )
        }.show(fragmentManager, "NOT_EDITABLE_PRESSED_DIALOG")
    }

    /**
     * Error-level result screen that asks why the exercise is being cancelled, with three reason
     * buttons. The IntCallback is stored as listenerOption, unlike the delete dialog, which uses
     * listener1.
     */
    fun showCancelExerciseDialog(context: Context, fragmentManager: FragmentManager, listener: ResultScreenFragment.IntCallback) {
        ResultScreenFragment().apply {
            resultData = ResultData().apply {
                title = context.getString(R.string.txt_ops)
                subtitle = context.getString(R.string.txt_tell_us_to_help)
                type = TypeResultScreen.TRIPLE_BUTTON_TEXT

                text1 = context.getString(R.string.txt_cancel_exercise_reason)

                textButton1 = context.getString(R.string.txt_its_very_difficult)
                textButton2 = context.getString(R.string.txt_understand_exercise)
                textButton3 = context.getString(R.string.txt_not_suitable_for_me)

                level = LevelResultScreen.ERROR
                listenerOption = listener
            }
        }.show(
            fragmentManager,
            "CANCEL_EXERCISE_DIALOG")
    }


    /**
     * Warning-level yes/no screen shown before deleting an exercise. The ActionCallback goes into
     * listener1.
     */
    fun showDeleteExerciseDialog(context: Context, fragmentManager: FragmentManager, listener: ResultScreenFragment.ActionCallback) {
        ResultScreenFragment().apply {
            resultData = ResultData().apply {
                title = context.getString(R.string.txt_warning)
                subtitle = context.getString(R.string.txt_going_to_delete_exercise)
                this.text1 = context.getString(R.string.txt_question_delete_exercise)
                type = TypeResultScreen.DOUBLE_BUTTON_TEXT
                textButton1 = context.getString(R.string.txt_yes_delete_exercise)
                textButton2 = context.getString(R.string.txt_no_cancel)
                level = LevelResultScreen.WARNING
                listener1 = listener

            }
        }.show(
            fragmentManager,
            "DELETE_EXERCISE_DIALOG")
    }


    // Workout types 5 to 7 are described by their series; the others only by their duration
    fun isNotSeriesWorkout(exercise: Exercise): Boolean {
        // The range is inclusive at both ends: type 5, 6 or 7 gives false, and type 4 or 8 gives
        // true.
        return when (exercise.idTypeWorkout) {
            in 5..7 -> {
                false
            }
            else -> {
                true
            }
        }
    }

    /**
     * Non-series types show only duration, type 6 shows series, duration and distance, and types 5
     * and 7 show series and repetitions. Zero or missing values are skipped, so the result can be
     * an empty string.
     */
    fun buildExerciseDetails(context: Context, exercise: Exercise, regionalConfig: RegionalConfigurationDataSettings): String {
        return buildString {
            if (isNotSeriesWorkout(exercise)) {
                if (exercise.timeDuration > 0) {
                    // The label and the seconds formatted by TimeUtils.formatSeconds, joined by
                    // one space.
                    val timeStr = String.format("%s %s", context.getString(R.string.txt_duration_label), with(TimeUtils) { exercise.timeDuration.formatSeconds() })
                    appendSeparated(this, timeStr)
                }
            } else {
                if (exercise.idTypeWorkout == 6) {
                    // The series count is never shown for circuit exercises, whatever numberSerie
                    // holds.
                    if (!exercise.isCircuit && exercise.numberSerie > 0) {
                        val serieLabel = context.getString(R.string.txt_series_label_count, exercise.numberSerie.toString())
                        appendSeparated(this, serieLabel)
                    }

                    if (exercise.timeDuration > 0) {
                        val timeStr = String.format("%s %s", context.getString(R.string.txt_duration_label), with(TimeUtils) { exercise.timeDuration.formatSeconds() })
                        appendSeparated(this, timeStr)
                    }
                    if (exercise.distance > 0) {
                        val distanceStr = with(context) {
                            // When the region's centimetre text is not "cm", the distance goes
                            // through PriceFormatter.toDecimal and is rounded to 2 places.
                            // Otherwise the raw value is printed. Both cases append metersText as
                            // the unit.
                            String.format("%s %s", getString(R.string.txt_distance_label), if (regionalConfig.centimetersText != "cm") {
                                String.format(
                                    "%s " + regionalConfig.metersText,
                                    PriceFormatter.round(PriceFormatter.toDecimal(exercise.distance), 2))
                            } else {
                                String.format(
                                    "%s " + regionalConfig.metersText,
                                    exercise.distance)
                            })
                        }
                        appendSeparated(this, distanceStr)
                    }
                } else {
                    if (!exercise.isCircuit && exercise.numberSerie > 0) {
                        val serieLabel = context.getString(R.string.txt_series_label_count, exercise.numberSerie.toString())
                        appendSeparated(this, serieLabel)
                    }

                    // numberRepetition is a string, so null, empty and the literal "0" are
                    // skipped.
                    if (!exercise.numberRepetition.isNullOrEmpty() && exercise.numberRepetition != "0") {
                        val repLabel = context.getString(R.string.txt_repetitions_label_count, exercise.numberRepetition)
                        appendSeparated(this, repLabel)
                    }
                }
            }
        }
    }

    /**
     * Inflates the action menu anchored on v with the Body2_MenuItem style and routes clicks to
     * ExerciseMenuClickListener with the exercise and the completed flag. It then pads the icons
     * and adjusts the delete and replace items before showing the menu. The lint suppression
     * covers the library-restricted MenuBuilder calls.
     */
    @SuppressLint("RestrictedApi")
    fun showExerciseMenu(v: View, listener: ExerciseEditListener, exercise: Exercise, position: Int, completed: Boolean) {
        val themeWrapper = ContextThemeWrapper(v.context, R.style.Body2_MenuItem)
        val popupMenu = PopupMenu(themeWrapper, v)
        popupMenu.menuInflater.inflate(R.menu.menu_exercise_actions, popupMenu.menu)

        popupMenu.setOnMenuItemClickListener(ExerciseMenuClickListener(
            listener,
            exercise, completed))

        // AppCompat's PopupMenu menu is a MenuBuilder, and setOptionalIconsVisible(true) makes
        // item icons appear next to the titles.
        if (popupMenu.menu is MenuBuilder) {
            val menuBuilder = popupMenu.menu as MenuBuilder
            menuBuilder.setOptionalIconsVisible(true)
            for (item in menuBuilder.visibleItems) {
                // 4 dp converted to pixels, for example 12 px at density 3.0. It becomes the left
                // and right inset of each icon.
                val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, v.context.resources.displayMetrics).toInt()
                if (item.icon != null) {
                    // API 22 and above wraps the icon in a plain InsetDrawable. Older versions use
                    // PaddedInsetDrawable, which also reports its width as the height plus both
                    // insets.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                        item.icon = InsetDrawable(item.icon!!, margin, 0, margin, 0)
                    } else {
                        item.icon = PaddedInsetDrawable(margin, item.icon)
                    }
                }
            }
        }


        // For completed exercises only delete changes: rows 0 and 1 get it disabled with a grey
        // icon, and later rows get it enabled with the normal tint. Replace is left as inflated.
        if (completed) {
            val deleteItem = popupMenu.menu.findItem(R.id.btn_delete_exercise)
            if (position < 2) {
                deleteItem.isEnabled = false
                deleteItem.icon!!.setTint(ContextCompat.getColor(v.context, R.color.gray))
            } else {
                deleteItem.isEnabled = true
                deleteItem.icon!!.setTint(ContextCompat.getColor(v.context, R.color.gray_tint_icon))
            }
        } else {
            //Grey out delete and replace options
            val deleteItem = popupMenu.menu.findItem(R.id.btn_delete_exercise)
            val replaceITem = popupMenu.menu.findItem(R.id.btn_replace_exercise)
            // These items stay enabled. Only the title colour, through a span over the whole
            // title, and the icon tint change, so clicks on them still reach the listener.
            val deleteDisableTitle = SpannableString(deleteItem.title)
            val replaceDisableTitle = SpannableString(replaceITem.title)

            deleteDisableTitle.setSpan(ForegroundColorSpan(ContextCompat.getColor(v.context, R.color.gray)), 0, deleteItem.title!!.length, 0)
            deleteItem.title = deleteDisableTitle
            deleteItem.icon!!.setTint(ContextCompat.getColor(v.context, R.color.gray))

            replaceDisableTitle.setSpan(ForegroundColorSpan(ContextCompat.getColor(v.context, R.color.gray)), 0, replaceITem.title!!.length, 0)
            replaceITem.title = replaceDisableTitle
            replaceITem.icon!!.setTint(ContextCompat.getColor(v.context, R.color.gray))
        }


        popupMenu.show()
    }


}
