/*
 * Builds a QrLifefitnessRepository for the factory registration in AppModuleInit, resolving its
 * context, API and login repository by type from the Koin scope.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository2.QrLifefitnessRepository

object RepositoryDefinition : Function2<Scope, ParametersHolder, QrLifefitnessRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): QrLifefitnessRepository {
        return QrLifefitnessRepository(
            context = p1.get(),
            qrLifefitnessApi = p1.get(),
            loginRepository = p1.get()
        )

    }
}
