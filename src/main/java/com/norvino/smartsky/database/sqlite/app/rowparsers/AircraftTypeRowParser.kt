/*
 * Maps one cursor row into an AircraftType, where uuid, manufacturer, model and symbol go through
 * requireField and category, engine and wake category are optional. Enum columns are matched by
 * exact constant name, and a name that matches no constant gives null instead of an exception.
 */
package com.norvino.smartsky.database.sqlite.app.rowparsers

import android.database.Cursor
import com.norvino.smartsky.database.sqlite.aeronautical.requireField
import com.norvino.smartsky.database.sqlite.aeronautical.rowparsers.CursorRowParser
import com.norvino.smartsky.extensions.sqlite.get
import com.norvino.smartsky.models.profile.AircraftType
import com.norvino.smartsky.models.profile.Category
import com.norvino.smartsky.models.profile.Engine
import com.norvino.smartsky.models.profile.EngineType
import com.norvino.smartsky.models.profile.WakeCategory

class AircraftTypeRowParser : CursorRowParser<AircraftType> {
    override fun parseRow(cursor: Cursor): AircraftType {
        val uuid = cursor["uuid"]?.asString().requireField("uuid")
        val manufacturer = cursor["manufacturer"]?.asString().requireField("manufacturer")
        val model = cursor["model"]?.asString().requireField("model")
        val symbol = cursor["symbol"]?.asString().requireField("symbol")
        // runCatching turns the IllegalArgumentException that valueOf throws for an unmatched name
        // into null, so the row still parses without a category.
        val category = cursor["category"]?.asString()?.let { runCatching { Category.valueOf(it) }.getOrNull() }
        val engine = parseEngine(cursor)
        val wakeCategory = cursor["wake_category"]?.asString()?.let { runCatching { WakeCategory.valueOf(it) }.getOrNull() }
        return AircraftType(uuid, manufacturer, model, symbol, category, engine, wakeCategory)
    }

    /**
     * Both halves are needed: a valid engine_type with a null engine_count, or a count with an
     * unmatched type, gives null rather than a partial Engine.
     */
    private fun parseEngine(cursor: Cursor): Engine? {
        val type = cursor["engine_type"]?.asString()?.let { runCatching { EngineType.valueOf(it) }.getOrNull() }
        val count = cursor["engine_count"]?.asInt()
        return if (type != null && count != null) Engine(type, count) else null
    }
}
