/*
 * Wraps the series endpoints of SeriesApi in suspend calls that return a Result instead of
 * throwing. Every method builds its URL the same way: the url_workout string resource followed by
 * an endpoint resource formatted with the logged-in user id from LoginRepository, the workout id
 * and the exercise id. The single-series writes put the BraroVia into a new BraroViaList before
 * sending it. Any exception from building the URL or making the call is caught and returned as a
 * Failure with a null second argument. The methods share no mutable state and can be called in any
 * order.
 */
package app.calendar

import android.content.Context
import app.repository2.LoginRepository
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.series.BraroVia
import com.zalnerix.common.entities.api.training.series.BraroViaData
import com.zalnerix.common.entities.api.training.series.BraroViaList
import com.zalnerix.common.entities.api.training.series.UpdateObservationsSerie
import com.zalnerix.common.entities.api.training.series.UpdateTypeExecution
import result.Result
import result.Result.Failure
import result.Result.Success
import training.api.SeriesApi

class EditSeriesRepository(
    private val context: Context,
    private val loginRepository: LoginRepository,
    private val editSeriesApi: SeriesApi
){

    /**
     * Succeeds with the last element of the list the server returns, and an empty list becomes a
     * Failure that carries a bare Throwable with no message.
     */
    suspend fun addEditSeries(workoutGlobalId: Int, exerciseId: Long,braroVia: BraroVia):Result<BraroVia?>{
        return try {
            val urlBraroVia = context.getString(R.string.url_workout)+context.getString(R.string.endpoint_edit_series,loginRepository.getUserId(),workoutGlobalId,exerciseId)
            val braroViaList = BraroViaList()
            braroViaList.add(braroVia)
            val response = editSeriesApi.saveSeries(urlBraroVia, braroViaList)
            if (response.isNotEmpty()){
                Success(response.lastOrNull())
            }else{
                Failure(Throwable(), null)
            }
        }catch (exception: Exception){
            Failure(exception, null)
        }
    }

    suspend fun changeTypeExecution(value:Int,workoutGlobalId: Int, exerciseId: Long): Result<Unit> {
        return try{
            val urlChangeTypeExecution = context.getString(R.string.url_workout)+context.getString(R.string.endpoint_change_type_execution,loginRepository.getUserId(),workoutGlobalId,exerciseId)
            val updateSerieList = UpdateTypeExecution(serieExecutionType = value)
            val response = editSeriesApi.updateSerieExecutionType(urlChangeTypeExecution,updateSerieList)
            // Success here depends only on the call finishing without an exception.
            Success(Unit)
        }catch (e: Exception){
            Failure(e, null)
        }

    }

    suspend fun deleteEditSeries(workoutGlobalId: Int, exerciseId: Long,braroVia: BraroVia):Result<Unit>{
        return try {
            val urlBraroVia = context.getString(R.string.url_workout)+context.getString(R.string.endpoint_edit_series_delete,loginRepository.getUserId(),workoutGlobalId,exerciseId)
            val braroViaList = BraroViaList()
            braroViaList.add(braroVia)
            val response =  editSeriesApi.submitSeries(urlBraroVia,braroViaList)
            // Only a status of exactly 200 counts as success, so any other code, including other
            // 2xx codes such as 204, yields a Failure.
            if (response.code() == 200){
                Success(Unit)
            }else{
                Failure(Throwable(), null)
            }
        }catch (exception: Exception){
            Failure(exception, null)
        }
    }

    suspend fun getEditSeries(workoutGlobalId: Int, exerciseId: Long): Result<BraroViaData>{
        return try {
            // Unlike the write methods, this uses endpoint_edit_series_extended and returns the
            // decoded BraroViaData unchanged inside Success.
            val urlBraroVia = context.getString(R.string.url_workout)+context.getString(R.string.endpoint_edit_series_extended,loginRepository.getUserId(),workoutGlobalId,exerciseId)
            val response = editSeriesApi.getBraroViaData(urlBraroVia)
            Success(response)
        }catch (exception: Exception){
            Failure(exception, null)
        }
    }

    suspend fun updateEditSeries(workoutGlobalId: Int, exerciseId: Long,braroVia: BraroVia):Result<BraroVia?>{
        return try {
            val urlBraroVia = context.getString(R.string.url_workout)+context.getString(R.string.endpoint_edit_series,loginRepository.getUserId(),workoutGlobalId,exerciseId)
            val braroViaList = BraroViaList()
            braroViaList.add(braroVia)
            val response = editSeriesApi.updateSeries(urlBraroVia, braroViaList)
            if (response.isNotEmpty()){
                // This picks the returned element whose id matches the submitted series. For
                // example, sending id 7 and receiving ids [5, 7] gives index 1 and returns that
                // element. If no id matches, indexOfFirst gives -1, the index lookup throws, and
                // the catch below turns that into a Failure.
                val updatedSerie = response[response.indexOfFirst { it.id == braroVia.id }]
                Success(updatedSerie)
            }else{
                Failure(Throwable(), null)
            }
        }catch (exception: Exception){
            Failure(exception, null)
        }
    }

    suspend fun updateObservations(observations: String, workoutGlobalId: Int, exerciseId: Long): Result<Unit> {
        return try {
            val urlObservations = context.getString(R.string.url_workout)+context.getString(R.string.endpoint_edit_series_observation,loginRepository.getUserId(),workoutGlobalId,exerciseId)
            val data = UpdateObservationsSerie(observations)
            val response = editSeriesApi.updateSerieObservations(urlObservations,data)
            // As in changeTypeExecution, Success means only that updateSerieObservations did not
            // throw.
            Success(Unit)
        }catch (exception: Exception){
            Failure(exception, null)
        }
    }

}
