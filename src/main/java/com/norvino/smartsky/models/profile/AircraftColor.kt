/*
 * Lists aircraft colours, each pairing a display-name string resource with a colour resource.
 * displayRes fulfils DisplayableEnum, so code that reads only display names can handle these like
 * other such enums. colorRes supplies the actual colour.
 */
package com.norvino.smartsky.models.profile

import com.norvino.smartsky.R

/**
 * Declaration order sets each constant's ordinal and its position in values(), so inserting a
 * constant mid-list shifts every later one.
 */
enum class AircraftColor(override val displayRes: Int, val colorRes: Int): DisplayableEnum {
    WHITE(R.string.color_white, R.color.white),
    BLACK(R.string.color_black, R.color.black),
    BEIGE(R.string.color_beige, R.color.beige),
    AMBER(R.string.color_amber, R.color.amber),
    BROWN(R.string.color_brown, R.color.brown),
    GREEN(R.string.color_green, R.color.green),
    LIGHT_GREEN(R.string.color_light_green, R.color.light_green),
    GOLD(R.string.color_gold, R.color.gold),
    GREY(R.string.color_grey, R.color.grey),
    ORANGE(R.string.color_orange, R.color.orange),
    BLUE(R.string.color_blue, R.color.blue),
    LIGHT_BLUE(R.string.color_light_blue, R.color.light_blue),
    MAROON(R.string.color_maroon, R.color.maroon),
    PURPLE(R.string.color_purple, R.color.purple),
    DEEP_PURPLE(R.string.color_deep_purple, R.color.deep_purple),
    RED(R.string.color_red, R.color.red),
    PINK(R.string.color_pink, R.color.pink),
    LIME(R.string.color_lime, R.color.lime),
    YELLOW(R.string.color_yellow, R.color.yellow),
    TURQUOISE(R.string.color_turquoise, R.color.turquoise),
    SILVER(R.string.color_silver, R.color.silver)
}
