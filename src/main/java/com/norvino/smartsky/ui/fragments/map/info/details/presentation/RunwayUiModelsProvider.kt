/*
 * Builds detail-list rows for runways, with a runways header followed by one row per runway,
 * longest first. Each row combines size, rounded bearing and a localized surface name. The surface
 * name is found by building a string resource name from the composition at runtime, with "Unknown"
 * used when there is none.
 */
package com.norvino.smartsky.ui.fragments.map.info.details.presentation

import android.content.Context
import android.content.res.Resources
import com.norvino.smartsky.R
import com.norvino.smartsky.models.listitems.Section
import com.norvino.smartsky.models.navdata.aeronautical.Runway
import com.norvino.smartsky.models.navdata.aeronautical.properties.Composition
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.adapters.items.RunwayItem
import java.util.Locale
import kotlin.math.roundToInt

class RunwayUiModelsProvider(private val context: Context) {

    private val resources: Resources
        get() = context.resources

    fun getRunwaySectionUiModels(runways: List<Runway>): List<ListItem> {
        return mutableListOf<ListItem>().apply {
            if (runways.isNotEmpty()) {
                add(Section(R.string.runways))
                // Sorting on length value puts the longest runway first; nothing is added, header
                // included, for an empty list.
                addAll(runways.sortedByDescending { it.length.value }.map(::createRunwayItem))
            }
        }
    }

    private fun createRunwayItem(runway: Runway): RunwayItem =
        RunwayItem(
            uuid = runway.uuid,
            designator = runway.designator,
            runwayInfo = "${runway.length} x ${runway.width} • ${runway.bearing.roundToInt()}°",
            composition = runway.composition?.getCompositionString() ?: "Unknown",
            bearing = runway.bearing.toFloat()
        )

    private fun Composition.getCompositionString(): String? {
        // Three constants map to fixed names and any other uses its lowercased enum name, so the
        // resource looked up is "runway_composition_" plus that name.
        val resourceName = when (this) {
            Composition.CONC -> "concrete"
            Composition.ASPH -> "asphalt"
            Composition.CONC_ASPH -> "concrete_asphalt"
            else -> name.lowercase(Locale.getDefault())
        }

        val identifier = context.resources.getIdentifier("runway_composition_$resourceName", "string", context.packageName)

        // getIdentifier returns 0 when no resource of that name exists in this package.
        if (identifier == 0) return null

        return resources.getString(identifier)
    }
}
