/*
 * Retrofit declarations for user account calls: registering and deleting devices, fetching the
 * user, and applying products and subscriptions. Each takes the credentials string as the
 * Authorization header.
 */
package com.norvino.smartsky.network.baiservices

import com.norvino.smartsky.models.user.AddNewDeviceResponse
import com.norvino.smartsky.models.user.User

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserApi {

    /**
     * Form-encoded, so model and uid travel as fields in the body rather than as JSON.
     */
    @FormUrlEncoded
    @POST("/api/device/add")
    fun addNewDevice(
        @Header("Authorization") credentials: String,
        @Field("model") model: String,
        @Field("uid") deviceId: String
    ): Single<AddNewDeviceResponse>

    /**
     * Parses the reply as a User.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/user/product")
    fun consumeProduct(
        @Header("Authorization") credentials: String,
        @Body body: RequestBody
    ): Single<User>

    /**
     * Relative path with no leading slash, resolved against the base URL's path; api/user below
     * works the same way.
     */
    @DELETE("api/device/{uid}")
    fun deleteDevice(
        @Header("Authorization") credentials: String,
        @Path("uid") deviceId: String
    ): Completable

    @GET("api/user")
    fun getUser(@Header("Authorization") credentials: String): Single<User>

    /**
     * Completable, so only success or failure matters and no reply body is parsed.
     */
    @Headers("Content-Type: application/json")
    @PUT("/api/user/subscription/deferred")
    fun setDeferredSubscription(
        @Header("Authorization") credentials: String,
        @Body body: RequestBody
    ): Completable

    /**
     * Same JSON-body pattern as consumeProduct, with the reply parsed as a User.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/user/subscription")
    fun subscribeUser(
        @Header("Authorization") credentials: String,
        @Body body: RequestBody
    ): Single<User>
}
