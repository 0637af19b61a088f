/*
 * Fetches and submits the induction questionnaire through FormApi. Each request URL is the base
 * string resource joined with an endpoint resource. Both methods turn the outcome into a Result:
 * success carries the mapped form or Unit, and any ordinary exception becomes a Failure.
 * CancellationException is rethrown so that cancelling the calling coroutine still stops it.
 */
package app.questionnaire.repository

import android.content.Context
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import java.util.ArrayList
import daltara.FormApi
import result.Result
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class InductionQuestionnaireRepository (

    private val context: Context,
    private val inductionDaltaRa: FormApi

) {
    suspend fun getInductionQuestionnaire(): Result<FormMapper.CompleteForm> {
        return try {
            val resultUrl = context.getString(R.string.url_base_hs) +
                    context.getString(R.string.endpoint_get_induction_questionnaire)
            // await suspends until the request finishes. The raw response is then converted with
            // FormMapper.getInductionForm before being wrapped.
            val result = inductionDaltaRa.getForm(url = resultUrl).await()
            Result.Success(
                FormMapper.getInductionForm(result)
            )
        } catch (e: HttpException) {
            Result.Failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    suspend fun setInductionQuestionnaire(formQuestionnaire: ArrayList<FormMapper.FormResponse>): Result<Unit> {
        return try {
            val resultUrl = context.getString(R.string.url_base_hs) +
                    context.getString(R.string.endpoint_set_induction_questionnaire)
            // The response value is discarded, so any call that completes without throwing counts
            // as success.
            inductionDaltaRa.postFormResponses(
                url = resultUrl, formResponses = formQuestionnaire
            ).await()
            Result.Success(Unit)
        } catch (e: HttpException) {
            Result.Failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }
}
