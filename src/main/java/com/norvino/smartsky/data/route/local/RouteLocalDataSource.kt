/*
 * Declares the storage operations for flight-plan routes: saving and loading domain routes, saving
 * raw entities, listing for display or sync, deleting by uuid and clearing everything.
 */
package com.norvino.smartsky.data.route.local

import com.norvino.smartsky.database.sqlite.app.entity.RouteEntity
import com.norvino.smartsky.models.fpl.DisplayableFplRoute
import com.norvino.smartsky.models.fpl.FplRoute

interface RouteLocalDataSource {
    fun save(route: FplRoute)
    fun get(uuid: String): FplRoute?
    fun save(route: RouteEntity)
    fun saveAll(routes: List<RouteEntity>)
    fun getAllToSync(): List<RouteEntity>
    fun getAllDisplayable(): List<DisplayableFplRoute>
    fun delete(uuid: String)
    fun truncate()
}
