/*
 * Keeps one user record in Realm: reads return a deep copy of the first User found, and each write
 * replaces all stored user data inside one transaction.
 */
package com.norvino.smartsky.database.realm

import com.norvino.smartsky.extensions.realm.useRealmGetDeepCopy
import com.norvino.smartsky.extensions.realm.useRealmTransaction
import com.norvino.smartsky.models.user.Access
import com.norvino.smartsky.models.user.Device
import com.norvino.smartsky.models.user.DownloadableDataAccess
import com.norvino.smartsky.models.user.User

class UserRealmHelper {

    fun getUser() = useRealmGetDeepCopy {
        where(User::class.java).findFirst()
    }

    fun updateUser(user: User) = useRealmTransaction {
        // All four classes are emptied first, so nothing from an earlier user remains next to the
        // inserted one.
        delete(Device::class.java)
        delete(Access::class.java)
        delete(DownloadableDataAccess::class.java)
        delete(User::class.java)

        insertOrUpdate(user)
    }

}
