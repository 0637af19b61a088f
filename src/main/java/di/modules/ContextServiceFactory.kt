package di.modules

import android.content.Context
import app.preferences.InfoMessagePreferences

object ContextServiceFactory {
    /**
     * The second parameter is ignored, and the context comes from the scope.
     */
    val contextFactory: (zr.a_2, wr.a_2) -> InfoMessagePreferences =
        { scope: zr.a_2, _: wr.a_2 ->
            InfoMessagePreferences(ctx=scope.a<Context> (Context::class, null, null))
        }
}
