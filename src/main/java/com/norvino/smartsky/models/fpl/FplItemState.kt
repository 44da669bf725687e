/*
 * Marks a flight plan item as either valid or invalid.
 */
package com.norvino.smartsky.models.fpl

enum class FplItemState {
    VALID, INVALID
}
