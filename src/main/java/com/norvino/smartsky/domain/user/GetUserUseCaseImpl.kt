/*
 * Reads the stored user from the local data source each time the returned Single is subscribed.
 */
package com.norvino.smartsky.domain.user

import com.norvino.smartsky.data.user.remote.UserLocalDataSource
import com.norvino.smartsky.models.user.User
import io.reactivex.Single

class GetUserUseCaseImpl(private val userLocalDataSource: UserLocalDataSource) :
	GetUserUseCase {

	override operator fun invoke(): Single<User> {
		// fromCallable defers the read until subscription, so calling invoke alone does not touch
		// storage.
		return Single.fromCallable {
			try {
				userLocalDataSource.getUser()
			} catch (e: NullPointerException) {
				TODO("Handle unauthorized user")
			}
		}
	}
}
