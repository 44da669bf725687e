/*
 * Contract for server calls about the user: fetching the profile, linking and unlinking devices,
 * and reporting purchases and subscriptions. Each call takes a credentials string from the caller
 * and returns an Rx Single or Completable.
 */
package com.norvino.smartsky.data.user.local

import com.norvino.smartsky.models.user.User

import io.reactivex.Completable
import io.reactivex.Single

import org.json.JSONException

interface UserRemoteDataSource {
    fun getUser(credentials: String): Single<User>

    fun attachDevice(credentials: String, deviceId: String, model: String): Completable

    fun detachDevice(credentials: String, deviceId: String): Completable

    fun acknowledgeSubscription(credentials: String,subscriptionType: String,purchaseToken: String): Single<User>

    fun consumeProduct(credentials: String,productType: String,purchaseToken: String): Single<User>

    @Throws(JSONException::class)
    fun setDeferredSubscription(credentials: String,sku: String):Completable
}
