/*
 * Flight-plan entry: cell display data plus an id, a designator and a route path.
 */
package com.norvino.smartsky.models.fpl

interface FPLItem : FPLItemCell {
    val id: String
    val designator: String

    val path: List<RouteElement>
}
