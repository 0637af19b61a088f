package app.healthtest.viewmodel

import com.zalnerix.common.entities.api.healthtest.rockportTest.RockportTestItem

/**
 * Compares two rockport tests by their date property.
 */

class RockportTestDateComparator : Comparator<RockportTestItem> {

    /**
     * Orders oldest first; compareValues places a null date, where allowed, before any other.
     */
    override fun compare(first: RockportTestItem, second: RockportTestItem): Int {
        return compareValues(
            first.date,
            second.date
        )
    }

}
