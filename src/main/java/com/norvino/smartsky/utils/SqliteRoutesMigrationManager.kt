/*
 * Copies routes stored in Realm into the SQLite route data source once, gated by a version number
 * kept in shared preferences. migrateIfNeeded compares the stored version with
 * currentMigrateVersion (1). If the stored one is lower, it runs migrate for that old version and
 * then records 1, so later calls do nothing. The preferences holder is an inner class so it can
 * reach context and currentMigrateVersion.
 */
package com.norvino.smartsky.utils

import android.content.Context
import android.content.SharedPreferences
import com.norvino.smartsky.data.route.local.RouteLocalDataSource
import com.norvino.smartsky.extensions.realm.useRealmGetCopiedList
import com.norvino.smartsky.models.route.Route

class SqliteRoutesMigrationManager(
    private val context: Context,
    private val routeLocalDataSource: RouteLocalDataSource
) {
    private val migrationPrefs = MigrationDatabasePrefs()

    private val currentMigrateVersion = 1L

    fun migrateIfNeeded() {
        if (isMigrationNeeded()) {
            // migrate returns early when Realm holds no routes, yet the version is still recorded
            // on the next line, so an empty store is not checked again.
            migrate(migrationPrefs.oldVersion)
            setCurrentVersion()
        }
    }

    fun isMigrationNeeded() =
        migrationPrefs.oldVersion < currentMigrateVersion

    private fun setCurrentVersion() = migrationPrefs.setCurrentVersion()

    private fun migrate(oldVersion: Long) {
        // The default 0, read when no version was stored yet, lands in this branch.
        if (oldVersion <= 0) {
            val realmRoutes = useRealmGetCopiedList {
                it.where(Route::class.java).findAll()
            }

            if (realmRoutes.isEmpty()) {
                return
            }

            val sqliteRoutes = realmRoutes.map {
                it.toSqliteRoute()
            }

            // All converted routes are handed over in a single saveAll call.
            routeLocalDataSource.saveAll(sqliteRoutes)
        }
    }

    private inner class MigrationDatabasePrefs {
        private val prefs: SharedPreferences =
            context.getSharedPreferences("realm_to_sqlite_migration", Context.MODE_PRIVATE)

        private val databaseMigrateVersion = "realm_to_sqlite_migration"

        val oldVersion: Long
            get() = prefs.getLong(databaseMigrateVersion, 0).toLong()

        fun setCurrentVersion() =
            prefs.edit().putLong(databaseMigrateVersion, currentMigrateVersion.toLong()).apply()
    }
}
