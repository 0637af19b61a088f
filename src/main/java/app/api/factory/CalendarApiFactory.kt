package app.api.factory

import retrofit2.Retrofit
import training.api.CalendarApi

/**
 * Builds the CalendarApi client from the Retrofit instance resolved in this scope.
 */
val CalendarApiFactory = { scope: zr.a_2, parametersHolder: wr.a_2 ->
    val retrofit : Retrofit=scope.a(Retrofit::class, null, null)
    retrofit.create(CalendarApi::class.java)
}
