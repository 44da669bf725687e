/*
 * A fixed set of four categories, used by AircraftType.category.
 */
package com.norvino.smartsky.models.profile

enum class Category {
    A, G, H, L
}
