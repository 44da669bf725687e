/*
 * Lists the four control types an entry can be assigned.
 */
package com.norvino.smartsky.models.navdata.aeronautical.properties

enum class ControlType {
    MILITARY,
    JOINT,
    CIVIL,
    PRIVATE
}
