/*
 * Asks the remote user source to detach the given device id under basic credentials, then
 * refreshes and returns the user.
 */
package com.norvino.smartsky.domain.user

import com.norvino.smartsky.data.user.local.UserRemoteDataSource
import com.norvino.smartsky.models.user.User
import com.norvino.smartsky.network.CredentialsManager
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class DetachDeviceUseCaseImpl(
	private val userRemoteDataSource: UserRemoteDataSource,
	private val refreshUserUseCase: RefreshUserUseCase
) : DetachDeviceUseCase {

	/**
	 * The refresh is deferred until the detach call completes, and all of the work runs on the io
	 * scheduler.
	 */
	override fun invoke(deviceId: String): Single<User> {
		return userRemoteDataSource
			.detachDevice(
				getBasicAuth(),
				deviceId
			)
			.andThen(refreshUserUseCase())
			.subscribeOn(Schedulers.io())
	}

	private fun getBasicAuth(): String {
		return CredentialsManager.getCredentials().basic()
	}
}
