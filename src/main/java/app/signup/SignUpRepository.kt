/*
 * Wraps the RegisterApi sign-up calls: each method builds a URL from string resources, awaits the
 * call and returns Result.Success or Result.Failure instead of throwing. Any exception becomes a
 * Failure holding that exception and no error data, while a non-200 status where it is checked
 * gives a Failure with a bare Throwable.
 */
package app.signup

import android.content.Context
import com.google.gson.Gson
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.ErrorArray
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.SignUpResponse
import com.zalnerix.common.entities.api.register.centers.CentersToRegister
import result.Result
import register.api.RegisterApi

class SignUpRepository(
  private val context: Context,
  private val signUpApi: RegisterApi
) {

  suspend fun existsEmail(email: String, baseUrl: String): Result<Any> {
    return try {
      val completeUrl =
        context.getString(R.string.url_base_members) + context.getString(
          R.string.endpoint_exists_email, email, baseUrl
        )

      val response = signUpApi.getUrl(url = completeUrl).await()

      // Only status 200 counts as success; for any other code, the first entry of the JSON error
      // array in the body, if there is a body, is returned as error data.
      if (response.code() == 200) {
        Result.Success(Unit)
      } else {
        val errorReceived: ErrorData? = response.errorBody()?.let {
          val gson = Gson()
          // An error body whose errors list is empty throws here, and the catch below returns that
          // exception instead.
          gson.fromJson(it.string(), ErrorArray::class.java).errors[0]
        }
        Result.Failure(Throwable(), errorReceived)
      }
    } catch (ex: Exception) {
      return Result.Failure(ex, null)
    }
  }

  suspend fun getCenterToSignUp(): Result<CentersToRegister> {
    return try {
      val completeUrl =
        context.getString(R.string.url_base_tg_center) +
            context.getString(R.string.endpoint_center_to_sign_up)
      // If the idTgCustom resource is empty, the sign-up id is sent in the X-idtgcustom header
      // instead.
      val xidTG = context.getString(R.string.idTgCustom).ifEmpty {
        context.getString(R.string.idTgCustomSignUp)
      }

      val headerMap = mapOf("X-idtgcustom" to xidTG)
      val centers = signUpApi.getCenters(url = completeUrl, headerMap = headerMap).await()
      Result.Success(centers)
    } catch (ex: Exception) {
      Result.Failure(ex, null)
    }
  }

  suspend fun sendNewVerifyEmail(): Result<Unit> {
    return try {
      val completeUrl =
        context.getString(R.string.url_base_members) +
            context.getString(R.string.endpoint_send_new_verify_email)
      val response = signUpApi.postUrl(url = completeUrl).await()

      if (response.code() == 200) {
        Result.Success(Unit)
      } else {
        Result.Failure(Throwable(), null)
      }
    } catch (ex: Exception) {
      Result.Failure(ex, null)
    }
  }

  /**
   * No status code is checked here: the awaited value is returned as the success result, and only
   * an exception gives a Failure.
   */
  suspend fun signUp(
    signUpData: RegisterData,
    baseUrlV2: String
  ): Result<SignUpResponse> {
    return try {
      val completeUrl =
        context.getString(R.string.url_base_members) +
            context.getString(R.string.endpoint_sign_up, baseUrlV2)

      val result = signUpApi.signUp(url = completeUrl, signUpData = signUpData).await()
      Result.Success(result)
    } catch (ex: Exception) {
      Result.Failure(ex, null)
    }
  }

}
