/*
 * Stores the user in the Realm database and caches it in memory. getUser reads a detached deep
 * copy on its first call and then reuses it. saveUser replaces all stored user data and refreshes
 * the cache.
 */
package com.norvino.smartsky.data.user.remote

import com.norvino.smartsky.extensions.realm.useRealmGetDeepCopy
import com.norvino.smartsky.extensions.realm.useRealmTransaction
import com.norvino.smartsky.models.user.Access
import com.norvino.smartsky.models.user.Device
import com.norvino.smartsky.models.user.DownloadableDataAccess
import com.norvino.smartsky.models.user.User

import java.util.Objects

class UserLocalDataSourceImpl : UserLocalDataSource {

    private var user: User? = null

    override fun getUser(): User {
        if (user == null) {
            user = useRealmGetDeepCopy { realm ->
                realm.where(User::class.java).findFirst()
            }
            // Throws when the database holds no user. The cache stays null, so the next call
            // queries again.
            Objects.requireNonNull(user, "No any user exists in app database")
        }

        return user!!
    }

    override fun saveUser(user: User) {
        useRealmTransaction { realm ->
            realm.delete(Device::class.java)
            realm.delete(Access::class.java)
            realm.delete(DownloadableDataAccess::class.java)
            realm.delete(User::class.java)
            realm.insertOrUpdate(user)
        }
        this.user = user
    }


}
