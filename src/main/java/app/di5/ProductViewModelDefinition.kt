/*
 * Koin view model definition that builds a ReadQrViewModel from the scope's
 * QrLifefitnessRepository; the parameters holder is unused.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.qr.ReadQrViewModel

object ProductViewModelDefinition : Function2<Scope, ParametersHolder, ReadQrViewModel> {

    override fun invoke(p1: Scope, p2: ParametersHolder): ReadQrViewModel {
        return ReadQrViewModel(qrLifefitnessRepository = p1.get())
    }
}
