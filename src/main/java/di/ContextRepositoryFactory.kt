/*
 * Constructs the contact-details center repository, imported under an alias of its Impl class. It
 * takes a Context, its API and two preference stores, all looked up in the Koin scope.
 */
package di

import android.content.Context
import app.api2.ContactDetailsCenterApi
import app.preferences.CenterLocalPreferences
import app.preferences.SelectedCenterPreferences
import app.repository2.ContactDetailsCenterRepositoryImpl as ContactDetailsCenterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextRepositoryFactory : (Scope, ParametersHolder) -> ContactDetailsCenterRepository {
    /**
     * The local center preferences passed last come from ContextPrefsFactory in appModule. The
     * selected center preferences are a separate type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ContactDetailsCenterRepository(
        scope.get() as Context, scope.get() as ContactDetailsCenterApi, scope.get() as SelectedCenterPreferences,
        scope.get() as CenterLocalPreferences
    )
}
