/*
 * Rounds or floors to a number of decimals by scaling with a power of ten; for example,
 * round(1.257, 2) gives 1.26 and floor gives 1.25.
 */
package com.norvino.smartsky.extensions

import kotlin.math.pow

fun round(value: Double, precision: Int): Double {
    val scale = 10.0.pow(precision).toInt()
    return kotlin.math.round(value * scale) / scale
}

fun floor(value: Double, precision: Int): Double {
    val scale = 10.0.pow(precision).toInt()
    return kotlin.math.floor(value * scale) / scale
}
