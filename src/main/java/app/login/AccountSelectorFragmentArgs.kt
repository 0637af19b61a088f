/*
 * Defines the navigation arguments for the account selector screen: one required array of
 * DuplicateAccount. fromBundle rebuilds the arguments from a Bundle and fails with
 * IllegalArgumentException rather than return an instance without the array. Equality and hashing
 * both use the array's contents.
 */
package app.login

import android.os.Bundle
import com.zalnerix.common.entities.api.login.DuplicateAccount
import androidx.navigation.NavArgs

public data class AccountSelectorFragmentArgs(
    public val duplicateAccounts: Array<DuplicateAccount>
) : NavArgs {

    /**
     * Arrays are compared by content, so two args objects holding equal but separate arrays are
     * equal here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountSelectorFragmentArgs) return false
        if (!duplicateAccounts.contentEquals(other.duplicateAccounts)) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is built from the array's contents, as equals compares them.
        return duplicateAccounts.contentHashCode()
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): AccountSelectorFragmentArgs {
            // The Bundle's class loader is set before reading, so the parcelable array's elements
            // can be unmarshalled as this module's classes.
            bundle.setClassLoader(AccountSelectorFragmentArgs::class.java.classLoader)
            val __duplicateAccounts : Array<DuplicateAccount>?
            if (bundle.containsKey("duplicateAccounts")) {
                val __array = bundle.getParcelableArray("duplicateAccounts")
                if (__array != null) {
                    // Each element is cast on its own, so an element of another type throws
                    // ClassCastException instead of being skipped.
                    __duplicateAccounts = __array.map { it as DuplicateAccount }.toTypedArray()
                } else {
                    __duplicateAccounts = null
                }
                // A key that is present but holds null is refused like a missing key, because the
                // property is non-null.
                if (__duplicateAccounts == null) {
                    throw IllegalArgumentException("Argument \"duplicateAccounts\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"duplicateAccounts\" is missing and does not have an android:defaultValue")
            }
            return AccountSelectorFragmentArgs(__duplicateAccounts)
        }
    }
}
