/*
 * Contract for removing a device, by id, from the user's account and emitting the refreshed user.
 */
package com.norvino.smartsky.domain.user

import com.norvino.smartsky.models.user.User
import io.reactivex.Single

interface DetachDeviceUseCase {
	operator fun invoke(deviceId: String): Single<User>
}
