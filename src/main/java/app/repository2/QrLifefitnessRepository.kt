/*
 * Pulls a login code out of a scanned QR URL and, when one is found, sends it with the user ID to
 * an integration endpoint. The request carries a custom ID header read from resources. Every
 * outcome, including a missing code, comes back as a Result.
 */
package app.repository2

import android.content.Context
import com.proyecto.fitnessone.R
import app.api2.QrHeadersApi as QrLifefitnessApi
import result.Result
import kotlin.coroutines.cancellation.CancellationException

class QrLifefitnessRepository(
    private val context: Context,
    private val qrLifefitnessApi: QrLifefitnessApi,
    private val loginRepository: LoginRepository
) {
    suspend fun sendQrLifefitnessLogin(qrUrl: String): Result<Unit> {
        return try {
            // The login code sits between "l=" and "&x" in the scanned URL
            val code = try {
                // For example, "...l=ABC&x=1" gives "ABC", and a URL with "l=" but no "&x" keeps
                // everything after "l=". A URL with no "l=" at all makes index 1 throw, so the
                // code becomes empty.
                qrUrl.split("l=")[1].split("&x")[0]
            } catch (e: CancellationException) {
                // Cancellation is rethrown so it is not mistaken for an unreadable URL.
                throw e
            } catch (e: Exception) {
                ""
            }

            if (code.isNotEmpty()) {
                val urlTgIntegration = context.getString(R.string.url_tg_integration)
                val socioId = loginRepository.getUserId()
                val endpoint =
                    context.getString(R.string.endpoint_qr_lifefitness, socioId, code)
                val url = "$urlTgIntegration$endpoint"
                val idTgCustom = context.getString(R.string.idTgCustom)
                val headers = mapOf("X-idtgcustom" to idTgCustom)

                qrLifefitnessApi.sendQrLogin(url, headers).await()
                Result.Success(Unit)
            } else{
                // An empty code fails with a bare Throwable that has no message or cause.
                Result.Failure(Throwable())
            }
        } catch (throwable: Exception) {
            Result.Failure(throwable)
        }
    }
}
