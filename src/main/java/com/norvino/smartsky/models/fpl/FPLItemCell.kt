/*
 * Display data and the available actions for one flight-plan list cell.
 */
package com.norvino.smartsky.models.fpl

interface FPLItemCell {
    val displayName: String
    val color: Int
    val userInput: String
    val actions: List<FplItemAction>
}
