/*
 * Receives map tap results: the named points found, or a tap on nothing.
 */
package com.norvino.smartsky.ui.fragments.map

interface MapTapListener {
    fun onPointSelected(selected: List<MapPointInfo>)
    fun onTapOutside()
}
