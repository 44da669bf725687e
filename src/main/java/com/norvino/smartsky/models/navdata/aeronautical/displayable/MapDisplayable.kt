/*
 * Declares the drawable that a feature supplies for map rendering.
 */
package com.norvino.smartsky.models.navdata.aeronautical.displayable

import com.norvino.smartsky.models.navdata.aeronautical.displayable.drawable.MapDrawable

interface MapDisplayable {
    val mapDrawable: MapDrawable
}
