/*
 * Authorization failure with code ERROR_UNABLE_ADD_DEVICE that also carries the nullable
 * deviceOwner string for callers.
 */
package com.norvino.smartsky.network

import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.models.user.User

class UnableAddDeviceException(user: User?, credentials: Credentials?, val deviceOwner: String?) :
    AuthorizationException(user, credentials, AuthErrorCode.ERROR_UNABLE_ADD_DEVICE)
