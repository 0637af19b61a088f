/*
 * Builds ChangePasswordRepository2 from the context, the change-password API, and the login and
 * selected-center preferences, each looked up in the Koin scope. Koin matches each lookup by the
 * parameter's declared type.
 */
package app.di6

import app.repository2.ChangePasswordRepository2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChangePasswordRepositoryFactory : Function2<Scope, ParametersHolder, ChangePasswordRepository2> {
    override fun invoke(scope: Scope, params: ParametersHolder): ChangePasswordRepository2 {
        return ChangePasswordRepository2(
            context = scope.get(),
            changePasswordApi = scope.get(),
            loginPreferences = scope.get(),
            selectedCenterPreferences = scope.get()
        )
    }
}
