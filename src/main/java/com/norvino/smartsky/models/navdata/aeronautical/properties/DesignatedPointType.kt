/*
 * Enumerates the two designated point types by constant name.
 */
package com.norvino.smartsky.models.navdata.aeronautical.properties

enum class DesignatedPointType {
    TPT,
    TPM
}
