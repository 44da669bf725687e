package com.norvino.smartsky.ui.adapters.items

/**
 * One raw weather message (METAR, TAF, SIGMET...). The message is its own id.
 */
class MeteoItem(val rawMessage: String) : ListItem {

    override fun getItemId(): Any = rawMessage
}
