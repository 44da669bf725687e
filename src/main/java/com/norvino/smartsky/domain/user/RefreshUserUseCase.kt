/*
 * Contract for fetching the latest user from the server and emitting it.
 */
package com.norvino.smartsky.domain.user

import com.norvino.smartsky.models.user.User
import io.reactivex.Single

interface RefreshUserUseCase {
	operator fun invoke(): Single<User>
}
