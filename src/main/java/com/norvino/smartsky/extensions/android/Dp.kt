/*
 * Converts a dp count to whole pixels by scaling with the system display density and rounding to
 * the nearest integer.
 */
package com.norvino.smartsky.extensions.android

import android.content.res.Resources
import kotlin.math.roundToInt

val Int.dp get() = (this * Resources.getSystem().displayMetrics.density.toDouble()).roundToInt()
