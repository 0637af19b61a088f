/*
 * Orders DuplicateAccount entries by their name field with compareValues, which ranks a null name
 * before any non-null one.
 */
package app.accountselector

import com.zalnerix.common.entities.api.login.DuplicateAccount

internal class NameComparator : Comparator<DuplicateAccount> {
    override fun compare(
        duplicateActivity1: DuplicateAccount,
        duplicateActivity2: DuplicateAccount,
    ) = compareValues(
        duplicateActivity1.name,
        duplicateActivity2.name
    )
}
