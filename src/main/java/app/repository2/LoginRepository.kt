/*
 * Signs a user in with email and password and flattens the returned accounts into one entry per
 * user and center. login stores every account token and a multiple-account flag. The caller then
 * picks one entry and passes it to saveDuplicateAccount, which writes it as the active session.
 * autoLoginApp is a separate path that exchanges an external-app id and a user token for login
 * data.
 */
package app.repository2

import android.content.Context
import app.api2.LoginApi
import app.format.LocaleContextWrapper
import com.google.gson.Gson
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.AutoLoginData
import com.zalnerix.common.entities.api.AutoLoginUser
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.ErrorArray
import com.zalnerix.common.entities.api.User
import com.zalnerix.common.entities.api.login.DuplicateAccount
import com.zalnerix.common.entities.api.login.LoginAccounts
import app.preferences.LoginPreferences
import app.preferences.TokenListPreferences
import result.Result
import retrofit2.HttpException
import java.util.Comparator
import java.util.Locale

class LoginRepository(
    private val context: Context,
    private val loginApi: LoginApi,
    private val tokenListPreferences: TokenListPreferences,
    val loginPreferences: LoginPreferences
) {
    suspend fun autoLoginApp(externalAppId: String, tokenUser: String): Result<AutoLoginData> {
        return try {
            val url = context.getString(R.string.url_base_members) +
                    context.getString(R.string.endpoint_external_app_autologin)
            val aux = AutoLoginUser(tokenUser, externalAppId)
            val resultApi = loginApi.autoLogin(url, aux)
            // The response's data field holds JSON text, which is parsed a second time with Gson
            // into AutoLoginData. Any failure, whether HTTP or parsing, gives a Failure with no
            // error item.
            val resultAuto = Gson().fromJson(resultApi.response.data, AutoLoginData::class.java)

            Result.Success(resultAuto)
        } catch (e: Exception) {
            Result.Failure(e, null)
        }
    }

    suspend fun login(email: String, password: String): Result<*> {

        return try {
            val baseUrl = context.resources.getString(R.string.url_base_members)
            val endPoint = context.resources.getString(R.string.endpoint_login_app_list)
            val language = Locale.getDefault().language
            val formatedLanguage = LocaleContextWrapper.formatLanguage(language)
            val urlParam = "?language_code=$formatedLanguage"
            val urlEndPoint = baseUrl + endPoint + urlParam

            val user = User(email, password)
            val headers = mapOf("x-idtgcustom" to context.getString(R.string.idTgCustom))
            val loginAccounts: LoginAccounts = loginApi.login(urlEndPoint, headers, user)

            // All returned tokens are stored as one JSON array string, in the server's order,
            // before the list is flattened.
            tokenListPreferences.setTokenList(Gson().toJson(loginAccounts.map { loginUser -> loginUser.token }))

            val accountList: MutableList<DuplicateAccount> = mutableListOf()
            // Each user gives one entry per center. A user with centers A and B yields two entries
            // that share the same id and token. A user with no centers yields none.
            loginAccounts.forEach { loginUser ->
                loginUser.centers.forEach { center ->
                    val account = DuplicateAccount(
                        idUser = loginUser.idUser,
                        name = "${loginUser.name} ${loginUser.lastname}",
                        photo = loginUser.photoURL,
                        token = loginUser.token,
                        centerId = center.id,
                        centerName = center.name,
                        codeLanguage = loginUser.codeLanguage
                    )
                    accountList.add(account)
                }
            }
            // Entries are sorted by name using case-sensitive String comparison, so "Ana Ruiz"
            // comes before "ana Lopez" because uppercase letters sort first. sortWith is stable,
            // so equal names keep their server order.
            accountList.sortWith(DuplicateAccountComparator())
            // The flag counts user–center entries, not users, so one user in two centers already
            // enables multiple accounts.
            val enableMultipleAccount = accountList.count() > 1
            tokenListPreferences.saveEnableMultipleAccount(enableMultipleAccount)

            Result.Success(accountList)
        } catch (exception: HttpException) {
            // This handles the error body the same way as ExternalAppRepository. No body, an
            // unparsable body or an empty errors list all give a Failure with a null item.
            return try {
                val errorBody = exception.response()?.errorBody()?.string() ?: return Result.Failure(exception, null)
                val errorItem = Gson().fromJson(errorBody, ErrorArray::class.java).errors.first()
                Result.Failure(exception, errorItem)
            } catch (e: Exception) {
                Result.Failure(exception, null)
            }
        } catch (exception: Exception) {
            Result.Failure(exception, null)
        }
    }

    fun getUserId(): Int =
        loginPreferences.getSocioId()

    fun getAccessToken(): String =
        loginPreferences.getAccessToken()

    /**
     * Overwrites the active session with the chosen entry: its user id, token and language.
     * Centers is stored as a JSON list holding only that entry's center.
     */
    fun saveDuplicateAccount(loginData: DuplicateAccount) {
        loginPreferences.setSocioId(loginData.idUser)
        loginPreferences.setAccessToken(loginData.token)
        loginPreferences.setLanguage(loginData.codeLanguage)
        val centers = listOf(CentersData(id = loginData.centerId, name = loginData.centerName))
        val jsonCentersData = Gson().toJson(centers)
        loginPreferences.setCenters(jsonCentersData)
    }

    class DuplicateAccountComparator: Comparator<DuplicateAccount> {
        override fun compare(a: DuplicateAccount, b: DuplicateAccount): Int = when {
            a.name < b.name -> -1
            a.name == b.name -> 0
            else -> 1
        }
    }
}
