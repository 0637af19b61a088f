package di.modules

import android.content.Context
import app.preferences.DeviceIdPreferences
import app.preferences.LoginPreferences
import app.repositories.SyncDataFitRepository
import app.api.SyncHealthApi as HealthApi

object EngineFactory {
    /**
     * All four dependencies are resolved from the same scope on each call, so a missing
     * registration for any of them fails construction.
     */
    val engineFactory: (zr.a_2, wr.a_2) -> SyncDataFitRepository =
        { scope: zr.a_2, _: wr.a_2 ->
            SyncDataFitRepository(
                context=scope.a<Context>(  Context::class, null, null),
                api=scope.a<HealthApi>(  HealthApi::class, null, null),
                loginPreferences=scope.a<LoginPreferences> (  LoginPreferences::class, null, null),
                deviceIdRepository=scope.a<DeviceIdPreferences> ( DeviceIdPreferences::class, null, null)
            )
        }
}
