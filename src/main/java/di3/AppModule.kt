package di3

import android.app.Application
import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.binds

class AppModule(private val context: Context) : (Module) -> Unit {
    // Registers the context as the Application singleton, also bound as Context
    override fun invoke(module: Module) {
        // The cast runs on first resolution and throws unless the context is an Application.
        module.single { context as Application } binds arrayOf(Context::class, Application::class)
    }
}
