package app.profile.api

import com.zalnerix.common.entities.api.profile.ChangeProfileAvatar
import com.zalnerix.common.entities.api.profile.ResponseAvatar
import com.zalnerix.common.entities.api.profile.SaveBase64Request
import com.zalnerix.common.entities.api.profile.SaveBase64Response

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Both calls post to a full URL given by the caller, so this interface holds no base path.
 */
interface ProfileAvatarApi {

    @POST
    suspend fun saveBase64Avatar(
        @Url url: String,
        @Body saveBase64Request: SaveBase64Request
    ): Response<SaveBase64Response>

    @POST
    suspend fun changeAvatar(
        @Url url: String,
        @Body changeProfileAvatar: ChangeProfileAvatar
    ): Response<ResponseAvatar>
}
