/*
 * Reads and writes standard questionnaires through DaltaRa: its state, the current user's answers,
 * the localized form, and saving or updating answers. Every URL is the base string resource plus
 * an endpoint resource whose placeholders are filled by getString's format arguments. The user id
 * comes from LoginRepository and the language from SettingsRepository. Each method returns a
 * Result, rethrows CancellationException and turns any other exception into a Failure.
 */
package app.questionnaire.repository

import android.content.Context
import app.repository2.LoginRepository
import app.repository2.SettingsRepository
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.questionnaire.AnswersNormalQuestionnaire
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaire
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import java.util.ArrayList
import daltara.DaltaRa
import result.Result
import kotlin.coroutines.cancellation.CancellationException

class QuestionnaireRepository (

    private val context: Context,
    private val daltaRa: DaltaRa,
    private val loginRepository: LoginRepository,
    private val settingsRepository: SettingsRepository

) {

    suspend fun getAllQuestionnaire(idQuestionnaire: Int): Result<StateQuestionnaire> {
        return try {
            val resultUrl = context.getString(R.string.url_base_hs) +
                    context.getString(
                        R.string.endpoint_get_questionnaire_all, idQuestionnaire
                    )
            // The state object from the server is returned unchanged, with no mapping.
            val result = daltaRa
                .getState(
                    url = resultUrl
                ).await()
            Result.Success(result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    suspend fun getAnswersQuestionnaire(idQuestionnaire: Int): Result<AnswersNormalQuestionnaire> {
        return try {
            // The user id is passed as a string before the questionnaire id, so the endpoint
            // resource's placeholders must accept that order and those types.
            val resultUrl = context.getString(R.string.url_base_hs) +
                    context.getString(
                        R.string.endpoint_get_questionnaire_answers,
                        loginRepository.getUserId().toString(), idQuestionnaire
                    )
            val result = daltaRa
                .getAnswers(
                    url = resultUrl
                ).await()
            Result.Success(result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    suspend fun getNormalQuestionnaire(idQuestionnaire: Int): Result<FormMapper.CompleteForm> {
        return try {
            // The locale's language code selects the localized questionnaire; for example, a
            // Spanish locale gives "es".
            val resultUrl = context.getString(R.string.url_base_hs) +
                    context.getString(
                        R.string.endpoint_get_questionnaire,
                        idQuestionnaire, settingsRepository.getLocale().language
                    )
            // The raw form is converted with FormMapper.getNormalForm, unlike the induction form's
            // mapper.
            val result = daltaRa.getQuestionnaireForm(url = resultUrl).await()
            Result.Success(
                FormMapper.getNormalForm(result)
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    /**
     * Saving and updating share the same endpoint resource; this method sends POST and
     * updateNormalQuestionnaire sends PUT.
     */
    suspend fun saveNormalQuestionnaire(
        idQuestionnaire: Int,
        formQuestionnaire: ArrayList<FormMapper.FormResponse>, idMemberQuestionnaire : Int
    ): Result<Unit> {
        return try {
            val resultUrl = context.getString(R.string.url_base_hs) +
                    context.getString(R.string.endpoint_send_questionnaire, idQuestionnaire)
            val idMember = loginRepository.getUserId()
            // Mutates the caller's response objects in place, so each one carries the
            // questionnaire-member id after the call even if the request fails.
            formQuestionnaire.forEach {
                it.idMemberQuestionnaire = idMemberQuestionnaire
            }
            // The arguments are given in the same order as in updateNormalQuestionnaire:
            // member-questionnaire id, questionnaire id, user id, then the responses.
            val dataResponses = AnswersNormalQuestionnaire(
                idMemberQuestionnaire, idQuestionnaire,
                idMember, formQuestionnaire
            )
            daltaRa
                .postAnswers(
                    url = resultUrl,
                    questionnaire = dataResponses
                ).await()
            Result.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    suspend fun updateNormalQuestionnaire(
        idQuestionnaire: Int,
        formQuestionnaire: ArrayList<FormMapper.FormResponse>, idMemberQuestionnaire : Int
    ): Result<Unit> {
        return try {
            val resultUrl = context.getString(R.string.url_base_hs) +
                    context.getString(R.string.endpoint_send_questionnaire, idQuestionnaire)
            // Unlike saving, the responses are sent as given, without stamping
            // idMemberQuestionnaire onto each one.
            val dataResponses = AnswersNormalQuestionnaire(
                idMemberQuestionnaire, idQuestionnaire,
                loginRepository.getUserId(), formQuestionnaire
            )
            val response = daltaRa.putAnswers(
                url = resultUrl, questionnaire = dataResponses
            ).await()

            // Only status 200 counts as success. Another success code, such as 204, yields a
            // Failure holding a plain Exception with no message.
            if (response.code() == 200) {
                Result.Success(Unit)
            } else {
                Result.Failure(Exception())
            }

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }



}
