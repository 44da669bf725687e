/*
 * Enum naming the two aeronautical chart kinds, VFR and IFR.
 */
package com.norvino.smartsky.models.map;

public enum AeronauticalMapType {
    VFR,
    IFR
}
