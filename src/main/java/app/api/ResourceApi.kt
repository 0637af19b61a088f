package app.api

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Url

import sq.i0_2

import vp.m_2

interface ResourceApi {

    /**
     * Only the URL identifies the resource; no body is sent.
     */
    @DELETE
    fun deleteResource(
        @Url url: String?
    ): i0_2<Response<m_2>>
}
