/*
 * Supplies the Koin factory lambda that assembles AppPreferences from ten preference stores, each
 * resolved from the requesting scope by type with no qualifier or parameters. The arguments are
 * passed positionally, so they must stay in the order the AppPreferences constructor declares.
 */
package di.modules

import app.preferences.AccessCountPreferences
import app.preferences.AdsPreferences
import app.preferences.BasculeConfigPreferences
import app.preferences.DeviceTokenPreferences
import app.preferences.BraveVanPreferences
import app.preferences.InfoMessagePreferences
import app.preferences.LoginPreferences
import app.preferences.SelectedCenterPreferences
import app.preferences.SettingsPreferences
import app.preferences.TokenListPreferences
import app.preferences2.AppPreferences

object FeatureFactory {
    /**
     * AppModules registers this as a factory, so all ten lookups rerun each time AppPreferences is
     * requested; how long each store lives depends on that store's own definition. If any one of
     * the ten cannot be resolved, the whole lookup throws.
     */
    val featureFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> AppPreferences =
        { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
            AppPreferences(
                scope.get<LoginPreferences>(  LoginPreferences::class, null, null),
                scope.get<SelectedCenterPreferences>(  SelectedCenterPreferences::class, null, null),
                scope.get<SettingsPreferences>(  SettingsPreferences::class, null, null),
                scope.get<InfoMessagePreferences>(  InfoMessagePreferences::class, null, null),
                scope.get<AdsPreferences>(  AdsPreferences::class, null, null),
                scope.get<AccessCountPreferences>(  AccessCountPreferences::class, null, null),
                scope.get<DeviceTokenPreferences>(  DeviceTokenPreferences::class, null, null),
                scope.get<BasculeConfigPreferences>(  BasculeConfigPreferences::class, null, null),
                scope.get<TokenListPreferences>(  TokenListPreferences::class, null, null),
                scope.get<BraveVanPreferences>(  BraveVanPreferences::class, null, null),
            )
        }
}
