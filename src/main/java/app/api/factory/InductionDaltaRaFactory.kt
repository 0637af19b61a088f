package app.api.factory

import daltara.InductionDaltaRa
import retrofit2.Retrofit

/**
 * Builds the InductionDaltaRa client from the Retrofit instance resolved in this scope,
 * sharing its settings.
 */
val InductionDaltaRaFactory = { scope: zr.a_2, parametersHolder: wr.a_2 ->
    val retrofit : Retrofit=scope.a(Retrofit::class, null, null)
    retrofit.create(InductionDaltaRa::class.java)
}
