/*
 * Loads the accounts behind the stored token list and turns them into one entry per account and
 * center. The stored token JSON is read from TokenListPreferences and parsed with Gson into a
 * StringArrayList. That list is posted through LoginApi to the members accounts endpoint, and the
 * reply is awaited. Each account is expanded over its centers, and the entries are sorted by name.
 * A failed request and a failed mapping both come back as Result.Failure and are not thrown.
 */
package app.accountselector

import android.content.Context
import app.api2.LoginApi
import app.preferences.TokenListPreferences
import com.google.gson.Gson
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.login.DuplicateAccount
import com.zalnerix.common.entities.api.login.LoginAccounts
import com.zalnerix.common.entities.api.login.LoginAccountsItem
import result.Result

class AccountSelectorRepository(
    private val context: Context,
    private val tokenListPreferences: TokenListPreferences,
    private val loginApi: LoginApi
) {

    /**
     * The stored JSON list of the logged-in accounts' tokens; empty when none is stored.
     */
    fun getTokenList(): String = tokenListPreferences.getTokenList()

    /**
     * True when the last login found more than one account, so the account can be changed.
     */
    fun isEnableChangueAccount(): Boolean = tokenListPreferences.getEnableMultipleAccount()

    suspend fun getAccountWithTokenList(): Result<List<DuplicateAccount>> {
        val accounts: LoginAccounts = try {
            // A Gson parse error on the stored string is thrown inside this try, so it also ends
            // as a Failure.
            loginApi.getAccountsList(
                url = context.getString(R.string.url_base_members) + context.getString(R.string.endpoint_get_accounts_list_with_token),
                tokenList = Gson().fromJson(
                    tokenListPreferences.getTokenList(),
                    StringArrayList::class.java
                )
            ).await()
        } catch (error: Exception) {
            return Result.Failure(error, null)
        }
        return try {
            // The name of each entry is first and last name joined by one space, so "Ana" and
            // "Ruiz" give "Ana Ruiz".
            val finalList: MutableList<DuplicateAccount>? = mutableListOf<DuplicateAccount>()
            // An account with three centers yields three entries that share its user id, name,
            // photo, token and language and differ only in center id and name; an account with no
            // centers yields none.
            accounts.map { accountData: LoginAccountsItem ->
                accountData.centers.forEach { center: CentersData ->
                    finalList?.add(
                        DuplicateAccount(
                            accountData.idUser,
                            String.format(
                                "%s %s",
                                accountData.name,
                                accountData.lastname
                            ),
                            accountData.photoURL,
                            accountData.token,
                            center.id,
                            center.name,
                            accountData.codeLanguage
                        )
                    )
                }
            }
            // sortedWith is stable, so entries with equal names keep the order in which they were
            // added.
            Result.Success(finalList.orEmpty().sortedWith(NameComparator()))
        } catch (error: Exception) {
            return Result.Failure(error, null)
        }
    }
}
