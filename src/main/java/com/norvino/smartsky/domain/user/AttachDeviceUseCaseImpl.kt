/*
 * Sends this device's id and model to the remote user source under basic credentials, then reloads
 * the user so that the returned copy reflects the newly attached device.
 */
package com.norvino.smartsky.domain.user

import com.norvino.smartsky.data.user.local.UserRemoteDataSource
import com.norvino.smartsky.models.user.User
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.network.DeviceInfoProvider
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class AttachDeviceUseCaseImpl(
	private val userRemoteDataSource: UserRemoteDataSource,
	private val refreshUserUseCase: RefreshUserUseCase
) : AttachDeviceUseCase {

	/**
	 * andThen starts the refresh only after attachDevice completes, so a failed attach errors the
	 * Single and no refresh is made; subscribeOn runs the whole chain on the io scheduler.
	 */
	override fun invoke(): Single<User> {
		return userRemoteDataSource
			.attachDevice(
				getBasicAuth(),
				DeviceInfoProvider.deviceId,
				DeviceInfoProvider.deviceModel
			)
			.andThen(refreshUserUseCase())
			.subscribeOn(Schedulers.io())
	}

	private fun getBasicAuth(): String {
		return CredentialsManager.getCredentials().basic()
	}
}
