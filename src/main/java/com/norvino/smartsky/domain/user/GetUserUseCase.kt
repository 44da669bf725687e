package com.norvino.smartsky.domain.user

import com.norvino.smartsky.models.user.User
import io.reactivex.Single

/**
 * Emits the stored user without any network call.
 */
interface GetUserUseCase {
	operator fun invoke(): Single<User>
}
