/*
 * Holds the credentials in use: a temporary in-memory copy set during login, and a persisted copy
 * in Realm. Reads prefer the temporary copy; save persists and drops the temporary one.
 */
package com.norvino.smartsky.network

import com.norvino.smartsky.extensions.realm.useRealm
import com.norvino.smartsky.models.user.Credentials

object CredentialsManager {

    private var tempCredentials: Credentials? = null

    fun temp(credentials: Credentials) {
        tempCredentials = credentials
    }

    fun save(credentials: Credentials) {
        clearTemp()
        useRealm {
            executeTransaction { insertOrUpdate(credentials) }
        }
    }

    fun getCredentials(): Credentials {
        // copyFromRealm returns a detached copy usable after the Realm closes; with no stored row,
        // Credentials.empty() is returned.
        return tempCredentials ?: useRealm {
            where(Credentials::class.java).findFirst()?.let { copyFromRealm(it) } ?: Credentials.empty()
        }
    }

    fun clearCredentials() {
        useRealm {
            executeTransaction { delete(Credentials::class.java) }
        }
    }

    fun clearTemp() {
        tempCredentials = null
    }
}
