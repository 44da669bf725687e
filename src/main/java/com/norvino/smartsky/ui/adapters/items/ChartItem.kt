package com.norvino.smartsky.ui.adapters.items

import com.norvino.smartsky.models.airfields.schemes.Scheme

data class ChartItem(val chart: Scheme, override var isChecked: Boolean) : CheckableItemName {

    /**
     * This is declared outside the constructor, so copy, toString and components ignore it. Only
     * the overridden equals and hashCode include it.
     */
    var isActive: Boolean = false

    override val name: String get() = chart.name

    override fun getItemId(): Any = chart.uuid

    // Equality looks at the chart and its active state only; the checked state is left out
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChartItem

        if (chart != other.chart) return false
        return isActive == other.isActive
    }

    override fun hashCode(): Int {
        var result = chart.hashCode()
        result = 31 * result + isActive.hashCode()
        return result
    }
}
