/*
 * Fetches the user from the remote source with basic credentials and saves it locally before
 * emitting it, which keeps the local copy read by GetUserUseCase current.
 */
package com.norvino.smartsky.domain.user

import com.norvino.smartsky.data.user.local.UserRemoteDataSource
import com.norvino.smartsky.data.user.remote.UserLocalDataSource
import com.norvino.smartsky.models.user.User
import com.norvino.smartsky.network.CredentialsManager
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class RefreshUserUseCaseImpl(
	private val userLocalDataSource: UserLocalDataSource,
	private val userRemoteDataSource: UserRemoteDataSource
) : RefreshUserUseCase {

	/**
	 * doOnSuccess saves the user before downstream receives it; a failed fetch saves nothing and
	 * errors the Single.
	 */
	override fun invoke(): Single<User> {
		return userRemoteDataSource.getUser(getBasicAuth())
			.doOnSuccess { user ->
				userLocalDataSource.saveUser(user)
			}.subscribeOn(Schedulers.io())
	}

	private fun getBasicAuth(): String {
		return CredentialsManager.getCredentials().basic()
	}
}
