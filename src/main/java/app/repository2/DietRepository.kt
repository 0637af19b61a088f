/*
 * Wraps DietApi calls for a member's diet, building each URL from string resources. The menuDiet
 * field caches the last day loaded by requestMemberDietDay. validateIntake, changeIntake and
 * hasValidatedRestIntake read that cache, so a day must be loaded first. HTTP errors become
 * Failure, carrying the first error from an ErrorArray body when that body parses. getDietUpdated
 * forces a reload and returns the workout or rest diet chosen by position.
 */
package app.repository2

import android.content.Context
import com.google.gson.Gson
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.ErrorArray
import com.zalnerix.common.entities.api.diet.ChangeIntake
import com.zalnerix.common.entities.api.diet.Diet
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.api.diet.GenerateDiet
import com.zalnerix.common.entities.api.diet.Intake
import com.zalnerix.common.entities.api.diet.MenuDietDay
import com.zalnerix.common.entities.api.diet.ValidateIntake
import com.zalnerix.common.entities.api.diet.ValidateIntakeItem
import diet.DietApi
import result.Result
import result.Result.Failure
import result.Result.Success
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class DietRepository(private val context: Context, private val dietApi: DietApi) {

    /**
     * Replaced by every network load in requestMemberDietDay; never updated after validateIntake
     * or changeIntake succeed.
     */
    var menuDiet: MenuDietDay? = null

    suspend fun requestMemberDietDay(
        date: String,
        hasRefresh: Boolean = false,
        dietDayPosition: Int?
    ): Result<Any> {
        // A null dietDayPosition falls back to 0 on the cached path but to hasValidatedRestIntake
        // on the network path. For example, a fresh load whose rest diet has a validated intake
        // gets position 1.
        return try {

            // Reuse the cached day unless a refresh is requested
            if (!hasRefresh && menuDiet != null && date == menuDiet?.date) {
                return Success(
                    DietViewData(
                        menuDiet = menuDiet,
                        dietPosition = dietDayPosition ?: 0
                    )
                )
            }

            val url = context.getString(R.string.url_base_tg_center) +
                    context.getString(R.string.endpoint_full_member_diet,date)

            // Stored before the result is built so that hasValidatedRestIntake below reads the
            // newly loaded day rather than the previous one.
            menuDiet = dietApi.getMenuDietDay(url).await()

            Success(
                DietViewData(
                    menuDiet = menuDiet,
                    dietPosition = dietDayPosition ?: hasValidatedRestIntake()
                )
            )

        } catch (ex: HttpException) {
            // A missing error body gives a plain Failure. A body that fails to parse also gives a
            // plain Failure, and so does an empty errors list, because get(0) throws and is caught
            // below.
            ex.response()?.errorBody()?.let {
                try {
                    Failure(
                        ex,
                        Gson().fromJson(it.string(), ErrorArray::class.java).errors?.get(0)
                    )
                } catch (e: CancellationException) {
                    // Rethrown so that coroutine cancellation propagates instead of being turned
                    // into a Failure.
                    throw e
                } catch (e: Exception) {
                    Failure(ex)
                }
            } ?: Failure(ex)

        } catch (ex: Exception) {
            Failure(ex)
        }
    }

    /**
     * Returns 1 if any rest-diet intake is validated. Returns 0 if none is, or if no day is
     * cached.
     */
    fun hasValidatedRestIntake(): Int {
        return menuDiet?.let {
            for (intake: Intake in it.restDiet.intakes) if (intake.isValidated) return 1
            return 0
        } ?: 0
    }

    suspend fun validateIntake(
        intakePosition: Int,
        hasValidate: Boolean,
        isWorkoutDiet: Boolean
    ): Result<Unit> {
        return try {

            // Requires a day loaded by requestMemberDietDay; otherwise returns a Failure without throwing.
            val menuDiet = menuDiet ?: return Failure(IllegalStateException("No diet day loaded"))

            // Picks the workout or rest diet of the cached day; its id and the day's date fill the
            // endpoint template.
            val dietDay =
                if (isWorkoutDiet) menuDiet.run { workoutDiet }
                else menuDiet.run { restDiet }

            val url = context.getString(R.string.url_base_tg_center) +
                    context.getString(
                        R.string.endpoint_validate_intake,
                        dietDay.id, menuDiet.date
                    )

            ValidateIntake().apply {
                // Sends a single-item request for the intake at intakePosition. An index outside
                // the intakes list throws, and that exception is returned as Failure.
                add(ValidateIntakeItem(dietDay.intakes[intakePosition].idIntake, hasValidate))
            }.also { dietApi.validateIntake(url, it).await() }

            Success(Unit)
        } catch (ex: Exception) {
            Failure(ex)
        }
    }

    suspend fun changeIntake(intakePosition: Int, isWorkoutDiet: Boolean): Result<Intake> {
        return try {

            val menuDiet = menuDiet ?: return Failure(IllegalStateException("No diet day loaded"))

            val dietDay =
                if (isWorkoutDiet) menuDiet.run { workoutDiet }
                else menuDiet.run { restDiet }

            val url = context.getString(R.string.url_base_tg_center) +
                    context.getString(
                        R.string.endpoint_rand_intake,
                        dietDay.id, menuDiet.date
                    )

            // Sends the selected intake's id and macros, each converted with toInt. The Intake
            // returned by the server is passed back unchanged, and the cached day is not modified.
            dietDay.intakes[intakePosition].run {
                ChangeIntake(
                    fats = fats.toInt(),
                    hydratos = hydratos.toInt(),
                    idIntake = idIntake,
                    proteins = proteins.toInt()
                )
            }.let {

                Success(dietApi.changeIntake(url, it).await())

            }
        } catch (ex: Exception) {
            Failure(ex)
        }
    }

    /**
     * Only the outcome of confirmDiet matters; its response is discarded and any exception becomes
     * Failure.
     */
    suspend fun acceptLOPD(): Result<Unit> {
        return try {
            val url =
                context.getString(R.string.url_base_tg_center) + context.getString(R.string.endpoint_diet_lopd)

            dietApi.confirmDiet(url).await()

            Success(Unit)
        } catch (ex: Exception) {
            Failure(ex)
        }
    }

    suspend fun generateDiet(isBasicDiet: GenerateDiet): Result<Any> {
        return try {

            val url =
                context.getString(R.string.url_base_tg_center) + context.getString(R.string.endpoint_generate_diet)

            // The server's response is returned as Success without being checked or cached.
            val createdDiet = dietApi.generateDiet(url, isBasicDiet).await()

            Success(createdDiet)

        } catch (ex: HttpException) {

            // Uses the same error-body mapping as requestMemberDietDay: the first ErrorArray error
            // when it parses, otherwise a plain Failure.
            ex.response()?.errorBody()?.let {
                try {
                    Failure(
                        ex,
                        Gson().fromJson(it.string(), ErrorArray::class.java).run {
                            this.errors?.get(0)
                        }
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Failure(ex)
                }
            } ?: Failure(ex)

        } catch (ex: Exception) {
            Failure(ex)
        }
    }

    suspend fun getDietUpdated(date: String, dietDayPosition: Int): Result<Diet> {
        // Passing true forces a network load, so menuDiet is replaced even when the date matches
        // the cached day.
        return when (val result = requestMemberDietDay(date, true, dietDayPosition)) {

            is Success -> {
                if (result.data is DietViewData) {
                    result.data.run {
                        menuDiet?.let {
                            // Position 0 selects workoutDiet and any other value selects restDiet,
                            // matching the 1 that hasValidatedRestIntake returns.
                            Success(if (dietPosition == 0) it.run { workoutDiet } else it.run { restDiet })
                        } ?: Failure(Throwable())
                    }
                } else {
                    Failure(Throwable())
                }
            }

            is Failure -> {
                // The original exception and error are dropped, and callers receive a bare
                // Throwable.
                Failure(Throwable())
            }

        }
    }

}
