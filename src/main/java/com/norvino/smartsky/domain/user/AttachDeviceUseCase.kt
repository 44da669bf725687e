/*
 * Contract for attaching this device to the user's account and emitting the refreshed user.
 */
package com.norvino.smartsky.domain.user

import com.norvino.smartsky.models.user.User
import io.reactivex.Single

interface AttachDeviceUseCase {
	operator fun invoke(): Single<User>
}
