package app.modules

import viewmodels.SelectMyCenterViewModel
import wr.ParametersHolder
import zr.Scope

/**
 * Creates a view model per request, pulling the context and repository from the scope; parameters
 * unused.
 */
object ContextViewModelFactory : Function2<Scope, ParametersHolder, SelectMyCenterViewModel> {
  override fun invoke(p1: Scope, p2: ParametersHolder): SelectMyCenterViewModel =
    SelectMyCenterViewModel(contextApp = p1.get(), repository = p1.get())
}
