/*
 * Best glide speed and best glide ratio, each nullable, with the ratio stored as a whole number.
 */
package com.norvino.smartsky.models.profile

import com.norvino.smartsky.models.profile.airspeed.VerticalAirspeed

class Glide(
    val bestGlideSpeed: VerticalAirspeed?,
    val bestGlideRatio: Int?
) {
}
