/*
 * Callback through which the account selector adapter reports the tapped duplicate account.
 */
package app.login.adapter

import com.zalnerix.common.entities.api.login.DuplicateAccount

interface AccountSelectorListener {
    fun onAccountSelected(account: DuplicateAccount)
}
