/*
 * Builds a SelectMyCenterViewModel for Koin, taking its context and centers repository from the
 * scope, each resolved by type.
 */
package app.modules

import viewmodels.SelectMyCenterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextViewModelFactory : Function2<Scope, ParametersHolder, SelectMyCenterViewModel> {
  override fun invoke(p1: Scope, p2: ParametersHolder): SelectMyCenterViewModel =
    SelectMyCenterViewModel(context = p1.get(), centersRepository = p1.get())
}
