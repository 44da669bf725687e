/*
 * Sends user, device and purchase requests to UserApi, passing the caller's credentials through
 * unchanged. The purchase and subscription calls build a small JSON object, wrap it as a UTF-8
 * JSON request body, and hand it to the matching UserApi method. The other calls delegate
 * directly.
 */
package com.norvino.smartsky.data.user.local

import com.norvino.smartsky.models.user.User
import com.norvino.smartsky.network.baiservices.UserApi

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

class BaiUserService(private val userApi: UserApi) : UserRemoteDataSource {
    override fun getUser(credentials: String): Single<User> = userApi.getUser(credentials)

    /**
     * addNewDevice takes model before deviceId, so the arguments are swapped here. Its result is
     * dropped, so the caller sees only completion or error.
     */
    override fun attachDevice(credentials: String, deviceId: String, model: String): Completable = userApi.addNewDevice(credentials, model, deviceId).toCompletable()

    override fun detachDevice(credentials: String, deviceId: String): Completable = userApi.deleteDevice(credentials, deviceId)

    override fun acknowledgeSubscription(credentials: String,subscriptionType: String,purchaseToken: String): Single<User> {
        // For example, a type of "monthly" with a token of "abc" becomes a JSON object whose type
        // and token fields hold those strings.
        val json = JSONObject()
        json.put("type", subscriptionType)
        json.put("token", purchaseToken)
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            json.toString()
        )

        return userApi.subscribeUser(credentials,body)
    }

    override fun consumeProduct(credentials: String,productType: String,purchaseToken: String): Single<User> {
        val json = JSONObject()
        json.put("type", productType)
        json.put("token", purchaseToken)
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            json.toString()
        )

        return userApi.consumeProduct(credentials,body)
    }

    @Throws(JSONException::class)
    override fun setDeferredSubscription(credentials: String, sku: String): Completable {
        val json = JSONObject()
        json.put("type", sku)
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            json.toString()
        )

        return userApi.setDeferredSubscription(credentials, body)
    }
}
