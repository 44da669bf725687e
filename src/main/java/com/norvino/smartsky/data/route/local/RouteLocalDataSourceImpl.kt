/*
 * Persists flight-plan routes in the SQLite "route" table. Domain FplRoute objects become
 * RouteEntity rows whose waypoint list is serialized into the "elements" column. Reads parse rows
 * back through RouteRowParser, and a single-route lookup also runs the waypoint linker. Deletion
 * only flags rows: lookup and display queries skip flagged rows, while getAllToSync still returns
 * them.
 */
package com.norvino.smartsky.data.route.local

import com.norvino.smartsky.data.route.WayPointElement
import com.norvino.smartsky.data.route.WayPointsConverter
import com.norvino.smartsky.data.route.WayPointsLinker
import com.norvino.smartsky.database.sqlite.app.AppDatabaseManager
import com.norvino.smartsky.database.sqlite.app.AppDbHelper
import com.norvino.smartsky.database.sqlite.app.DatabaseManager
import com.norvino.smartsky.database.sqlite.app.entity.RouteEntity
import com.norvino.smartsky.database.sqlite.app.rowparsers.RouteRowParser
import com.norvino.smartsky.extensions.date.now
import com.norvino.smartsky.extensions.sqlite.parseRow
import com.norvino.smartsky.extensions.sqlite.parseRows
import com.norvino.smartsky.extensions.sqlite.truncate
import com.norvino.smartsky.models.fpl.DisplayableFplRoute
import com.norvino.smartsky.models.fpl.FplRoute
import com.norvino.smartsky.models.fpl.copyModifiedCompany
import com.norvino.smartsky.models.fpl.toWayPointElements
import com.norvino.smartsky.utils.coordinates.CoordinateFormatter

import org.jetbrains.anko.db.replace
import org.jetbrains.anko.db.select
import org.jetbrains.anko.db.update

class RouteLocalDataSourceImpl(databaseManager: DatabaseManager, private val wayPointsConverter: WayPointsConverter, private val wayPointsLinker: WayPointsLinker)
    : AppDatabaseManager(databaseManager), RouteLocalDataSource {

    /**
     * Built on first use and then reused by every query; it shares the converter that writes the
     * elements column, so it can parse those waypoints back.
     */
    private val routeRowParser by lazy { RouteRowParser(wayPointsConverter) }

    override fun save(route: FplRoute) {
        // Company routes are replaced by the copyModifiedCompany result. Any other route stays the
        // caller's own object, so the timestamp set below is also written onto it.
        var fplRoute = route
        if (fplRoute.isCompany) {
            fplRoute = fplRoute.copyModifiedCompany()
        }

        fplRoute.updatedAt = now()

        save(RouteEntity(fplRoute.uuid, fplRoute.name, fplRoute.description, fplRoute.cruiseAltitude, fplRoute.cruiseSpeed,
                fplRoute.fuelMax, fplRoute.fuelConsumption, fplRoute.items.toWayPointElements(), fplRoute.updatedAt, fplRoute.isDeleted, fplRoute.isCompany))
    }

    /**
     * Yields null when getDb or the row lookup gives nothing, including when the uuid exists but
     * is flagged deleted.
     */
    override fun get(uuid: String): FplRoute? {
        return getDb()?.select("route")
                ?.whereSimple("uuid = ? and deleted = ?", uuid, "0")
                ?.parseRow(routeRowParser)
                ?.let { route -> wayPointsLinker.linkWayPoints(route) }
    }

    override fun save(route: RouteEntity) {
        saveRouteEntity(route)
    }

    /**
     * Replaces the whole table: every existing row, whether company or user and whether deleted or
     * not, is removed first. An empty list therefore leaves the table empty.
     */
    override fun saveAll(routes: List<RouteEntity>) {
        truncateTables()

        for (route in routes) {
            save(route)
        }
    }

    private fun truncateTables() {
        // Remove all previous data.
        getDb()?.truncate("route")
    }

    /**
     * Applies no deleted filter, so flagged user routes are returned together with their deletion
     * state.
     */
    override fun getAllToSync(): List<RouteEntity> {
        return getDb()?.select("route")
                ?.whereSimple("company = ?", "0") // Get only user's (non company) routes
                ?.parseRows(routeRowParser) ?: emptyList()
    }

    /**
     * Company routes are kept. Each waypoint becomes a label: its key, or its first geometry
     * coordinate formatted as FPL text when the key is null.
     */
    override fun getAllDisplayable(): List<DisplayableFplRoute> {
        val routeEntities: List<RouteEntity> = getDb()?.select("route")
                ?.whereSimple("deleted = ?", "0")
                ?.parseRows(routeRowParser) ?: emptyList()

        return routeEntities.map {
            val wps = it.elements.map { wp -> toDisplayableWayPoint(wp) }
            DisplayableFplRoute(it.uuid, it.name, it.description, wps, it.isCompany)
        }
    }

    /**
     * Marks the row with deleted = 1 and a fresh modified time instead of removing it, so get and
     * getAllDisplayable stop returning it.
     */
    override fun delete(uuid: String) {
        getDb()?.update("route", "deleted" to 1, "modified" to AppDbHelper.TIME_FORMAT.format(now()))
                ?.whereSimple("uuid = ?", uuid)
                ?.exec()
    }

    override fun truncate() {
        getDb()?.truncate("route")
    }

    /**
     * replace inserts the row, or swaps out an existing row on a key conflict. A null measure
     * writes null to both its value column and its unit column.
     */
    private fun saveRouteEntity(route: RouteEntity) {
        getDb()?.replace("route",
                "uuid" to route.uuid,
                "name" to route.name,
                "description" to route.description,
                "altitude_value" to route.altitude?.value,
                "altitude_unit" to route.altitude?.unit?.name,
                "airspeed_value" to route.airspeed?.value,
                "airspeed_unit" to route.airspeed?.unit?.name,
                "fuel_max_value" to route.fuelMax?.value,
                "fuel_max_unit" to route.fuelMax?.uom?.name,
                "fuel_consumption_value" to route.fuelConsumption?.value,
                "fuel_consumption_unit" to route.fuelConsumption?.uom?.name,
                "elements" to wayPointsConverter.format(route.elements),
                "modified" to AppDbHelper.TIME_FORMAT.format(route.updatedAt),
                "deleted" to route.isDeleted,
                "company" to route.isCompany)
    }

    private fun toDisplayableWayPoint(wayPoint: WayPointElement): String {
        return wayPoint.key ?: CoordinateFormatter.formatFpl(wayPoint.geom.first())
    }
}
