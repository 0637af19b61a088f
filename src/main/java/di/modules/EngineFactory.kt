/*
 * Supplies the Koin factory lambda for SyncDataFitRepository, resolving a Context, the
 * SyncHealthApi client and two preference stores from the requesting scope by type, with no
 * qualifier.
 */
package di.modules

import android.content.Context
import app.preferences.DeviceIdPreferences
import app.preferences.LoginPreferences
import app.repositories.SyncDataFitRepository
import app.api.SyncHealthApi

object EngineFactory {
    /**
     * Caller-supplied parameters are ignored; if any of the four types has no definition,
     * scope.get throws and no repository is built.
     */
    val engineFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> SyncDataFitRepository =
        { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
            SyncDataFitRepository(
                context=scope.get<Context>(  Context::class, null, null),
                syncHealthApi=scope.get<SyncHealthApi>(  SyncHealthApi::class, null, null),
                loginPreferences=scope.get<LoginPreferences>(  LoginPreferences::class, null, null),
                deviceIdPreference=scope.get<DeviceIdPreferences>( DeviceIdPreferences::class, null, null)
            )
        }
}
