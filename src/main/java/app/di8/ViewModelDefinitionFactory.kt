package app.di8

import app.home.viewmodel.HomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds HomeViewModel from three dependencies resolved by type, ignoring any parameters passed at
 * injection.
 */
internal val ViewModelDefinitionFactory: (Scope, ParametersHolder) -> HomeViewModel = { scope, _ ->
    HomeViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
