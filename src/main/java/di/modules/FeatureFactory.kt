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
     * The arguments are positional, so their order must match the AppPreferences constructor;
     * reordering them would hand a preference object to the wrong parameter whenever the types
     * happen to line up. Each one is resolved from the scope, so every one of these types must be
     * registered.
     */
    val featureFactory: (zr.a_2, wr.a_2) -> AppPreferences =
        { scope: zr.a_2, _: wr.a_2 ->
            AppPreferences(
                scope.a<LoginPreferences> (  LoginPreferences::class, null, null),
                scope.a<SelectedCenterPreferences> (  SelectedCenterPreferences::class, null, null),
                scope.a<SettingsPreferences> (  SettingsPreferences::class, null, null),
                scope.a<InfoMessagePreferences> (  InfoMessagePreferences::class, null, null),
                scope.a<AdsPreferences> (  AdsPreferences::class, null, null),
                scope.a<AccessCountPreferences> (  AccessCountPreferences::class, null, null),
                scope.a<DeviceTokenPreferences> (  DeviceTokenPreferences::class, null, null),
                scope.a<BasculeConfigPreferences> (  BasculeConfigPreferences::class, null, null),
                scope.a<TokenListPreferences> (  TokenListPreferences::class, null, null),
                scope.a<BraveVanPreferences> (  BraveVanPreferences::class, null, null),
            )
        }
}
