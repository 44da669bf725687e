/*
 * Contract for reading and saving the one locally stored user.
 */
package com.norvino.smartsky.data.user.remote

import com.norvino.smartsky.models.user.User

interface UserLocalDataSource {
    fun getUser(): User

    fun saveUser(user: User)
}
