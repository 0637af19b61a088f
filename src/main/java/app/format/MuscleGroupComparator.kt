package app.format

import android.content.Context
import java.text.Collator
import java.util.Locale

/**
 * Orders muscle groups alphabetically by their label in the device language.
 */
class MuscleGroupComparator(private val context: Context) : Comparator<MuscleGroup> {

    private val collator = Collator.getInstance(Locale.getDefault())

    override fun compare(first: MuscleGroup, second: MuscleGroup): Int =
        collator.compare(context.getString(first.labelRes), context.getString(second.labelRes))
}
